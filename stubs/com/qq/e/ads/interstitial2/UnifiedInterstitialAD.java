// Stand-in for the GDT ad SDK (not served), an ad service that is not rebuilt: a load fills every
// position id that is not empty, a full-screen load with a video (pattern type 2), and a show puts
// up a placeholder whose close is the ad's close, a video watched to the end.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import placeholder.AdPlaceholder;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private int adPatternType;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load(1);
    }

    public void loadFullScreenAD() {
        load(2);
    }

    private void load(int patternType) {
        AdPlaceholder.post(() -> {
            if (!GDTAdSdk.isStarted()) {
                listener.onNoAD(new AdError(2001, "SDK not started"));
            } else if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
            } else {
                adPatternType = patternType;
                listener.onADReceive();
            }
        });
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    /** The placeholder has no playback for the options and the play policy to act on. */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        AdPlaceholder.post(() -> {
            AdPlaceholder.show(activity, posId, Color.rgb(20, 120, 60), listener::onADClicked, () -> {
                if (mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
                listener.onADClosed();
            });
            listener.onADOpened();
            listener.onADExposure();
        });
    }
}
