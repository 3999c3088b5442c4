package com.fl.saas.base.manager.manager;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fl.saas.base.adapter.base.BaseAdAdapter;
import com.fl.saas.base.adapter.base.BuilderLoadAdapter;
import com.fl.saas.base.base.builder.InnerBuilder;
import com.fl.saas.base.interfaces.AdViewListener;
import com.fl.saas.base.manager.api.ManagerLoader;
import com.fl.saas.base.manager.loader.BuilderAdLoader;
import com.fl.saas.base.type.AdType;
import com.fl.saas.common.util.feature.Optional;
import com.fl.saas.config.exception.YdError;

/**
 * 一类广告的管理：拿媒体的 builder 建事件代理，用 BuilderAdLoader 请求广告位，
 * 把 builder 与代理交给加载出的 adapter，失败经代理回调给媒体。
 */
public abstract class BuilderLoadManager<B extends InnerBuilder<?>, A extends BaseAdAdapter, L extends AdViewListener>
        implements ManagerLoader<A> {
    private final AdType adType;
    @Nullable
    private B builder;
    @Nullable
    private L proxyListener;
    @Nullable
    private BuilderAdLoader<A> loader;
    private boolean failedCallBack;

    public BuilderLoadManager(AdType adType) {
        this.adType = adType;
    }

    public abstract L initProxyEventListener(B builder);

    /** 按 builder 的广告位 id 请求广告。 */
    public void loadAd(B builder) {
        this.builder = builder;
        this.proxyListener = initProxyEventListener(builder);
        this.failedCallBack = false;
        loader = new BuilderAdLoader<>(adType, this);
        loader.request(builder.getKey());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public A bindAdapter(A adapter) {
        if (adapter instanceof BuilderLoadAdapter) {
            ((BuilderLoadAdapter) adapter).setBuilder(builder).setEventListener(proxyListener);
        }
        return adapter;
    }

    @Override
    public Optional<Context> getContextOpt() {
        return Optional.ofNullable(builder).map(InnerBuilder::getContext);
    }

    @Override
    public boolean isFailedCallBack() {
        return failedCallBack;
    }

    @Override
    public void onAdFailed(YdError error) {
        Optional.ofNullable(proxyListener).ifPresent(listener -> listener.onAdFailed(error));
    }

    @Override
    public void onLoadFailed(YdError error) {
        failedCallBack = true;
        Optional.ofNullable(proxyListener).ifPresent(listener -> listener.onAdFailed(error));
    }

    public Optional<A> getValidAdapter() {
        return loader == null ? Optional.empty() : loader.getValidAdapter();
    }

    public void destroy() {
        if (loader != null) {
            loader.destroy();
        }
    }
}
