// Stand-in for the Mintegral ad SDK (not served), an ad service that is not rebuilt: a load fills
// every unit id that is not empty, a show uses up the loaded video as a placeholder, and closing it
// is a video watched to the end.
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.graphics.Color;

import placeholder.AdPlaceholder;

public class MTGInterstitialVideoHandler {
    private final Activity activity;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            loaded = unitId != null && !unitId.isEmpty();
            if (loaded) {
                listener.onVideoLoadSuccess(unitId);
            } else {
                listener.onVideoLoadFail("no ad for an empty unit id");
            }
        });
    }

    public void show() {
        AdPlaceholder.post(() -> {
            if (!loaded) {
                listener.onShowFail("no ad loaded");
                return;
            }
            loaded = false;
            AdPlaceholder.show(activity, unitId, Color.rgb(110, 40, 150), () -> listener.onVideoAdClicked(unitId), () -> {
                listener.onVideoComplete(unitId);
                listener.onAdClose(true);
            });
            listener.onAdShow();
        });
    }
}
