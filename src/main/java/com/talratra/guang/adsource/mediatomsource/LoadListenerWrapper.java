package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价广告源的加载结果回调：加载成功时先读取广告主信息，再把结果交给分层组。
 */
public class LoadListenerWrapper implements AdLoader.LoadListener {

    private final AdLoader.LoadListener listener;

    public LoadListenerWrapper(AdLoader.LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadResult(AdLoader loader, boolean success, String msg) {
        if (success && loader != null) {
            loader.loadAdInfo();
        }
        if (listener != null) {
            listener.onLoadResult(loader, success, msg);
        }
    }
}
