package com.talratra.guang.adsource.mediatomsource;

/**
 * 弹窗转场目标区域：入口按钮在父布局中的位置与大小（像素），弹窗关闭时飞向它的中心
 */
public final class DialogTranslateData {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public DialogTranslateData(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
