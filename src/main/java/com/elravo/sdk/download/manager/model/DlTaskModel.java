/*
 * Persists the list of download tasks as one JSON array in a file named tsklst inside an
 * app-private directory. A lazily created singleton serves both directions: loadTasks reads and
 * parses the file, and saveTasks rewrites it behind a rename-based backup. Both resolve the
 * directory through ensureDlDir, which computes the path once and caches it in dlDirPath for later
 * calls.
 */
package com.elravo.sdk.download.manager.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.util.FileUtils;
import com.elravo.sdk.util.StringUtils2;

import java.io.File;
import java.util.List;

public class DlTaskModel {
    private static final String TAG = "AdnDlTaskModel";

    private static final String TASK_FILE_NAME = "tsklst";

    /**
     * Volatile, which lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile DlTaskModel instance;

    private String dlDirPath;

    private DlTaskModel() {

    }

    public static DlTaskModel getInstance() {
        if (instance == null) {
            synchronized (DlTaskModel.class) {
                if (instance == null) {
                    instance = new DlTaskModel();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null on every failure: no directory path, no file, empty content, or content
     * fastjson cannot parse into DlTaskInfo entries. Parse exceptions are swallowed and only
     * logged as a parse failure.
     */
    @Nullable
    public List<DlTaskInfo> loadTasks(Context context) {
        String path = ensureDlDir(context);
        if (path == null || path.trim().isEmpty()) {
            RunLog.e(TAG, "load dl info error, caused by path null");
            return null;
        }

        File file = new File(path, TASK_FILE_NAME);
        if (!file.exists()) {
            RunLog.e(TAG, "load dl info error, caused by file not exists, path = ", path);
            return null;
        }

        String json = FileUtils.readFile(file);
        if (StringUtils2.isNotEmpty(json)) {
            List<DlTaskInfo> taskInfo;
            try {
                taskInfo = JSON.parseArray(json, DlTaskInfo.class);
            } catch (Throwable ignored) {
                taskInfo = null;
            }
            if (taskInfo != null) {
                RunLog.d(TAG, "load dl info suc");
                return taskInfo;
                
            } else {
                RunLog.e(TAG, "load dl info error, caused by parse java object failed");
            }
        } else {
            RunLog.e(TAG, "load info error, caused by file content empty");
        }
        return null;
    }

    /**
     * 把任务列表保存到文件，写入失败时尝试恢复备份
     */
    public boolean saveTasks(Context context, List<DlTaskInfo> taskInfos) {
        String path = ensureDlDir(context);
        if (path == null || path.trim().isEmpty()) {
            RunLog.e(TAG, "save dl info error, caused by path null");
            return false;
        }

        File file = new File(path, TASK_FILE_NAME);

        String tempBackupPath = null;
        // A previous list is first renamed to tsklst.bak. If that rename fails, the save stops and
        // returns false without writing, leaving the old file in place.
        if (file.exists()) {
            File backupFile = new File(file.getPath() + ".bak");
            //创建一个backup的地址（重命名备份文件)
            if (!file.renameTo(backupFile)) {
                RunLog.e(TAG, "save dl info error, caused by backup failed");
                return false;
            }

            tempBackupPath = backupFile.getPath();
            FileUtils.deleteFile(file);
            file = new File(path, TASK_FILE_NAME);
        }

        // If the write fails and a backup was made, the backup is moved back to the task path so
        // the previous list survives. When that move fails too, only a log line records it, and
        // false is returned in both cases.
        if (!FileUtils.writeFile(file, JSON.toJSONString(taskInfos), false)) {
            if (StringUtils2.isNotEmpty(tempBackupPath)) {
                if (!FileUtils.moveFile(tempBackupPath, file.getPath())) {
                    RunLog.e(TAG, "fatal, revert dl config file error");
                }
            }
            return false;
        }

        return true;
    }

    //先创建一个路径，同时判断路径是否存在
    private String ensureDlDir(Context context) {
        // The path is computed once per instance and cached even when mkdirs fails, so later calls
        // return it without retrying directory creation; getDir itself creates noah_conf if
        // needed.
        if (dlDirPath == null) {
            File dlDir = context.getApplicationContext().getDir("noah_conf", Context.MODE_PRIVATE);
            dlDirPath = dlDir.getPath() + "/dllist";

            File file = new File(dlDirPath);
            if (!file.exists() && !file.mkdirs()) {
                RunLog.e(TAG, "Create adn dl dir failed");
            }
        }
        return dlDirPath;
    }
}
