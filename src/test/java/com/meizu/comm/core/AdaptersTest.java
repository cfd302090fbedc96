/*
 * Tests the four interstitial adapters against the GDT and Mintegral SDK classes. A full serve
 * must give callbacks and AdReporter events in a fixed order. Bad input must fail before any
 * report, and a show without a fresh load must fail. calls records each callback as one string so
 * a whole run compares as one list. serve is public and static so Example can reuse it.
 */
package com.meizu.comm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.cocos.game.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity and an
     * empty calls list.
     */
    private final Activity activity = Robolectric.setupActivity(AppActivity.class);
    private final List<String> calls = new ArrayList<>();
    /**
     * Flattens each callback to a string, e.g. onAdFailed("block", 100101, "blockId is empty")
     * becomes "failed block 100101 blockId is empty".
     */
    private final AdCallback callback = new AdCallback() {
        public void onAdLoaded(String ourBlockId) {
            calls.add("loaded " + ourBlockId);
        }

        public void onAdFailed(String ourBlockId, int errorCode, String errorMessage) {
            calls.add("failed " + ourBlockId + " " + errorCode + " " + errorMessage);
        }

        public void onAdShown(String ourBlockId, String platform) {
            calls.add("shown " + ourBlockId + " " + platform);
        }

        public void onAdClicked(String ourBlockId) {
            calls.add("clicked " + ourBlockId);
        }

        public void onAdClosed(String ourBlockId) {
            calls.add("closed " + ourBlockId);
        }
    };

    /** Serves one interstitial as the mediation does: preload, show, a tap on the ad, its close. */
    public static void serve(Activity activity, BaseAdAdapter adapter, AdCallback callback) {
        // With platform "7" and position "position", each AdReporter line must contain platform=7
        // position=position, which reported() checks.
        adapter.setAdInfo(new AdInfo("7", "position"));
        // By position: appKey "key", blockId "unit", appId "app", ourBlockId "block"; callbacks
        // name "block", never "unit".
        adapter.preload(activity, "key", "unit", "app", "block", callback);
        // The idle lets the posted load finish and onAdLoaded arrive before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.show(activity, "info", "shown-block");
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the ad; a click on its content view's first child is the tap, and
        // dismissing it is the close.
        Dialog placeholder = ShadowDialog.getLatestDialog();
        assertTrue(placeholder.isShowing());
        ((ViewGroup) placeholder.findViewById(android.R.id.content)).getChildAt(0).performClick();
        placeholder.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertServed(BaseAdAdapter adapter, String platform) {
        assertTrue(adapter.isSdkAvailable());
        serve(activity, adapter, callback);
        assertEquals(Arrays.asList("loaded block", "shown shown-block " + platform, "clicked shown-block", "closed shown-block"), calls);
        // Events 03 and 04 carry an empty block id and come from the load; 14, 05, 06 and 07 carry
        // the show's block id.
        assertEquals(Arrays.asList("03 ", "04 ", "14 shown-block", "05 shown-block", "06 shown-block", "07 shown-block"), reported());
    }

    private List<String> reported() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdReporter")) {
            assertTrue(item.msg.contains("platform=7 position=position"));
            // Keeps event and block: "event=14 platform=7 position=position sdk=v
            // block=shown-block" becomes "14 shown-block", and an empty block leaves "03 " with a
            // trailing space.
            events.add(item.msg.replaceAll("event=(\\d+) .* block=(.*)", "$1 $2"));
        }
        return events;
    }

    private List<BaseAdAdapter> adapters() {
        return Arrays.asList(new GdtInterstitialAdapter(), new GdtVideoInterstitialAdapter(),
                new MintegralInterstitialAdapter(), new MintegralVideoInterstitialAdapter());
    }

    @Test
    public void gdtInterstitialIsServed() {
        assertServed(new GdtInterstitialAdapter(), "GDT");
    }

    @Test
    public void gdtVideoInterstitialIsServed() {
        assertServed(new GdtVideoInterstitialAdapter(), "GDT");
    }

    @Test
    public void mintegralInterstitialIsServed() {
        assertServed(new MintegralInterstitialAdapter(), "Mintegral");
    }

    @Test
    public void mintegralVideoInterstitialIsServed() {
        assertServed(new MintegralVideoInterstitialAdapter(), "Mintegral_Video");
    }

    @Test
    public void aMissingParameterOrActivityFailsBeforeAnyReport() {
        for (BaseAdAdapter adapter : adapters()) {
            calls.clear();
            // The empty third argument is blockId, so this call fails with 100101; the next has
            // every key and fails only on its null activity, with 100103.
            adapter.preload(activity, "key", "", "app", "block", callback);
            adapter.preload(null, "key", "unit", "app", "block", callback);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("failed block 100101 blockId is empty", "failed block 100103 activity is null or finishing"), calls);
            // Input failures must leave status at its default 0, and no AdReporter line may appear
            // for any adapter.
            assertEquals(0, adapter.status);
        }
        assertTrue(ShadowLog.getLogsForTag("AdReporter").isEmpty());
    }

    @Test
    public void aShowBeforeAnyLoadFails() {
        for (BaseAdAdapter adapter : adapters()) {
            calls.clear();
            // The preload fails, so nothing is loaded; calls.get(1) is then the show's failure,
            // code 1002, and status must be 5.
            adapter.preload(activity, "key", "", "app", "block", callback);
            adapter.show(activity, "info", "block");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(calls.get(1).startsWith("failed block 1002 "));
            assertEquals(5, adapter.status);
        }
    }

    @Test
    public void mintegralAdsShowOnceAndNeedBothKeys() {
        for (BaseAdAdapter adapter : Arrays.asList(new MintegralInterstitialAdapter(), new MintegralVideoInterstitialAdapter())) {
            serve(activity, adapter, callback);
            calls.clear();
            // A full serve uses up the loaded Mintegral ad, so a second show without a new preload
            // must fail with 1002.
            adapter.show(activity, "info", "block");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(calls.get(0).startsWith("failed block 1002 "));
        }
        calls.clear();
        MintegralVideoInterstitialAdapter video = new MintegralVideoInterstitialAdapter();
        video.setAdInfo(new AdInfo("7", "position"));
        // The message is the one MIntegralSDK throws for an empty id, and 100104 is
        // MintegralSdkHelper's init failure code. The failure arrives with no idle, so an empty
        // app id stops this preload at SDK start.
        video.preload(activity, "key", "unit", "", "block", callback);
        assertEquals("failed block 100104 Mintegral: app id and app key are both needed", calls.get(0));
        assertEquals(5, video.status);
    }
}
