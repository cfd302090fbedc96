// Stand-in for the GDT ad SDK (not served): how a video ad plays. The placeholder has no playback,
// so the builder keeps nothing.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public Builder setEnableDetailPage(boolean enableDetailPage) {
            return this;
        }

        public Builder setEnableUserControl(boolean enableUserControl) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
