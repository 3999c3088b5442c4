/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. Registered tasks are only kept; no thread pool is started. */
package com.taobao.mrt.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MRTJobManager {

    private static final MRTJobManager INSTANCE = new MRTJobManager();

    private final List<MRTTaskDescription> tasks = new CopyOnWriteArrayList<>();

    private MRTJobManager() {
    }

    public static MRTJobManager getInstance() {
        return INSTANCE;
    }

    public void registerTask(MRTTaskDescription task) {
        tasks.add(task);
    }

    public void registerTask(List<MRTTaskDescription> list) {
        if (list != null) {
            tasks.addAll(list);
        }
    }

    public void createThreadPool(int highPriorityCount, int lowPriorityCount, String name) {
    }
}
