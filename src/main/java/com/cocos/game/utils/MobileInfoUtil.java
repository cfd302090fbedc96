/*
 * Reads device identifiers: the Android ID, the IMEI and MAC addresses. Each getter returns an
 * empty string instead of null when a value can't be read. The MAC lookup chooses its method by
 * API level. Below 23 it asks WifiManager, from 24 up it parses the output of the ip addr command,
 * and on exactly 23 it yields an empty string. No state is shared between methods.
 */
package com.cocos.game.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class MobileInfoUtil
{
    /**
     * 通过WIFI获取Mac地址(android6.0以前)
     */
    private String getLocalMacAddressFromWifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String macAddress = info.getMacAddress();
        // Null becomes an empty string, so callers always get a non-null value.
        if (macAddress == null) {
            macAddress = "";
        }
        return macAddress;
    }

    public String getAndroidID(Context context)
    {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidID == null) {
            androidID = "";
        }
        return androidID;
    }

    @SuppressLint("HardwareIds")
    public String getIMEI(Context context) {
        String imei = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            int android_api = Build.VERSION.SDK_INT;
            // The permission is checked once; without READ_PHONE_STATE the result stays empty on
            // every API level.
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            // getImei exists only from API 26, so older releases use getDeviceId instead.
            if (android_api >= 26) {
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    imei = tm.getImei();
                }
            } else {
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    imei = tm.getDeviceId();
                }
            }
        }
            // A null from either telephony call, or a missing TelephonyManager, ends as an empty
            // string.
            if (imei == null) {
                imei = "";
            }
            return imei;
    }

    /**
     * 通过遍历Linux节点获取Mac地址(兼容Android7.0)
     */
    public String getMac() {
        String mac = "";
        try {
            // Each interface line in the ip addr output that contains link/ether carries its MAC
            // as the second space-separated token.
            Process process = Runtime.getRuntime().exec("ip addr");
            InputStreamReader is = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(is);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    line = line.trim();
                    if (line.indexOf("link/ether") != -1 ) {
                        // The check len >= 2 guards the [1] access. For example, "link/ether
                        // aa:bb:cc:dd:ee:ff brd ff:ff:ff:ff:ff:ff" splits so that [1] is
                        // aa:bb:cc:dd:ee:ff.
                        int len = line.split(" ").length;
                        if (len >= 2) {
                            // Several interfaces are joined with commas, so two matches give
                            // "first,second" with no trailing comma.
                            if (mac.equals("")) {
                                mac = line.split(" ")[1];
                            } else {
                                mac = mac.concat(",").concat(line.split(" ")[1]);
                            }
                        }
                    }
                }
            }
            input.close();
            process.destroy();
        } catch (IOException e) {

        }
        if (mac == null) {
            mac = "";
        }
        return mac;
    }

    /**
     * 获取手机mac地址
     */
    public String getMac(Context context) {
        String mac = null;
        int android_api = Build.VERSION.SDK_INT;
        // API 23 matches neither branch, so mac stays null and is returned as an empty string.
        if (android_api < 23) {
            Log.e("=====","6.0以下");
            mac = getLocalMacAddressFromWifiInfo(context);
        } else if (android_api >= 24) {
            Log.e("=====","7.0以上");
            mac = this.getMac();
        }
        if (mac == null) {
            mac = "";
        }
        return mac;
    }
}
