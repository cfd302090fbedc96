/*
 * Drives the GDT unified interstitial in its full-screen mode for the BaseAdAdapter contract.
 * preload checks its arguments, initialises the SDK and calls loadFullScreenAD. show later calls
 * showFullScreenAD with the given activity on the main thread. The inner
 * GdtVideoInterstitialListener converts SDK events into status changes, AdReporter events and
 * AdCallback calls, and shares status, callback and ourBlockId with the adapter. When the ad has
 * the video pattern, show first attaches video options and a media listener that treats a playback
 * error as a show failure.
 */
package com.meizu.comm.core;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 文件描述: 优量汇视频插屏广告适配
 */
public class GdtVideoInterstitialAdapter extends BaseAdAdapter {

    /**
     * Version tag put on each AdReporter report.
     */
    private static final String sdkVersion = AdConstants.VersionInfo.GDT;
    /**
     * Created by the first preload that passes validation and reused afterwards.
     */
    private UnifiedInterstitialAD interstitialAd;// 插屏广告（2.0）
    private GdtVideoInterstitialListener gdtListener;
    private AdCallback callback;
    private String appKey = "";// 开发者媒体id
    private String blockId = "";// 广告位Id
    /**
     * Set by preload and show and read by the listeners when notifying the callback, so an id
     * passed to show replaces the preload id in later events.
     */
    private String ourBlockId = "";// 广告位id

