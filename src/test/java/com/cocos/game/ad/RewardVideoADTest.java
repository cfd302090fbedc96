/*
 * Tests the reward video flow: a video watched to its close must reach the game's script bridge,
 * and an empty position id must give a toast and no dialog. Both tests reset shared static state
 * so their order does not matter.
 */
package com.cocos.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.cocos.game.AppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoADTest {

    private final String posId = Constants.POS_ID_VIDEO_HOME;

    @Before
    public void startTheApp() {
        // Clears the static mRewardVideoAd so each test starts without an ad left by an earlier
        // one.
        ReflectionHelpers.setStaticField(RewardVideoAD.class, "mRewardVideoAd", null);
        Robolectric.setupActivity(AppActivity.class);
    }

    @After
    public void restorePosition() {
        // The second test blanks this shared static, so it is put back after every test.
        Constants.POS_ID_VIDEO_HOME = posId;
    }

    @Test
    public void aFinishedVideoTellsTheGame() {
        RewardVideoAD.loadAD();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("evalString: g.adData.rewardVideoADComplete=true", ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").get(0).msg);
    }

    @Test
    public void anEmptyPositionToastsInsteadOfShowing() {
        Constants.POS_ID_VIDEO_HOME = "";
        RewardVideoAD.loadAD();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("激励视频()加载失败:"));
        // Null because no dialog was made in this test; Robolectric resets shadow state between
        // tests.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
