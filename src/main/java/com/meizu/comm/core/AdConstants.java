/*
 * Groups constants by purpose; VersionInfo holds just the GDT version string.
 */
package com.meizu.comm.core;

public class AdConstants {

    public static class VersionInfo {
        // 上报所带的优量汇SDK版本
        public static final String GDT = "4.480.1350";
    }
}
