/*
 * Room data access for table_stat_event, with upload progress tracked by two flags: is_upload
 * marks rows claimed for upload and uploaded marks rows confirmed. The queries form a cycle: fetch
 * unclaimed rows, claim them by session_id, mark them uploaded, then delete them. The reset
 * queries return rows that were claimed but not confirmed to the unclaimed pool.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

@Dao
public interface SmsStatDao {

    /**
     * REPLACE overwrites a row whose primary key already exists, including its flag values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStat(Stat agg);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStats(List<Stat> agg);

    /**
     * Returns at most 200 rows, and with no ORDER BY which rows come back is not fixed.
     */
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markPendingUpload(List<String> stats);

    /**
     * Rows already marked uploaded are left claimed, so a confirmed row is never offered again.
     */
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE session_id IN (:stats) AND is_upload = 1 AND uploaded = 0")
    void resetPendingUpload(List<String> stats);

    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);

    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int countNotUploaded();

    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetAllPending();
}
