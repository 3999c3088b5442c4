package com.talratra.guang.statistics.cache;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.talratra.guang.adsource.mediatomsource.SmsStatDao;
import com.talratra.guang.statistics.cache.repository.Stat;

/**
 * 统计事件缓存库
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    public abstract SmsStatDao statDao();
}
