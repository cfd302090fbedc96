// Stand-in for the Mintegral ad SDK (not served): an interstitial's life.
package com.mintegral.msdk.out;

public interface InterstitialListener {
    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String errorMsg);

    void onInterstitialShowSuccess();

    void onInterstitialShowFail(String errorMsg);

    void onInterstitialAdClick();

    void onInterstitialClosed();
}
