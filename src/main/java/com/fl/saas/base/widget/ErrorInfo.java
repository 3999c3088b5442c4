package com.fl.saas.base.widget;

/**
 * 一个广告源加载失败的信息。
 */
public class ErrorInfo {
    public String adv_id;
    public String tagid;
    public int code;
    public String msg;
}
