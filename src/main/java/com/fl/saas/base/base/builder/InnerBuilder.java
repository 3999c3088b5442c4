package com.fl.saas.base.base.builder;

import android.content.Context;

/**
 * 媒体发起一次广告请求时给的参数：上下文、广告位 id 与事件回调。
 */
public class InnerBuilder<L> {
    private Context context;
    private String key;
    private L eventListener;

    public InnerBuilder<L> setContext(Context context) {
        this.context = context;
        return this;
    }

    public InnerBuilder<L> setKey(String key) {
        this.key = key;
        return this;
    }

    public InnerBuilder<L> setEventListener(L eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public L getEventListener() {
        return eventListener;
    }
}
