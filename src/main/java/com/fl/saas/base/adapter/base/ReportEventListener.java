package com.fl.saas.base.adapter.base;

/**
 * 广告事件的上报：请求展示、曝光、点击。
 */
public interface ReportEventListener {
    void reportRequestShow();

    void onShowEvent();

    void onClickedEvent();
}
