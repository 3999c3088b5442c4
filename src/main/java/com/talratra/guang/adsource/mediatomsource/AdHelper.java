package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告展示记录（按广告位与类型查询最近记录，最新在前）
 */
public class AdHelper {
    private static final int MAX_RECORDS = 50;
    private static final AdHelper INSTANCE = new AdHelper();
    private final List<Record> records = new ArrayList<>();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    private AdHelper() {
    }

    /** 记录一次广告展示 */
    public synchronized void addRecord(String position, int adType, double value) {
        records.add(0, new Record(position, adType, value));
        if (records.size() > MAX_RECORDS) records.remove(records.size() - 1);
    }

    /** position 为空时不按广告位过滤 */
    public synchronized List<Record> getRecords(String position, int adType) {
        List<Record> result = new ArrayList<>();
        for (Record record : records) {
            if (record.adType != adType) continue;
            if (position != null && !position.isEmpty() && !position.equals(record.position)) continue;
            result.add(record);
        }
        return Collections.unmodifiableList(result);
    }

    public static final class Record {
        public final String position;
        public final int adType;
        public final double value;

        Record(String position, int adType, double value) {
            this.position = position;
            this.adType = adType;
            this.value = value;
        }
    }

    private static Dialog loading;

    /** 在最上层页面上显示加载中（不可取消），由 hideLoading 关闭 */
    public static void showLoading() {
        hideLoading();
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) return;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
        loading = dialog;
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }

    /** 显示加载中（message 为提示文字，加载框只显示进度） */
    public static void show(String message) {
        showLoading();
    }

    public static void hide() {
        hideLoading();
    }
}
