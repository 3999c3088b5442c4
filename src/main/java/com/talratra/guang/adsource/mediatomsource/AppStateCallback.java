package com.talratra.guang.adsource.mediatomsource;

/**
 * App 可用性检查结果回调
 */
public interface AppStateCallback {
    /** App 不可用，exemption 表示是否豁免 */
    void onResult(boolean exemption);

    /** App 可用 */
    void onAllowed();
}
