/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. Inner tasks are only kept by id; none is run. */
package com.tmall.android.dai.internal.compute;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskDispatcher {

    /** 内部任务 */
    public interface Task {
    }

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final Map<Integer, Task> innerTasks = new ConcurrentHashMap<>();

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void addTaskInner(int id, Task task) {
        innerTasks.put(id, task);
    }
}
