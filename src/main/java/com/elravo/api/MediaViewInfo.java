package com.elravo.api;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;

/**
 * 媒体方给出的素材区信息：素材容器、布局参数、模糊背景开关与图片解码参数。
 */
public class MediaViewInfo {
    public ViewGroup mediaView;
    public ViewGroup.LayoutParams mediaViewLayoutParams;
    public ViewGroup.LayoutParams shakeLayoutParams;
    public boolean enableBlurBackground;
    public BitmapFactory.Options blurBackgroundBitmapOption;
    public BitmapFactory.Options extImageBitmapOption;
}
