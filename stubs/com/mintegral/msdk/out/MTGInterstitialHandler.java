// Stand-in for the Mintegral ad SDK (not served), an ad service that is not rebuilt: a preload
// fills every unit id that is not empty, and a show uses up the loaded ad as a placeholder.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.graphics.Color;

import java.util.Map;

import placeholder.AdPlaceholder;

public class MTGInterstitialHandler {
    private final Activity activity;
    private final String unitId;
    private InterstitialListener listener;
    private boolean loaded;

    public MTGInterstitialHandler(Activity activity, Map<String, Object> properties) {
        this.activity = activity;
        this.unitId = (String) properties.get("unit_id");
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        AdPlaceholder.post(() -> {
            loaded = unitId != null && !unitId.isEmpty();
            if (loaded) {
                listener.onInterstitialLoadSuccess();
            } else {
                listener.onInterstitialLoadFail("no ad for an empty unit id");
            }
        });
    }

    public void show() {
        AdPlaceholder.post(() -> {
            if (!loaded) {
                listener.onInterstitialShowFail("no ad loaded");
                return;
            }
            loaded = false;
            AdPlaceholder.show(activity, unitId, Color.rgb(200, 80, 0), listener::onInterstitialAdClick, listener::onInterstitialClosed);
            listener.onInterstitialShowSuccess();
        });
    }
}
