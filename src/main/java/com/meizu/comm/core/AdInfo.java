/*
 * Immutable pair of platform id and ad position id, fixed in the constructor and never checked for
 * null; AdaptersTest expects them in every report line as platform= and position=.
 */
package com.meizu.comm.core;

/**
 * 文件描述: 上报事件所带的平台id与广告位id
 */
public class AdInfo {

    private final String platformId;
    private final String adPositionId;

    public AdInfo(String platformId, String adPositionId) {
        this.platformId = platformId;
        this.adPositionId = adPositionId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
