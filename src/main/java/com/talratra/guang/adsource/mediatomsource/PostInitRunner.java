package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化完成后执行的任务：初始化前加入的任务在 run() 时执行，之后加入的立即执行
 */
public class PostInitRunner {
    private static final PostInitRunner INSTANCE = new PostInitRunner();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean done;

    public static PostInitRunner getInstance() {
        return INSTANCE;
    }

    private PostInitRunner() {
    }

    public void post(Runnable task) {
        synchronized (this) {
            if (!done) {
                pending.add(task);
                return;
            }
        }
        task.run();
    }

    public void run() {
        List<Runnable> tasks;
        synchronized (this) {
            done = true;
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
