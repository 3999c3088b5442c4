package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地缓存的一条统计事件（表 table_stat_event），上报成功后删除。
 */
@Entity(tableName = "table_stat_event")
public class Stat {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "stat_event_name")
    public String eventName;

    @ColumnInfo(name = "stat_content")
    public String content;

    @ColumnInfo(name = "stat_time")
    public long statCacheTime;

    /** 已取出等待上报 */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    /** 已上报成功 */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}
