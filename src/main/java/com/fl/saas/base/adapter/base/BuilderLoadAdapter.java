package com.fl.saas.base.adapter.base;

import androidx.annotation.Nullable;

import com.fl.saas.common.util.feature.Optional;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * 带媒体请求参数（builder）和事件回调的 adapter。
 */
public abstract class BuilderLoadAdapter<B, L> extends BaseAdAdapter {
    @Nullable
    private B builder;
    @Nullable
    private L eventListener;

    public BuilderLoadAdapter<B, L> setBuilder(B builder) {
        this.builder = builder;
        return this;
    }

    public BuilderLoadAdapter<B, L> setEventListener(L eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public <R> Optional<R> getBuilderFieldOptional(Function<B, R> getter) {
        return Optional.ofNullable(builder).map(getter);
    }

    @Nullable
    public <R> R getBuilderField(Function<B, R> getter) {
        return getBuilderFieldOptional(getter).orElse(null);
    }

    public void handleListenerEvent(Consumer<L> event) {
        Optional.ofNullable(eventListener).ifPresent(event);
    }
}
