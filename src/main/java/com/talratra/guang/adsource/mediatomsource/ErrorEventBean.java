package com.talratra.guang.adsource.mediatomsource;

/**
 * SDK 内部错误事件（如配置解析失败），经 AdStatisticsReporter.reportErrorEvent 上报。
 */
public class ErrorEventBean {
    /** 出错对象的标识，如广告位 ID */
    public String key;
    /** 出错的原始内容 */
    public String content;
    /** 出错环节的描述 */
    public String description;
}
