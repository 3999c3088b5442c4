package com.elravo.sdk.dao;

import com.elravo.sdk.db.AdEventRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地广告事件记录（发出、展示、点击），按时间顺序保留最近 MAX_RECORDS 条。
 */
public class AdEventDao {
    private static final int MAX_RECORDS = 200;
    private static final AdEventDao INSTANCE = new AdEventDao();

    private final List<AdEventRecord> records = new ArrayList<>();

    public static AdEventDao getInstance() {
        return INSTANCE;
    }

    public synchronized void insert(AdEventRecord record) {
        if (records.size() >= MAX_RECORDS) {
            records.remove(0);
        }
        records.add(record);
    }

}
