/*
 * Holds the ad app key and the reward video ad slot ID.
 */
package com.cocos.game.ad;

public class Constants
{
    // 魅族广告位ID
    public static String APP_KEY = "YOUR_APP_KEY";
    public static String POS_ID_VIDEO_HOME = "84357";
}
