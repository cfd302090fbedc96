// Stand-in for the Mintegral ad SDK (not served): its start with the app's id and key.
package com.mintegral.msdk;

import android.content.Context;

public class MIntegralSDK {
    public static void init(Context context, String appId, String appKey) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("Mintegral: app id and app key are both needed");
        }
    }
}
