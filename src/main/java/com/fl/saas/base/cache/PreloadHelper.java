package com.fl.saas.base.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 预加载用的上下文：最近一次请求广告位时的上下文（弱引用）。
 */
public class PreloadHelper {
    private static final PreloadHelper INSTANCE = new PreloadHelper();

    @Nullable
    private WeakReference<Context> preLoadContext;

    public static PreloadHelper getInstance() {
        return INSTANCE;
    }

    public void setPreLoadContext(Context context) {
        preLoadContext = new WeakReference<>(context);
    }

}
