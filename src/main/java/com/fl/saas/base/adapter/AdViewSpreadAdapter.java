package com.fl.saas.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fl.saas.base.adapter.base.BuilderLoadAdapter;
import com.fl.saas.base.base.builder.InnerSpreadBuilder;
import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.config.exception.YdError;

/**
 * 开屏 adapter：加载好后记下展示方法，展示时放进 builder 给的容器。
 */
public abstract class AdViewSpreadAdapter extends BuilderLoadAdapter<InnerSpreadBuilder<?>, AdViewSpreadListener> {

    public interface SpreadShow {
        void show(ViewGroup container);
    }

    @Nullable
    private SpreadShow spreadShow;

    public void onSpreadLoadedEvent(@Nullable View adView, SpreadShow show) {
        spreadShow = show;
        onLoadedEvent();
    }

    @Override
    public void showAd() {
        super.showAd();
        ViewGroup container = getBuilderField(InnerSpreadBuilder::getContainer);
        if (spreadShow == null || container == null) {
            onAdFailed(YdError.create(20405, "spread container is null"));
            return;
        }
        spreadShow.show(container);
    }

    @Override
    public void onShowEvent() {
        super.onShowEvent();
        handleListenerEvent(AdViewSpreadListener::onAdDisplay);
    }

    @Override
    public void onClickedEvent() {
        super.onClickedEvent();
        handleListenerEvent(listener -> listener.onAdClick(""));
    }

    @Override
    public void onClosedEvent() {
        super.onClosedEvent();
        handleListenerEvent(AdViewSpreadListener::onAdClose);
    }
}
