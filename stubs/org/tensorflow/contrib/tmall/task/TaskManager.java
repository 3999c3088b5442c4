/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. Listeners are only kept. */
package org.tensorflow.contrib.tmall.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskManager {

    /** 任务监听 */
    public interface Listener {
    }

    private static final TaskManager INSTANCE = new TaskManager();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void initializeAliFeature() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
