/*
 * Checks ToastUtil and MobileInfoUtil under Robolectric. A toast asked for off the main thread
 * must appear once the main looper idles. The device ids come from secure settings, the telephony
 * service and network interfaces, with the branch chosen by permission and SDK level.
 */
package com.cocos.game.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MobileInfoUtil info = new MobileInfoUtil();

    @Test
    public void toastsAskedFromAnotherThreadShow() throws InterruptedException {
        Thread thread = new Thread(() -> ToastUtil.makeLongToast(app, "long"));
        thread.start();
        // join ensures the worker has made its request, and the idle then runs the toast work
        // posted to the main looper before it is read.
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // A null message shows as the text "null", with the short duration.
        ToastUtil.makeShortToast(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("null", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void androidIdComesFromSecureSettings() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", info.getAndroidID(app));
    }

    @Test
    public void imeiNeedsThePhoneStatePermission() {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setImei("861234567890123");
        shadowOf(tm).setDeviceId("A0000012345678");
        // Without READ_PHONE_STATE the result is an empty string, not null or an exception.
        assertEquals("", info.getIMEI(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("861234567890123", info.getIMEI(app));
        // At SDK level 25 the value set with setDeviceId is expected instead of the IMEI.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        assertEquals("A0000012345678", info.getIMEI(app));
    }

    @Test
    public void macComesFromIpAddrOrBelow23FromWifi() throws Exception {
        // The expected value comes from the host's own ip addr output, so the host must have that
        // command.
        InputStream ipAddr = Runtime.getRuntime().exec("ip addr").getInputStream();
        Matcher ether = Pattern.compile("link/ether (\\S+)").matcher(new String(ipAddr.readAllBytes(), StandardCharsets.UTF_8));
        List<String> macs = new ArrayList<>();
        while (ether.find()) {
            macs.add(ether.group(1));
        }
        // Every link/ether address, comma-joined in order: two interfaces x and y give "x,y", and
        // none gives "".
        assertEquals(String.join(",", macs), info.getMac(app));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("02:00:00:ab:cd:ef");
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        // Below level 23 the MAC comes from WifiManager's connection info, so the shadowed address
        // is expected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        assertEquals("02:00:00:ab:cd:ef", info.getMac(app));
    }
}
