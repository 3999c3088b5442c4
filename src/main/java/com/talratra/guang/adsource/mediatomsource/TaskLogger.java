package com.talratra.guang.adsource.mediatomsource;

import java.util.logging.Logger;

/** 线程池任务相关的日志。 */
public final class TaskLogger {
    public static final Logger logger = Logger.getLogger("TaskLogger");

    private TaskLogger() {
    }
}
