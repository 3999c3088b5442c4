package com.daltatix.yhyyb.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talratra.guang.adsource.mediatomsource.DesktopAppWidgetDao;
import com.talratra.guang.adsource.mediatomsource.DesktopAppWidgetDao_Impl;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile DesktopAppWidgetDao _desktopAppWidgetDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase database) {
                database.execSQL(StringHelper.fetchValue(""));
                database.execSQL(StringHelper.fetchValue(""));
                database.execSQL(StringHelper.fetchValue(""));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase database) {
                database.execSQL(StringHelper.fetchValue(""));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase database) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase database) {
                mDatabase = database;
                internalInitInvalidationTracker(database);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase database) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase database) {
                final HashMap<String, TableInfo.Column> _columnsDesktopAppWidget = new HashMap<String, TableInfo.Column>(4);
                _columnsDesktopAppWidget.put(StringHelper.fetchValue(""), new TableInfo.Column(StringHelper.fetchValue(""), StringHelper.fetchValue(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesktopAppWidget.put(StringHelper.fetchValue(""), new TableInfo.Column(StringHelper.fetchValue(""), StringHelper.fetchValue(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesktopAppWidget.put(StringHelper.fetchValue(""), new TableInfo.Column(StringHelper.fetchValue(""), StringHelper.fetchValue(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDesktopAppWidget.put(StringHelper.fetchValue(""), new TableInfo.Column(StringHelper.fetchValue(""), StringHelper.fetchValue(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDesktopAppWidget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDesktopAppWidget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDesktopAppWidget = new TableInfo(StringHelper.fetchValue(""), _columnsDesktopAppWidget, _foreignKeysDesktopAppWidget, _indicesDesktopAppWidget);
                final TableInfo _existingDesktopAppWidget = TableInfo.read(database, StringHelper.fetchValue(""));
                if (! _infoDesktopAppWidget.equals(_existingDesktopAppWidget)) {
                    return new RoomOpenHelper.ValidationResult(false, StringHelper.fetchValue("") + _infoDesktopAppWidget + StringHelper.fetchValue("") + _existingDesktopAppWidget);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringHelper.fetchValue(""), StringHelper.fetchValue(""));
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringHelper.fetchValue(""));
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL(StringHelper.fetchValue(""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query(StringHelper.fetchValue("")).close();
            if (!_db.inTransaction()) {
                _db.execSQL(StringHelper.fetchValue(""));
            }
        }
    }

    @Override
    public DesktopAppWidgetDao getDesktopAppWidgetDao() {
        if (_desktopAppWidgetDao != null) {
            return _desktopAppWidgetDao;
        } else {
            synchronized(this) {
                if(_desktopAppWidgetDao == null) {
                    _desktopAppWidgetDao = new DesktopAppWidgetDao_Impl(this);
                }
                return _desktopAppWidgetDao;
            }
        }
    }
}
