package com.talratra.guang.adsource.mediatomsource;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DesktopAppWidgetDao_Impl extends DesktopAppWidgetDao {
    private static final String SELECT_BY_ID = "SELECT * FROM desktop_app_widget WHERE appWidgetId = ?";

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DesktopAppWidgetEntity> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DesktopAppWidgetEntity> __deletionAdapter;
    private final SharedSQLiteStatement __preparedStmtOfUpdateExtra;

    public DesktopAppWidgetDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<DesktopAppWidgetEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `desktop_app_widget` (`appWidgetId`,`requestCode`,`widgetType`,`extra`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DesktopAppWidgetEntity value) {
                stmt.bindLong(1, value.getAppWidgetId());
                stmt.bindLong(2, value.getRequestCode());
                stmt.bindString(3, value.getWidgetType());
                stmt.bindString(4, value.getExtra());
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<DesktopAppWidgetEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `desktop_app_widget` WHERE `appWidgetId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DesktopAppWidgetEntity value) {
                stmt.bindLong(1, value.getAppWidgetId());
            }
        };
        this.__preparedStmtOfUpdateExtra = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE desktop_app_widget SET extra = ? WHERE appWidgetId = ?";
            }
        };
    }

    @Override
    public void insert(final DesktopAppWidgetEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        notifyChanged();
    }

    @Override
    public void delete(final DesktopAppWidgetEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapter.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        notifyChanged();
    }

    @Override
    public void updateExtra(final String extra, final int appWidgetId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExtra.acquire();
        _stmt.bindString(1, extra);
        _stmt.bindLong(2, appWidgetId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateExtra.release(_stmt);
        }
        notifyChanged();
    }

    @Override
    public DesktopAppWidgetEntity getByAppWidgetId(final int appWidgetId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_BY_ID, 1);
        _statement.bindLong(1, appWidgetId);
        __db.assertNotSuspendingTransaction();
        final List<DesktopAppWidgetEntity> _list = readAll(_statement);
        return _list.isEmpty() ? null : _list.get(0);
    }

    @Override
    public List<DesktopAppWidgetEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM desktop_app_widget", 0);
        __db.assertNotSuspendingTransaction();
        return readAll(_statement);
    }

    @Override
    public List<DesktopAppWidgetEntity> queryShortcuts(final int requestCode, final String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM desktop_app_widget WHERE requestCode = ? AND extra LIKE '%' || ? || '%'", 2);
        _statement.bindLong(1, requestCode);
        _statement.bindString(2, key);
        __db.assertNotSuspendingTransaction();
        return readAll(_statement);
    }

    private List<DesktopAppWidgetEntity> readAll(RoomSQLiteQuery _statement) {
        try {
            return query(_statement, false);
        } finally {
            _statement.release();
        }
    }

    private List<DesktopAppWidgetEntity> query(RoomSQLiteQuery _statement, boolean maybeCopy) {
        final Cursor _cursor = DBUtil.query(__db, _statement, maybeCopy, null);
        try {
            final int _idx0 = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
            final int _idx1 = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
            final int _idx2 = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetType");
            final int _idx3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final List<DesktopAppWidgetEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new DesktopAppWidgetEntity(_cursor.getInt(_idx0), _cursor.getInt(_idx1),
                        _cursor.getString(_idx2), _cursor.getString(_idx3)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
