package com.talratra.guang.adsource.mediatomsource;

/**
 * 统计上报事件
 */
public class ReportEvent {
    private final int type;
    private final ReportData data;

    public ReportEvent(int type, ReportData data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public ReportData getData() {
        return data;
    }
}
