/* STAND-IN for the GDT (Tencent) ad SDK's video options (com.qq.e, not served): called members only. */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
