/*
 * Base for native ad items: the constructor hands the wrapped object and an optional callback to
 * BaseNativeAd, and onViewAttached is overridden to do nothing.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractAdItem<T> extends BaseNativeAd<T> {
    @Override
    public void onViewAttached(@NonNull ViewGroup viewGroup, @NonNull View view) {
    }

    public AbstractAdItem(T t, @Nullable AdCallback adLoadListener) {
        super(t, adLoadListener);
    }
}