    /**
     * Runs on the main thread, which show arranges. A missing ad object or any Throwable from the
     * SDK sets status 5 and calls onAdFailed with 1002 if a callback is set, instead of letting
     * the error reach the UI thread.
     */
    private void showVideoInterstitial(Activity activity) {
        try {
            if (interstitialAd != null) {
                // 2: 视频插屏
                if (interstitialAd.getAdPatternType() == 2) {
                    AdLog.debug("Acme_GDTVideoInterstitial", "当前插屏广告的类型为视频插屏...");
                    VideoOption option = new VideoOption.Builder()
                            .setAutoPlayPolicy(1)
                            .setAutoPlayMuted(true)
                            .setEnableDetailPage(true)
                            .setEnableUserControl(false).build();
                    interstitialAd.setVideoOption(option);
                    interstitialAd.setVideoPlayPolicy(1);
                    // Of the media events only onVideoError does work: it marks status 5 and
                    // reports failure.
                    interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() {
                        }

                        @Override
                        public void onVideoLoading() {
                        }

                        @Override
                        public void onVideoReady(long duration) {
                        }

                        @Override
                        public void onVideoStart() {
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onVideoError(AdError adError) {
                            AdLog.error("Acme_GDTVideoInterstitial", "GDT interstitial video error: " + adError);
                            status = 5;
                            if (callback != null) {
                                callback.onAdFailed(ourBlockId, 1002, "GDT interstitial video error.");
                            }
                        }

                        @Override
                        public void onVideoPageOpen() {
                        }

                        @Override
                        public void onVideoPageClose() {
                        }
                    });
                }
                // The full-screen show takes the activity and pairs with loadFullScreenAD in
                // preload; event 14 follows at once, ahead of the SDK's open and exposure
                // callbacks.
                interstitialAd.showFullScreenAD(activity);
                reportEvent("14");
            } else {
                status = 5;
                if (callback != null) {
                    callback.onAdFailed(ourBlockId, 1002, "GDT interstitial object is null.");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            status = 5;
            if (callback != null) {
                callback.onAdFailed(ourBlockId, 1002, "Unknown error: " + e.getMessage());
            }
        }
    }

    /**
     * 上报广告事件
     *
     * @param adStateType 事件类型
     */
    private void reportEvent(String adStateType) {
        // Builds one report from the event type, the platform and position ids of getAdInfo(), and
        // sdkVersion.
        AdReporter.ReportBuilder reportBuilder = new AdReporter.ReportBuilder().setEventType(adStateType).setPlatformId(getAdInfo().getPlatformId()).setAdPositionId(getAdInfo().getAdPositionId()).setSdkVersion(sdkVersion);
        // The block id is blank for 03 (from preload) and 04 (from onADReceive) and ourBlockId
        // otherwise; e.g. with ourBlockId "b1", reportEvent("07") sends "b1" but reportEvent("03")
        // sends "".
        reportBuilder = !adStateType.equals("03") && !adStateType.equals("04") ? reportBuilder.setBlockId(ourBlockId) : reportBuilder.setBlockId("");
        AdReporter.getInstance().report(reportBuilder);
    }

    @Override
    public boolean isSdkAvailable() {
        return GdtSdkHelper.isSdkIntegrated(AppConfig.GDT_SDK_NAME);
    }

    @Override
    public void show(final Activity activity, String keyInfo, String ourBlockId) {
        AdLog.info("Acme_GDTVideoInterstitial", "GDT show: " + keyInfo + " " + ourBlockId);
        // Checked before the field is updated, so a rejected call leaves the previous id in place.
        if (isParamInvalid(callback, this.ourBlockId, 2, ourBlockId)) {
            return;
        }
        this.ourBlockId = ourBlockId;
        // Direct call when already on the main looper; from any other thread the show is posted
        // with runOnUiThread and this method returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showVideoInterstitial(activity);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showVideoInterstitial(activity);
                }
            });
        }
    }

    @Override
    public void preload(Activity activity, String keyInfo, String blockIdInfo, String appId, String ourBlockId, AdCallback callback) {
        AdLog.info("Acme_GDTVideoInterstitial", "preload GDT(2.0) : [appKey=" + keyInfo + ",blockId=" + blockIdInfo + ",ourBlockId=" + ourBlockId + "]");
        // Assigned before the checks, so a preload that fails validation still replaces the stored
        // callback and id.
        this.callback = callback;
        this.ourBlockId = ourBlockId;

        // Order: ourBlockId, keyInfo, blockIdInfo, activity; evaluation stops at the first check
        // that returns true and skips the rest.
        if (isParamInvalid(callback, ourBlockId, 2, ourBlockId) || isParamInvalid(this.callback, this.ourBlockId, 1, keyInfo) ||
                isParamInvalid(this.callback, this.ourBlockId, 3, blockIdInfo) || isActivityInvalid(this.callback, this.ourBlockId, activity)) {
            return;
        }

        appKey = keyInfo;
        blockId = blockIdInfo;
        // Reported only after every check passes, before the SDK is initialised.
        reportEvent("03");

        status = 1;
        // SDK init runs on every preload, before the ad object is created or reused.
        GdtSdkHelper.init(activity, appKey);
        // Only the first successful preload constructs the ad with blockId; later calls reuse it,
        // keeping its original block id.
        if (interstitialAd == null) {
            gdtListener = new GdtVideoInterstitialListener();
            interstitialAd = new UnifiedInterstitialAD(activity, blockId, gdtListener);
        }
        // Pairs with showFullScreenAD; onADReceive or onNoAD later moves status on from 1.
        interstitialAd.loadFullScreenAD();
    }

    /**
     * Non-static inner class, so it updates the outer status and reads callback and ourBlockId as
     * they are when each event fires.
     */
    class GdtVideoInterstitialListener implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {
            AdLog.info("Acme_GDTVideoInterstitial", "GDT #onADReceive.");
            // Status 3 on a received ad; the 04 report goes out without a block id.
            status = 3;
            reportEvent("04");
            if (callback != null) {
                callback.onAdLoaded(ourBlockId);
            }
        }

        @Override
        public void onVideoCached() {
            AdLog.debug("Acme_GDTVideoInterstitial", "GDT #onVideoCached.");
        }

        @Override
        public void onNoAD(AdError adError) {
            AdLog.error("Acme_GDTVideoInterstitial", "GDT errorcode： " + adError.getErrorCode() + "   " + adError.getErrorMsg());
            // Load failure sets status 5 and uses code 100102, with the SDK's code and message
            // copied into the text.
            status = 5;
            if (callback != null) {
                callback.onAdFailed(ourBlockId, 100102, "code:" + adError.getErrorCode() + "   message:" + adError.getErrorMsg());
            }
        }

        @Override
        public void onADOpened() {
            AdLog.info("Acme_GDTVideoInterstitial", "GDT #onADOpened.");
            // Status 4 on open; exposure is reported separately as 05 by onADExposure.
            status = 4;
            if (callback != null) {
                callback.onAdShown(ourBlockId, "GDT");
            }
        }

        @Override
        public void onADExposure() {
            AdLog.info("Acme_GDTVideoInterstitial", "GDT #onADExposure.");
            reportEvent("05");
        }

        @Override
        public void onADClicked() {
            AdLog.info("Acme_GDTVideoInterstitial", "GDT #onADClicked.");
            reportEvent("06");
            if (callback != null) {
                callback.onAdClicked(ourBlockId);
            }
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADClosed() {
            AdLog.info("Acme_GDTVideoInterstitial", "GDT #onADClosed.");
            // Close is reported as 07 and passed on, and status is left unchanged.
            reportEvent("07");
            if (callback != null) {
                callback.onAdClosed(ourBlockId);
            }
        }
    }


}
