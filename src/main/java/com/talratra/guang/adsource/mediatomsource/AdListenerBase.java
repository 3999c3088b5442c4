package com.talratra.guang.adsource.mediatomsource;

/**
 * 数盟初始化回调的包装：先由子类处理，再交给原先设置的回调。
 */
public class AdListenerBase implements ShumengInitListener {
    private final ShumengInitListener delegate;

    public AdListenerBase(ShumengInitListener delegate) {
        this.delegate = delegate;
    }

    public void onResult(boolean isSuccess, String shuMengId) {
        if (delegate != null) {
            delegate.onResult(isSuccess, shuMengId);
        }
    }
}
