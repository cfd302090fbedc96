/*
 * Adapts the Mintegral image interstitial to BaseAdAdapter. preload validates four arguments,
 * reports 03 and posts SDK initialisation to the UI thread. On success it creates the handler once
 * and preloads it, and show later calls the handler's show on the UI thread. The listener built in
 * createHandler feeds status, reports and the stored AdCallback.
 */
package com.meizu.comm.core;

import android.app.Activity;

import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;

import java.util.HashMap;

/**
 * 文件描述: 插页广告（图文），from Mintegral
 */
public class MintegralInterstitialAdapter extends BaseAdAdapter {

    private static final String logTag = "Acme_" + MintegralInterstitialAdapter.class.getSimpleName();
    /**
     * Created only after SDK init succeeds, and kept for later preloads; show fails with code 1002
     * while it is null.
     */
    MTGInterstitialHandler interstitialHandler = null;
    AdCallback callback;
    private String unitId = "";
    /**
     * Used by every callback notification; reports 03 and 04 send an empty block id instead.
     */
    String ourBlockId = "";

    /**
     * The SDK receives its unit id through the "unit_id" key of the properties map, taken from the
     * unitId stored by preload.
     */
    private void createHandler(Activity activity) {
        HashMap<String, Object> interstitialProperties = new HashMap<>();
        interstitialProperties.put("unit_id", unitId);
        interstitialHandler = new MTGInterstitialHandler(activity, interstitialProperties);
        interstitialHandler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialLoadSuccess() {
                AdLog.info(logTag, "#onInterstitialLoadSuccess");
                status = 3;
                reportEvent("04");
                if (callback != null) {
                    callback.onAdLoaded(ourBlockId);
                }
            }

            @Override
            public void onInterstitialLoadFail(String errorMsg) {
                AdLog.info(logTag, "#onInterstitialLoadFail: " + errorMsg);
                status = 5;
                if (callback != null) {
                    callback.onAdFailed(ourBlockId, 100102, errorMsg);
                }
            }

            @Override
            public void onInterstitialShowSuccess() {
                AdLog.info(logTag, "#onInterstitialShowSuccess");
                status = 4;
                // Unlike the GDT adapters, a successful show sets status 4 and sends report 05 in
                // the same step.
                reportEvent("05");
                if (callback != null) {
                    callback.onAdShown(ourBlockId, "Mintegral");
                }
            }

            @Override
            public void onInterstitialShowFail(String errorMsg) {
                AdLog.info(logTag, "#onInterstitialShowFail: " + errorMsg);
                status = 5;
                if (callback != null) {
                    callback.onAdFailed(ourBlockId, 1002, errorMsg);
                }
            }

            @Override
            public void onInterstitialAdClick() {
                AdLog.info(logTag, "#onInterstitialAdClick");
                reportEvent("06");
                if (callback != null) {
                    callback.onAdClicked(ourBlockId);
                }
            }

            @Override
            public void onInterstitialClosed() {
                AdLog.info(logTag, "#onInterstitialClosed");
                reportEvent("07");
                if (callback != null) {
                    callback.onAdClosed(ourBlockId);
                }
            }
        });
    }

    /**
     * The SDK version in these reports is the literal written here, not a shared constant.
     */
    private void reportEvent(String state) {
        AdReporter.ReportBuilder reportBuilder = new AdReporter.ReportBuilder()
                .setEventType(state).setPlatformId(getAdInfo().getPlatformId()).setAdPositionId(getAdInfo().getAdPositionId()).setSdkVersion("10.2.4");
        // Events 03 and 04 are sent with an empty block id, and every other event carries
        // ourBlockId.
        reportBuilder = state.equals("03") || state.equals("04") ? reportBuilder.setBlockId("") : reportBuilder.setBlockId(ourBlockId);
        AdReporter.getInstance().report(reportBuilder);
    }

    @Override
    public void show(final Activity activity, String keyInfo, String ourBlockId) {
        AdLog.info(logTag, "Mintegral showAd: " + ourBlockId);

        // The new block id is stored only after this check against the previous one passes.
        if (isParamInvalid(callback, this.ourBlockId, 2, ourBlockId)) {
            return;
        }
        this.ourBlockId = ourBlockId;

        // Always posted through runOnUiThread, which on the UI thread runs at once and otherwise
        // queues the task. Report 14 follows the handler's show call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialHandler != null) {
                    interstitialHandler.show();
                    reportEvent("14");
                } else {
                    status = 5;
                    if (callback != null) {
                        callback.onAdFailed(MintegralInterstitialAdapter.this.ourBlockId, 1002, "Not ready but call show()");
                    }
                }
            }
        });
    }

    @Override
    public void preload(final Activity activity, final String appKey, String blockId, final String appId, String ourBlockId, final AdCallback callback) {
        AdLog.info(logTag, "preload Mintegral : [appKey=" + appKey + ",blockId=" + blockId + ",ourBlockId=" + ourBlockId + "]");
        // Stored before validation so that a rejected argument is reported to this callback.
        this.callback = callback;
        this.ourBlockId = ourBlockId;
        unitId = blockId;

        // Checked in order: block id, appId, app key, SDK block id, activity. The first failure
        // ends preload before report 03 or any SDK work.
        if (isParamInvalid(callback, ourBlockId, 2, ourBlockId) || isParamInvalid(this.callback, this.ourBlockId, 4, appId) || isParamInvalid(this.callback, this.ourBlockId, 1, appKey)
                || isParamInvalid(this.callback, this.ourBlockId, 3, blockId) || isActivityInvalid(this.callback, this.ourBlockId, activity)) {
            return;
        }

        reportEvent("03");
        status = 1;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Initialisation runs on the UI thread. The handler is created and preloaded only
                // in onInitSuccess, so the load waits for the SDK.
                MintegralSdkHelper.getInstance().init(activity, appKey, appId, new LoadCallback() {
                    @Override
                    public void onInitSuccess() {
                        if (interstitialHandler == null) {
                            createHandler(activity);
                        }
                        interstitialHandler.preload();
                    }

                    @Override
                    public void onInitFailed(int errorCode, String errorMessage) {
                        // An init failure is reported with code 100104, apart from the load
                        // (100102) and show (1002) failures.
                        status = 5;
                        if (MintegralInterstitialAdapter.this.callback != null) {
                            MintegralInterstitialAdapter.this.callback.onAdFailed(MintegralInterstitialAdapter.this.ourBlockId, 100104, errorMessage);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean isSdkAvailable() {
        return MintegralSdkHelper.isSdkIntegrated();
    }

}
