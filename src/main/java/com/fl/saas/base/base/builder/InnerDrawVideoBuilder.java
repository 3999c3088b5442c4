package com.fl.saas.base.base.builder;

import com.fl.saas.base.interfaces.AdViewDrawVideoListener;

/**
 * Draw 视频广告的请求参数：条数与是否静音（未设时为 null）。
 */
public class InnerDrawVideoBuilder<T> extends InnerBuilder<AdViewDrawVideoListener> {
    private Integer adCount;
    private Boolean mute;

    public InnerDrawVideoBuilder<T> setAdCount(Integer adCount) {
        this.adCount = adCount;
        return this;
    }

    public InnerDrawVideoBuilder<T> setMute(Boolean mute) {
        this.mute = mute;
        return this;
    }

    public Integer getAdCount() {
        return adCount;
    }

    public Boolean isMute() {
        return mute;
    }
}
