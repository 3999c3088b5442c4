package com.elravo.sdk.business.detective;

/**
 * 侦测事件的入口：交给 DetectiveReporter 上报。
 */
public class DetectiveManager {
    private static final DetectiveManager INSTANCE = new DetectiveManager();

    public static DetectiveManager getInstance() {
        return INSTANCE;
    }

    public void addEvent(DetectiveEvent event) {
        DetectiveReporter.getInstance().report(event);
    }
}
