/*
 * The game's activity, adding nothing to what CocosActivity provides.
 */
package com.cocos.game;

import com.cocos.lib.CocosActivity;

public class AppActivity extends CocosActivity
{
}
