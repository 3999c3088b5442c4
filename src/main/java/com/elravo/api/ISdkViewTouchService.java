package com.elravo.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 广告上的交互组件服务（滑动引导、可滚动容器等）。
 */
public interface ISdkViewTouchService {
    @Nullable
    List<View> getTouchServiceView(Context context);

    @Nullable
    ViewGroup getTouchScrollView(Context context);

    /** 点击时按配置震动。 */
    void vibrate(Context context, @Nullable String vibrateConfig);
}
