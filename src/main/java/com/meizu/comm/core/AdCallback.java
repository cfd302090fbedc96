/*
 * Adapters report each ad's load, failure, show, click and close here, keyed by ourBlockId; only
 * onAdShown also names a platform.
 */
package com.meizu.comm.core;

/**
 * 文件描述: 适配器向聚合层回调广告状态
 */
public interface AdCallback {

    void onAdLoaded(String ourBlockId);

    void onAdFailed(String ourBlockId, int errorCode, String errorMessage);

    void onAdShown(String ourBlockId, String platform);

    void onAdClicked(String ourBlockId);

    void onAdClosed(String ourBlockId);
}
