package com.elravo.sdk.business.adn;

import androidx.annotation.Nullable;

import com.elravo.api.AdError;

import java.util.List;

/**
 * adn 向联盟 SDK 发起的一次加载：请求参数与结果回调。
 */
public final class AdLoad {

    private AdLoad() {
    }

    public static class Request<T> {
        /** 请求条数 */
        public int count;
        public boolean useCache;
        public boolean onlyCache;
        public Listener<T> listener;
    }

    public interface Listener<T> {
        void onStart();

        void onAdLoaded(@Nullable List<T> response);

        void onLoadError(AdError error);
    }
}
