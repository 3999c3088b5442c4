package com.elravo.sdk.service;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.ad.AdData;

/**
 * 为广告额外生成一个叠加 View（如 adn 的互动组件）。
 */
public interface ExtraViewProvider {
    @Nullable
    View createView(Context context, AdData adData);
}
