// Stand-in for the Cocos engine's GlobalObject: holds the game's activity.
package com.cocos.lib;

import android.app.Activity;

public class GlobalObject {
    private static Activity sActivity;

    static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }
}
