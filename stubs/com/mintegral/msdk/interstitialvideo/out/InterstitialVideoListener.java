// Stand-in for the Mintegral ad SDK (not served): a video interstitial's life.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onVideoComplete(String unitId);

    void onLoadSuccess(String unitId);

    void onVideoLoadFail(String msg);

    void onVideoLoadSuccess(String unitId);

    void onAdShow();

    void onAdClose(boolean isCompleteView);

    void onShowFail(String msg);

    void onEndcardShow(String unitId);

    void onVideoAdClicked(String unitId);
}
