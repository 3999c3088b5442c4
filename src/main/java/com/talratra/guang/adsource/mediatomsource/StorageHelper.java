package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 应用文件根目录：外部私有目录，不可用时用内部 files 目录
 */
public final class StorageHelper {

    private StorageHelper() {
    }

    public static String getRootDir() {
        Context app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        return (dir != null ? dir : app.getFilesDir()).getAbsolutePath();
    }
}
