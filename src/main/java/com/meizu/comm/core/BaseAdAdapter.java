/*
 * Base for each ad network adapter: a subclass says whether its SDK is present, preloads with keys
 * and a callback, then shows. The two shared checks run on input before any work. Each returns
 * true when the caller must stop, after sending onAdFailed with code 100101 for an empty parameter
 * or 100103 for a null or finishing activity. With a null callback the failure is silent but still
 * returns true.
 */
package com.meizu.comm.core;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 文件描述: 广告适配器基类
 */
public abstract class BaseAdAdapter {

    /**
     * Indexed by isParamInvalid's which argument, so slot 0 is never used; which 3 with an empty
     * value gives the message "blockId is empty".
     */
    private static final String[] PARAM_NAMES = {"", "appKey", "ourBlockId", "blockId", "appId"};
    // 1 加载中, 3 已加载, 4 已展示, 5 失败
    protected int status;
    private AdInfo adInfo;

    public abstract boolean isSdkAvailable();

    public abstract void preload(Activity activity, String appKey, String blockId, String appId, String ourBlockId, AdCallback callback);

    public abstract void show(Activity activity, String keyInfo, String ourBlockId);

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * @param which 1 appKey, 2 ourBlockId, 3 blockId, 4 appId
     */
    protected boolean isParamInvalid(AdCallback callback, String ourBlockId, int which, String value) {
        if (!TextUtils.isEmpty(value)) {
            return false;
        }
        if (callback != null) {
            callback.onAdFailed(ourBlockId, 100101, PARAM_NAMES[which] + " is empty");
        }
        return true;
    }

    protected boolean isActivityInvalid(AdCallback callback, String ourBlockId, Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            return false;
        }
        if (callback != null) {
            callback.onAdFailed(ourBlockId, 100103, "activity is null or finishing");
        }
        return true;
    }
}
