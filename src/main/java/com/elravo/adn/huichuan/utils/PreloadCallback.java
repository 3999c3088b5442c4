package com.elravo.adn.huichuan.utils;

/**
 * 预加载完成回调：是否全部成功与结果。
 */
public interface PreloadCallback<T> {
    void onComplete(boolean allSuccess, T result);
}
