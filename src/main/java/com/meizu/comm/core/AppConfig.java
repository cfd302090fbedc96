/*
 * Holds one class name that a Class.forName check such as GdtSdkHelper.isSdkIntegrated can probe.
 */
package com.meizu.comm.core;

public class AppConfig {

    // 用于判断优量汇SDK是否集成的类名
    public static final String GDT_SDK_NAME = "com.qq.e.ads.interstitial2.UnifiedInterstitialAD";
}
