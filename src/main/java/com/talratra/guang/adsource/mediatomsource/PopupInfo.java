package com.talratra.guang.adsource.mediatomsource;

/**
 * 防沉迷弹窗的触发场景
 */
public class PopupInfo {
    private final String scene;

    public PopupInfo(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
