// Stand-in for Meizu's ad SDK (not served): the reward video's listener.
package com.meizu.ads.rewardvideo;

public interface RewardVideoAdListener {
    void onAdLoaded();

    void onAdError(int code, String message);

    void onNoAd(int code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed(boolean isComplete);
}
