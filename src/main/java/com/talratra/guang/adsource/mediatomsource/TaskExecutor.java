package com.talratra.guang.adsource.mediatomsource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步任务执行器
 * 1. 使用懒加载单例模式
 * 2. 使用缓存线程池
 * 3. 提供静态方法便于调用
 * 4. 支持 Runnable 任务
 */
public class TaskExecutor {
    private final ExecutorService executor;

    // 私有构造方法
    private TaskExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    // 懒加载单例
    public static class InstanceHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private InstanceHolder() {}

        public static TaskExecutor getInstance() {
            return INSTANCE;
        }
    }

    // 获取单例实例
    public static TaskExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    // 静态方法提交任务
    public static void post(Runnable runnable) {
        getInstance().execute(runnable);
    }

    // 提交任务
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
