/*
 * Singleton that starts the Mintegral SDK and turns any throw from its init into onInitFailed with
 * code 100104 and the exception's message.
 */
package com.meizu.comm.core;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;

public class MintegralSdkHelper {

    private static final MintegralSdkHelper sInstance = new MintegralSdkHelper();

    public static MintegralSdkHelper getInstance() {
        return sInstance;
    }

    public void init(Context context, String appKey, String appId, LoadCallback callback) {
        try {
            // appId goes before appKey here, the reverse of this method's own parameter order.
            MIntegralSDK.init(context, appId, appKey);
        } catch (Throwable e) {
            callback.onInitFailed(100104, e.getMessage());
            return;
        }
        // Kept outside the try so that a throw from onInitSuccess itself is not reported as an
        // init failure.
        callback.onInitSuccess();
    }

    public static boolean isSdkIntegrated() {
        return GdtSdkHelper.isSdkIntegrated("com.mintegral.msdk.MIntegralSDK");
    }
}
