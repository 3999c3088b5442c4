package com.talratra.guang.statistics.cache;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.adsource.mediatomsource.TaskExecutor;
import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONObject;

import java.util.UUID;

/**
 * 统计事件的本地缓存：事件先写入数据库，等待批量上报。
 */
public final class StatCacheManager {
    private static volatile StatCacheManager instance;
    private final StatDatabase database;

    private StatCacheManager(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), StatDatabase.class, "stat_cache.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(context);
                }
            }
        }
        return instance;
    }

    /** 在后台线程写入一条事件 */
    public void addEvent(String eventName, JSONObject properties) {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        stat.content = properties != null ? properties.toString() : null;
        stat.statCacheTime = System.currentTimeMillis();
        TaskExecutor.post(() -> database.statDao().insertStat(stat));
    }
}
