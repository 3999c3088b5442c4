/* STAND-IN for the Kuaishou ad SDK's play settings (com.kwad.sdk, not served). */
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    public void setVideoSoundEnable(boolean enable) {
    }

    public static final class Builder {
        public Builder showLandscape(boolean landscape) { return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
