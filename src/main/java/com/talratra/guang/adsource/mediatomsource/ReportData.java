package com.talratra.guang.adsource.mediatomsource;

/**
 * 统计上报内容：事件名与属性 JSON
 */
public class ReportData {
    private final String event;
    private final String properties;

    public ReportData(String event, String properties) {
        this.event = event;
        this.properties = properties;
    }

    public String getEvent() {
        return event;
    }

    public String getProperties() {
        return properties;
    }
}
