// Stand-in for the Cocos engine's script bridge: it runs no script and logs what the game is told.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", "evalString: " + script);
    }
}
