package com.elravo.adn.extend;

/**
 * 开屏互动组件的点击回调。
 */
public interface InteractiveCallback {
    /** 多按钮组件中第 index 个按钮（值 value）被点击。 */
    void onMultipleBtnClick(String value, int index);
}
