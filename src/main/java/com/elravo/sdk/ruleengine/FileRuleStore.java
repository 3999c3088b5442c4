/*
 * Throttles writes of rule data to disk so that writes are spaced at least the minimum interval
 * apart. A call made once the interval has passed writes immediately on the caller's thread; an
 * earlier call schedules a delayed write instead, replacing any write still pending, so only the
 * newest content of a burst reaches the file. The last write time and the pending task are shared
 * with the scheduled task and guarded by one lock.
 */
package com.elravo.sdk.ruleengine;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.util.FileUtils;
import com.elravo.sdk.util.TaskExecutor;

import java.io.File;

public class FileRuleStore {
    private static final String TAG = "RuleEngineFileWriter";
    public static final int DEFAULT_MIN_WRITE_INTERVAL = 5000;

    private int minWriteInterval;

    private final Object lock = new Object();

    @Nullable
    private Long lastWriteTime;

    @Nullable
    private Runnable pendingWriteTask;

    /**
     * A negative interval falls back to DEFAULT_MIN_WRITE_INTERVAL of 5000 ms.
     */
    public FileRuleStore(@IntRange(from = 0) int minWriteInterval) {
        this.minWriteInterval = minWriteInterval;
        if (minWriteInterval < 0) {
            RunLog.d("Noah-RuleEngine", "RuleEngineFileWriter ,init, min write interval is invalid, use default");
            this.minWriteInterval = DEFAULT_MIN_WRITE_INTERVAL;
        }
    }

    private void writeFile(@NonNull File file, @Nullable final String content) {
        long startTime = System.currentTimeMillis();
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            FileUtils.mkdirs(file.getParentFile());
        }
        FileUtils.writeFile(file, content, false, "utf-8");
        RunLog.d("Noah-RuleEngine", "RuleEngineFileWriter ,writeFile, cost: " + (System.currentTimeMillis() - startTime));
    }

    @NonNull
    private Runnable createWriteTask(@NonNull final File file, @Nullable final String content) {
        return new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    writeFile(file, content);
                    lastWriteTime = System.currentTimeMillis();
                }
            }
        };
    }

    public void tryWriteFile(@NonNull File file, @Nullable String content) {
        long now = System.currentTimeMillis();
        synchronized (lock) {
            // A null last write time means nothing has been written yet, so it counts as 0 and the
            // first call writes immediately.
            long lastWrite = (lastWriteTime != null) ? lastWriteTime : 0;
            long timeSinceLastWrite = now - lastWrite;
            RunLog.d("Noah-RuleEngine", "RuleEngineFileWriter ,tryWriteFile, name: " + file.getName()
                    + " ,last write time: " + lastWrite + " , time since last write: " + timeSinceLastWrite
                    + " , min interval: " + minWriteInterval);
            // Any queued write is dropped first, since this call's content supersedes it.
            if (pendingWriteTask != null) {
                TaskExecutor.removeRunnable(pendingWriteTask);
                pendingWriteTask = null;
            }
            if (timeSinceLastWrite >= minWriteInterval) {
                RunLog.d("Noah-RuleEngine", "RuleEngineFileWriter ,tryWriteFile, write file");
                writeFile(file, content);
                lastWriteTime = now;
            } else {
                // E.g. with a 5000 ms interval and the last write 2000 ms ago, the write is
                // delayed by 3000 ms.
                long delay = minWriteInterval - timeSinceLastWrite;
                RunLog.d("Noah-RuleEngine", "RuleEngineFileWriter ,tryWriteFile, delayed write file: " + delay);
                pendingWriteTask = createWriteTask(file, content);
                TaskExecutor.schedule(10, pendingWriteTask, delay);
            }
        }
    }

    public void setMinWriteInterval(@IntRange(from = 0) int minWriteInterval) {
        RunLog.d("Noah-RuleEngine", "RuleEngineFileWriter ,update min write interval: " + minWriteInterval);
        this.minWriteInterval = minWriteInterval;
    }
}
