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

/**
 * GameOfflinePackageDao 的 Room 实现（参数化 SQL）
 */
public final class GameOfflinePackageDaoImpl extends GameOfflinePackageDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<GameOfflinePackagePo> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<GameOfflinePackagePo> __deletionAdapter;
    private final SharedSQLiteStatement __preparedStmtOfUpdateIndexUrl;

    public GameOfflinePackageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<GameOfflinePackagePo>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `GameOfflinePackagePo` (`gameAppId`,`gameAppName`,`indexUrl`,`thisVersionFolderName`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, GameOfflinePackagePo value) {
                stmt.bindString(1, value.getGameAppId());
                stmt.bindString(2, value.getGameAppName());
                stmt.bindString(3, value.getIndexUrl());
                stmt.bindString(4, value.getThisVersionFolderName());
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<GameOfflinePackagePo>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `GameOfflinePackagePo` WHERE `gameAppId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, GameOfflinePackagePo value) {
                stmt.bindString(1, value.getGameAppId());
            }
        };
        this.__preparedStmtOfUpdateIndexUrl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update GameOfflinePackagePo set indexUrl = ?, thisVersionFolderName = ? where gameAppId = ?";
            }
        };
    }

    @Override
    public void insert(GameOfflinePackagePo item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePackage(GameOfflinePackagePo po) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapter.handle(po);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateIndexUrl(String gameAppId, String indexUrl, String thisVersionFolderName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIndexUrl.acquire();
        _stmt.bindString(1, indexUrl);
        _stmt.bindString(2, thisVersionFolderName);
        _stmt.bindString(3, gameAppId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIndexUrl.release(_stmt);
        }
    }

    @Override
    public List<GameOfflinePackagePo> getAllPackages() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from GameOfflinePackagePo", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<GameOfflinePackagePo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(read(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public GameOfflinePackagePo getByGameAppId(String gameAppId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from GameOfflinePackagePo where gameAppId = ?", 1);
        _statement.bindString(1, gameAppId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static GameOfflinePackagePo read(Cursor cursor) {
        return new GameOfflinePackagePo(
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "gameAppId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "gameAppName")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "indexUrl")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thisVersionFolderName")));
    }
}
