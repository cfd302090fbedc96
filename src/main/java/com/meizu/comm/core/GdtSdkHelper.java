/*
 * init hands the app id straight to GDTAdSdk.init, and isSdkIntegrated reports whether a class of
 * that name loads.
 */
package com.meizu.comm.core;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

public class GdtSdkHelper {

    public static void init(Context context, String appId) {
        GDTAdSdk.init(context, appId);
    }

    public static boolean isSdkIntegrated(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
