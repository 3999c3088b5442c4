package com.daltatix.yhyyb.game.bussiness.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talratra.guang.adsource.mediatomsource.GameOfflinePackageDao;
import com.talratra.guang.adsource.mediatomsource.GameOfflinePackageDaoImpl;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GameBusinessDatabase_Impl extends GameBusinessDatabase {
  private volatile GameOfflinePackageDao _gameOfflinePackageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringHelper.fetchValue(""));
        _db.execSQL(StringHelper.fetchValue(""));
        _db.execSQL(StringHelper.fetchValue(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringHelper.fetchValue(""));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGameOfflinePackage = new HashMap<String, TableInfo.Column>(4);
        _columnsGameOfflinePackage.put(StringHelper.fetchValue(""), new TableInfo.Column(StringHelper.fetchValue(""), StringHelper.fetchValue(""), true, 1, null, 1));
        _columnsGameOfflinePackage.put(StringHelper.fetchValue(""), new TableInfo.Column(StringHelper.fetchValue(""), StringHelper.fetchValue(""), true, 0, null, 1));
        _columnsGameOfflinePackage.put(StringHelper.fetchValue(""), new TableInfo.Column(StringHelper.fetchValue(""), StringHelper.fetchValue(""), true, 0, null, 1));
        _columnsGameOfflinePackage.put(StringHelper.fetchValue(""), new TableInfo.Column(StringHelper.fetchValue(""), StringHelper.fetchValue(""), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameOfflinePackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameOfflinePackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameOfflinePackage = new TableInfo(StringHelper.fetchValue(""), _columnsGameOfflinePackage, _foreignKeysGameOfflinePackage, _indicesGameOfflinePackage);
        final TableInfo _existingGameOfflinePackage = TableInfo.read(_db, StringHelper.fetchValue(""));
        if (!_infoGameOfflinePackage.equals(_existingGameOfflinePackage)) {
          return new RoomOpenHelper.ValidationResult(false, StringHelper.fetchValue("")
                  + _infoGameOfflinePackage + StringHelper.fetchValue("") + _existingGameOfflinePackage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringHelper.fetchValue(""), StringHelper.fetchValue(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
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
  public GameOfflinePackageDao getGameOfflinePackageDao() {
    if (_gameOfflinePackageDao != null) {
      return _gameOfflinePackageDao;
    } else {
      synchronized(this) {
        if(_gameOfflinePackageDao == null) {
          _gameOfflinePackageDao = new GameOfflinePackageDaoImpl(this);
        }
        return _gameOfflinePackageDao;
      }
    }
  }
}
