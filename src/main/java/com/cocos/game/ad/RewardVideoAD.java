/*
 * Fetches a rewarded video ad and shows it as soon as it loads, then tells the game's JavaScript
 * side when a viewing finished. The ad object and its listener are built once, on the first call,
 * and kept in a static field, so every later loadAD call reuses them and only starts a new load.
 */
package com.cocos.game.ad;

import com.cocos.game.utils.ToastUtil;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.lib.GlobalObject;
import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.meizu.ads.rewardvideo.RewardVideoAdListener;

public class RewardVideoAD
{
    private static RewardVideoAd mRewardVideoAd;

    public static void loadAD()
    {
        // Only the first call builds the ad. Later calls skip straight to the reload.
        if (null == mRewardVideoAd)
        {
            mRewardVideoAd = new RewardVideoAd(GlobalObject.getActivity(), Constants.POS_ID_VIDEO_HOME, new RewardVideoAdListener() {
                // Showing here means each loadAD call both fetches and displays the ad.
                @Override
                public void onAdLoaded()
                {
                    // 当激励视频加载完成后调用，开发者可以进行显示广告行为

                    mRewardVideoAd.showAd();
                }

                @Override
                public void onAdError(int code, String message) {
                    //广告出错回调事件
                    ToastUtil.makeShortToast(GlobalObject.getActivity(), String.format("激励视频(%s)失败:%s", Constants.POS_ID_VIDEO_HOME, message));
                }

                // Error and no-ad callbacks only toast the message. The code is ignored.
                @Override
                public void onNoAd(int code, String message) {
                    //当激励视频加载失败时调用
                    ToastUtil.makeShortToast(GlobalObject.getActivity(), String.format("激励视频(%s)加载失败:%s", Constants.POS_ID_VIDEO_HOME, message));
                }

                @Override
                public void onAdShow() {
                    //激励视频开始播放调用
                }

                @Override
                public void onAdClicked() {
                    //点击激励视频调用
                }

                @Override
                public void onAdClosed(boolean isComplete)
                {
                    // Only a fully watched video grants the reward. An interrupted one changes
                    // nothing.
                    if (isComplete)
                    {
                        // The script call is posted to the game thread rather than run from this
                        // callback.
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                // The flag is set but never cleared in this code.
                                CocosJavascriptJavaBridge.evalString("g.adData.rewardVideoADComplete=true");
                            }
                        });
                    }

                    //激励视频播放完成后者中断播放，isComplete来进行区分，true表示完成，false表示中断
                }
            });
        }

        // Runs on every call. Results arrive only through the listener.
        mRewardVideoAd.loadAd();
    }
}
