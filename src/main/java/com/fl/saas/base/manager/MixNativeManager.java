package com.fl.saas.base.manager;

/**
 * 混合信息流广告的管理；信息流广告在释放时通过 OnNativeReleaseListener 通知它。
 */
public class MixNativeManager {

    public interface OnNativeReleaseListener {
        void release();
    }
}
