package com.fl.saas.base.interfaces;

/**
 * 预加载结束：success 表示有广告进了缓存。
 */
public interface PreloadDoneCallback {
    void onPreloadDone(boolean success);
}
