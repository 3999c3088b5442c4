package com.elravo.api;

import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

/**
 * 能按素材类型自行排版的图片素材 View。
 *
 * @see com.elravo.sdk.business.ad.MediaViewDecorator#renderImageLayout
 */
public interface INativeAdImageLayout {
    /**
     * @param verticalDisplayRate 竖版素材的展示比例（0 表示按原比例）
     */
    void render(double verticalDisplayRate, int createType, int templateId, @Nullable BitmapFactory.Options bitmapOptions);
}
