package com.talratra.guang.adsource.mediatomsource;

/**
 * 初始化中可延后的工作，放到后台线程执行：设备标识
 */
public class DeferredInitTask {

    public void execute() {
        ThreadUtils.runInBackground(() -> IdentificationManager.getInstance().getId());
    }
}
