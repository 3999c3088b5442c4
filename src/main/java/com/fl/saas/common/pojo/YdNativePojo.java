package com.fl.saas.common.pojo;

import android.view.View;

/**
 * 一条信息流/Draw 视频广告交给媒体的内容：标题、描述与广告视图。
 */
public class YdNativePojo {
    public String title;
    public String desc;
    public View adView;
}
