package com.elravo.adn.extend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elravo.adn.base.utils.DisplayUtil;

/**
 * 广告组件样式：开屏底部的“点击跳转”引导条。
 */
public class SdkAdverConfigManager {

    private static final SdkAdverConfigManager INSTANCE = new SdkAdverConfigManager();
    private static final String DEFAULT_TEXT = "点击跳转详情页或第三方应用";

    public static SdkAdverConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param light 浅色样式（白底深字），否则为半透明深底白字
     * @param text  引导文字，为空时用默认文字
     * @param extra 保留参数
     */
    public View getBannerContainerStrategy(Context context, boolean light, @Nullable String text, @Nullable String extra) {
        TextView banner = new TextView(context);
        banner.setText(text == null || text.isEmpty() ? DEFAULT_TEXT : text);
        banner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(light ? Color.parseColor("#222222") : Color.WHITE);
        int h = DisplayUtil.dip2px(context, 20);
        int v = DisplayUtil.dip2px(context, 12);
        banner.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DisplayUtil.dip2px(context, 24));
        bg.setColor(light ? Color.WHITE : Color.parseColor("#99000000"));
        banner.setBackground(bg);
        return banner;
    }
}
