package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

/**
 * 各类广告事件回调共有的失败回调。
 */
public interface AdViewListener {
    void onAdFailed(YdError error);
}
