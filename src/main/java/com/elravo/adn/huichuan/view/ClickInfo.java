package com.elravo.adn.huichuan.view;

import androidx.annotation.Nullable;

import com.elravo.adn.extend.ShakeParams;

/**
 * 一次广告点击的信息。
 */
public class ClickInfo {

    /** 点击参数：交互方式（摇一摇/扭转/滑动的读数）、广告位尺寸、按下抬起坐标与时间。 */
    public static class ClickParams extends ShakeParams {
        public int width;
        public int height;
        public String interactionStyle;
        public int downX;
        public int downY;
        public int upX;
        public int upY;
        public long touchDownTime;
        public long touchUpTime;
    }

    @Nullable
    public ClickParams clickParams;
}
