// Stand-in for the ad platform's event reporting, an ad service that is not rebuilt: each event is
// written, all five fields, as one log line.
package com.meizu.comm.core;

import android.util.Log;

public class AdReporter {
    private static final AdReporter sInstance = new AdReporter();

    public static AdReporter getInstance() {
        return sInstance;
    }

    public void report(ReportBuilder builder) {
        Log.i("AdReporter", "event=" + builder.eventType + " platform=" + builder.platformId + " position="
                + builder.adPositionId + " sdk=" + builder.sdkVersion + " block=" + builder.blockId);
    }

    public static class ReportBuilder {
        private String eventType, platformId, adPositionId, sdkVersion, blockId;

        public ReportBuilder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public ReportBuilder setPlatformId(String platformId) {
            this.platformId = platformId;
            return this;
        }

        public ReportBuilder setAdPositionId(String adPositionId) {
            this.adPositionId = adPositionId;
            return this;
        }

        public ReportBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public ReportBuilder setBlockId(String blockId) {
            this.blockId = blockId;
            return this;
        }
    }
}
