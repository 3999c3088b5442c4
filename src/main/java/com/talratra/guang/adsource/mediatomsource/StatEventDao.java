/*
 * Room-style data access for the table_stat_event table of statistic events, where each row
 * carries two flags: is_upload, meaning claimed for upload, and uploaded, meaning confirmed. A row
 * starts with is_upload 0 and is visible to getPendingStats and countNotUploaded.
 * markPendingUpload sets is_upload to 1, markUploaded sets uploaded to 1, and deleteUploaded then
 * removes it. The two reset methods move rows that were claimed but not confirmed back to
 * is_upload 0. Every write first asserts that no suspending transaction is active and then runs in
 * its own transaction, which rolls back if the statement throws.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地统计-数据访问
 */
public final class StatEventDao implements SmsStatDao {
    private final RoomDatabase database;
    /**
     * nullif turns an id of 0 into NULL so the database assigns the key, while a nonzero id is
     * written as given and OR REPLACE overwrites any row it conflicts with.
     */
    private final EntityInsertionAdapter<Stat> insertionAdapterOfStat;
    /**
     * The two fixed statements are prepared once, acquired for each call and released in the
     * finally block.
     */
    private final SharedSQLiteStatement deleteUploadedStatement;
    private final SharedSQLiteStatement resetAllPendingStatement;

    public StatEventDao(RoomDatabase database) {
        this.database = database;
        insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Stat stat) {
                // Bind indexes 1 to 7 follow the column order in createQuery, and null strings are
                // bound as SQL NULL.
                statement.bindLong(1, stat.id);
                String sessionId = stat.sessionId;
                if (sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sessionId);
                }
                String eventName = stat.eventName;
                if (eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventName);
                }
                String content = stat.content;
                if (content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, content);
                }
                statement.bindLong(5, stat.statCacheTime);
                // Booleans are stored as 1 or 0, and getPendingStats turns them back with a
                // nonzero test.
                statement.bindLong(6, (long) (stat.uploadEnable ? 1 : 0));
                statement.bindLong(7, (long) (stat.uploadSuccess ? 1 : 0));
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_stat_event` (`id`,`session_id`,`stat_event_name`,`stat_content`,`stat_time`,`is_upload`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        deleteUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_stat_event WHERE uploaded = 1";
            }
        };
        resetAllPendingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0";
            }
        };
    }

    /**
     * No type converters are needed, because every column maps to a long, an int or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int countNotUploaded() {
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) From  table_stat_event WHERE is_upload = 0", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : count;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void markUploaded(List<String> sessionId) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (");
        StringUtil.appendPlaceholders(builder, sessionId.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int index = 1;
        for (String item : sessionId) {
            if (item == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, item);
            }
            index++;
        }
        // The transaction opens only after binding, so the update runs as a single unit.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertStat(Stat stat) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfStat.insert(stat);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertStats(List<Stat> stats) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfStat.insert(stats);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void markPendingUpload(List<String> sessionId) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (");
        StringUtil.appendPlaceholders(builder, sessionId.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int index = 1;
        for (String item : sessionId) {
            if (item == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, item);
            }
            index++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteUploaded() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteUploadedStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteUploadedStatement.release(statement);
        }
    }

    @Override
    public void resetPendingUpload(List<String> sessionId) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE table_stat_event SET is_upload = 0 WHERE session_id IN (");
        StringUtil.appendPlaceholders(builder, sessionId.size());
        // The extra conditions come after the closing parenthesis, so only claimed, unconfirmed
        // rows of the listed sessions are reset, and confirmed rows keep is_upload 1.
        String sql = builder.append(") AND is_upload = 1 AND uploaded = 0").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int index = 1;
        for (String item : sessionId) {
            if (item == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, item);
            }
            index++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200",
                0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<Stat> list;
        try {
            // Column indexes are looked up once by name, and the lookup throws if the table lacks
            // a column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
            int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stat_event_name");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stat_content");
            int statTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stat_time");
            int isUploadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_upload");
            int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
            // The list is sized from the cursor count so it needs no growth while filling.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.id = cursor.getInt(idIndex);
                if (cursor.isNull(sessionIdIndex)) {
                    stat.sessionId = null;
                } else {
                    stat.sessionId = cursor.getString(sessionIdIndex);
                }
                if (cursor.isNull(eventNameIndex)) {
                    stat.eventName = null;
                } else {
                    stat.eventName = cursor.getString(eventNameIndex);
                }
                if (cursor.isNull(contentIndex)) {
                    stat.content = null;
                } else {
                    stat.content = cursor.getString(contentIndex);
                }
                stat.statCacheTime = cursor.getLong(statTimeIndex);
                stat.uploadEnable = cursor.getInt(isUploadIndex) != 0;
                stat.uploadSuccess = cursor.getInt(uploadedIndex) != 0;
                list.add(stat);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void resetAllPending() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = resetAllPendingStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            resetAllPendingStatement.release(statement);
        }
    }
}
