// Stand-in for the GDT ad SDK (not served): its start with the app's media id, which loads need.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }

    public static boolean isStarted() {
        return sAppId != null && !sAppId.isEmpty();
    }
}
