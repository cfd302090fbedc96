/*
 * Reports how an SDK start ended: success, or a code and message.
 */
package com.meizu.comm.core;

/**
 * 文件描述: SDK初始化回调
 */
public interface LoadCallback {

    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMessage);
}
