// Stand-in for Meizu's ad SDK (not served), an ad service that is not rebuilt: a load fills every
// position id that is not empty, and the video is a placeholder with no length, so closing it ends it.
package com.meizu.ads.rewardvideo;

import android.app.Activity;
import android.graphics.Color;

import placeholder.AdPlaceholder;

public class RewardVideoAd {
    private final Activity activity;
    private final String posId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String posId, RewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAd(102006, "no ad for an empty position id");
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void showAd() {
        AdPlaceholder.post(() -> {
            AdPlaceholder.show(activity, posId, Color.rgb(25, 80, 160), listener::onAdClicked, () -> listener.onAdClosed(true));
            listener.onAdShow();
        });
    }
}
