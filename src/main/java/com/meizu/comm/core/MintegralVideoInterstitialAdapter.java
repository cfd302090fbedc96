/*
 * Wraps the Mintegral interstitial video handler for the BaseAdAdapter contract. preload checks
 * its arguments, then on the UI thread initialises the SDK through MintegralSdkHelper; once init
 * succeeds it creates the handler on first use and starts a load. MintegralVideoListener turns
 * handler events into status values, AdReporter events and AdCallback calls, and shares status,
 * callback and ourBlockId with the adapter. show plays the ad only when the handler exists and
 * status is 3, which only onVideoLoadSuccess sets; otherwise it fails at once.
 */
package com.meizu.comm.core;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

/**
 * 文件描述: for MobVista, video only
*/
public class MintegralVideoInterstitialAdapter extends BaseAdAdapter {

    private static final String logTag = "Acme_" + MintegralVideoInterstitialAdapter.class.getSimpleName();
    MTGInterstitialVideoHandler videoHandler;
    AdCallback callback;
    String ourBlockId = "";

    /**
     * Reports carry a fixed SDK version string. 03 (from preload) and 04 (from onVideoLoadSuccess)
     * have a blank block id and others carry ourBlockId; e.g. the 14 from show sends the id just
     * passed to show.
     */
    private void reportEvent(String state) {
        AdReporter.ReportBuilder reportBuilder = new AdReporter.ReportBuilder().setEventType(state).setAdPositionId(getAdInfo().getAdPositionId()).setPlatformId(getAdInfo().getPlatformId()).setSdkVersion("10.2.4");
        reportBuilder = state.equals("03") || state.equals("04") ? reportBuilder.setBlockId("") : reportBuilder.setBlockId(ourBlockId);
        AdReporter.getInstance().report(reportBuilder);
    }

    @Override
    public void show(final Activity activity, final String keyInfo, String ourBlockId) {
        if (isParamInvalid(callback, this.ourBlockId, 2, ourBlockId)) {
            return;
        }
        this.ourBlockId = ourBlockId;

        // show is gated on status 3. After onAdShow sets 4, or a failure sets 5, a repeated show
        // fails with 1002 until a new load succeeds.
        if (videoHandler != null && status == 3) {
            // 14 is reported before handler.show(), so it is recorded even when showing later
            // fails through onShowFail.
            reportEvent("14");
            videoHandler.show();
        } else {
            status = 5;
            if (callback != null) {
                callback.onAdFailed(this.ourBlockId, 1002, "no ready but call show()");
            }
        }
    }

    @Override
    public void preload(final Activity activity, final String keyInfo, final String blockIdInfo, final String appId, String ourBlockId, final AdCallback callback) {
        AdLog.info(logTag, "preload mobvista-CY : [appKey=" + keyInfo + ",blockId=" + blockIdInfo + ",ourBlockId=" + ourBlockId + "]");
        // Stored before validation, so a rejected preload still replaces the callback and id used
        // by later events.
        this.callback = callback;
        this.ourBlockId = ourBlockId;

        if (isParamInvalid(callback, ourBlockId, 2, ourBlockId) || isParamInvalid(this.callback, this.ourBlockId, 1, keyInfo)
                || isParamInvalid(this.callback, this.ourBlockId, 3, blockIdInfo) || isActivityInvalid(this.callback, this.ourBlockId, activity)) {
            return;
        }

        // Status 1 and report 03 happen on the calling thread before init is posted, so a show
        // issued in between fails the status-3 check.
        status = 1;
        reportEvent("03");
        // Init and handler creation are posted to the UI thread, so preload returns before loading
        // starts.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Init gets the application context; the callback then either builds and loads the
                // handler or fails with 100104 and the helper's message.
                MintegralSdkHelper.getInstance().init(activity.getApplicationContext(), keyInfo, appId, new LoadCallback() {
                    @Override
                    public void onInitSuccess() {
                        // The handler is built once, with the first preload's activity and
                        // blockIdInfo; later successful inits only call load again.
                        if (videoHandler == null) {
                            videoHandler = new MTGInterstitialVideoHandler(activity, blockIdInfo);
                            videoHandler.setRewardVideoListener(new MintegralVideoListener());// 设置视频状态监听
                        }
                        videoHandler.load();
                    }
                    @Override
                    public void onInitFailed(int errorCode, String errorMessage) {
                        status = 5;
                        // The qualified names pick the adapter's fields rather than preload's
                        // parameters of the same names.
                        if (MintegralVideoInterstitialAdapter.this.callback != null) {
                            MintegralVideoInterstitialAdapter.this.callback.onAdFailed(MintegralVideoInterstitialAdapter.this.ourBlockId, 100104, errorMessage);
                        }
                    }
                });
            }
        });
    }



    /**
     * Inner class; its handlers read the adapter's callback and ourBlockId at the time each event
     * fires and write its status.
     */
    class MintegralVideoListener implements InterstitialVideoListener {

        // 插页广告视频播放完成的回调。
        @Override
        public void onVideoComplete(String unitId) {
            AdLog.debug(logTag, "onVideoComplete: " + unitId);
        }

        // 老版广告视频物料准备完成的回调
        @Override
        public void onLoadSuccess(String unitId) {
        }

        @Override
        //  视频物料加载失败的回调
        public void onVideoLoadFail(String msg) {
            // Load failure: status 5, so show refuses the ad, and code 100102 is passed with the
            // handler's message.
            status = 5;
            AdLog.warn(logTag, "onVideoLoadFail [msg=" + msg + "]");
            if (callback != null) {
                callback.onAdFailed(ourBlockId, 100102, msg);
            }
        }

        // 视频物料加载成功的回调
        @Override
        public void onVideoLoadSuccess(String unitId) {
            AdLog.warn(logTag, "onVideoLoadSuccess [unitId=" + unitId + "]");
            // The only place status becomes 3, the state that show requires.
            status = 3;
            reportEvent("04");
            if (callback != null) {
                callback.onAdLoaded(ourBlockId);
            }
        }

        @Override
        // 插页广告被显示的回调
        public void onAdShow() {
            AdLog.info(logTag, "onAdShow()");
            // Status 4 and report 05 go out together on display, and status 4 blocks a second show
            // of the same load.
            status = 4;
            reportEvent("05");
            if (callback != null) {
                callback.onAdShown(ourBlockId, "Mintegral_Video");
            }
        }

        // 插页广告关闭的回调
        @Override
        public void onAdClose(boolean isCompleteView) {
            AdLog.warn(logTag, "onVideoLoadSuccess [isCompleteView=" + isCompleteView + "]");
            reportEvent("07");
            if (callback != null) {
                callback.onAdClosed(ourBlockId);
            }
        }

        @Override
        // 插页广告展示失败的回调
        public void onShowFail(String msg) {
            // Show failure sets status 5 and uses code 1002, the same code show uses when the ad
            // is not ready.
            status = 5;
            if (callback != null) {
                callback.onAdFailed(ourBlockId, 1002, "onVideoLoadSuccess [msg=" + msg + "]");
            }
        }

        @Override
        // Endcard show 事件的回调
        public void onEndcardShow(String id) {
            AdLog.debug(logTag, "onEndcardShow: " + id);
        }

        @Override
        // 插页广告点击的回调
        public void onVideoAdClicked(String id) {
            reportEvent("06");
            if (callback != null) {
                callback.onAdClicked(ourBlockId);
            }
        }
    }

    @Override
    public boolean isSdkAvailable() {
        // Availability depends only on MintegralSdkHelper's integration check.
        return MintegralSdkHelper.isSdkIntegrated();
    }

}
