package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 默认插屏样式（工厂里没列出的样式号，含 11 号）：即 InteractionStyle11View，布局 yg_sdk_interction_style_11。
 */
public class DefaultAdView extends InteractionStyle11View {
    public DefaultAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
}
