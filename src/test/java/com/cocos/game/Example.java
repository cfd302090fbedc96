/*
 * Drives the app once under Robolectric. It starts the activity, runs the reward video flow to its
 * close, then serves one interstitial through each of four adapters to a callback that only logs.
 * Work posted to the main looper runs only when the looper is idled, so each step is followed by
 * an idle.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.cocos.game.ad.RewardVideoAD;
import com.meizu.comm.core.AdCallback;
import com.meizu.comm.core.AdaptersTest;
import com.meizu.comm.core.BaseAdAdapter;
import com.meizu.comm.core.GdtInterstitialAdapter;
import com.meizu.comm.core.GdtVideoInterstitialAdapter;
import com.meizu.comm.core.MintegralInterstitialAdapter;
import com.meizu.comm.core.MintegralVideoInterstitialAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts the app, and this plays the hosts' part. The game's script asks for a
 * reward video, watched to its end; the ad SDK's mediation serves an interstitial through each
 * adapter. It asserts nothing: its log shows what happened. Run: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // Routing ShadowLog to System.out is what makes the Log.i lines below appear in the test
        // output.
        ShadowLog.stream = System.out;
        // setupActivity takes the activity through create, start and resume, so it is live before
        // any ad is asked for.
        Activity activity = Robolectric.setupActivity(AppActivity.class);
        System.out.println("started " + activity.getComponentName().flattenToShortString() + " of package " + activity.getPackageName());

        RewardVideoAD.loadAD();
        // Lets the posted load and show run, so the video's dialog exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the dialog is the video's close; the next idle delivers it to the game.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Plays the mediation layer: every callback just logs under the tag Mediation, so the
        // order of loaded, shown, clicked and closed can be read from the output.
        AdCallback mediation = new AdCallback() {
            public void onAdLoaded(String ourBlockId) {
                Log.i("Mediation", "onAdLoaded " + ourBlockId);
            }

            public void onAdFailed(String ourBlockId, int errorCode, String errorMessage) {
                Log.i("Mediation", "onAdFailed " + ourBlockId + " " + errorCode + " " + errorMessage);
            }

            public void onAdShown(String ourBlockId, String platform) {
                Log.i("Mediation", "onAdShown " + ourBlockId + " " + platform);
            }

            public void onAdClicked(String ourBlockId) {
                Log.i("Mediation", "onAdClicked " + ourBlockId);
            }

            public void onAdClosed(String ourBlockId) {
                Log.i("Mediation", "onAdClosed " + ourBlockId);
            }
        };
        // A fresh adapter each pass; serve preloads as "block" but shows as "shown-block", so
        // callbacks from the load and from the show can be told apart in the log.
        for (BaseAdAdapter adapter : new BaseAdAdapter[]{new GdtInterstitialAdapter(), new GdtVideoInterstitialAdapter(),
                new MintegralInterstitialAdapter(), new MintegralVideoInterstitialAdapter()}) {
            AdaptersTest.serve(activity, adapter, mediation);
        }
    }
}
