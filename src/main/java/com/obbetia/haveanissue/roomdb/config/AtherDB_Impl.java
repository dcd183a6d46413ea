package com.obbetia.haveanissue.roomdb.config;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obbetia.haveanissue.roomdb.dao.CategoryDao;
import com.obbetia.haveanissue.roomdb.dao.CategoryDao_Impl;
import com.obbetia.haveanissue.roomdb.dao.IssueDao;
import com.obbetia.haveanissue.roomdb.dao.IssueDao_Impl;
import com.obbetia.haveanissue.roomdb.dao.SubCategoryIssuesDao;
import com.obbetia.haveanissue.roomdb.dao.SubCategoryIssuesDao_Impl;
import com.obbetia.haveanissue.roomdb.dao.SubIssuesDao;
import com.obbetia.haveanissue.roomdb.dao.SubIssuesDao_Impl;
import com.obbetia.haveanissue.roomdb.dao.SubIssuesSolutionDao;
import com.obbetia.haveanissue.roomdb.dao.SubIssuesSolutionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AtherDB, written in the generated style (no Room processor runs in this
 * build). Tables and columns are named as the checked-in DAO implementations query them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AtherDB_Impl extends AtherDB {
  private volatile CategoryDao _categoryDao;

  private volatile IssueDao _issueDao;

  private volatile SubCategoryIssuesDao _subCategoryIssuesDao;

  private volatile SubIssuesDao _subIssuesDao;

  private volatile SubIssuesSolutionDao _subIssuesSolutionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `issueId` INTEGER, `name` TEXT, `displayPosition` INTEGER, `generation` TEXT, `model` TEXT, `platform` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Issues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `description` TEXT, `imageUrl` TEXT, `displayPosition` INTEGER, `generation` TEXT, `model` TEXT, `platform` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategoryIssues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `categoryId` INTEGER, `question` TEXT, `displayPosition` INTEGER, `generation` TEXT, `model` TEXT, `platform` TEXT, FOREIGN KEY(`categoryId`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubCategoryIssues_categoryId` ON `SubCategoryIssues` (`categoryId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubIssues` (`id` INTEGER PRIMARY KEY, `categoryIssueId` INTEGER, `question` TEXT, `solutionIntroduction` TEXT, `subSubCategory` TEXT, `additionalDirectionsInfo` TEXT, `feedbackCollectionLabel` TEXT, `scheduleServiceInfo` TEXT, `scheduleServiceLinkLabel` TEXT, `scheduleServiceLinkURL` TEXT, `scheduleServiceIcon` TEXT, `scheduleServiceType` TEXT, `displayPosition` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubIssuesSolution` (`id` INTEGER PRIMARY KEY, `categoryIssueId` INTEGER, `title` TEXT, `subTitle` TEXT, `instructions` TEXT, `assetLabel` TEXT, `video` TEXT, `videoDuration` TEXT, `imageThumbnail` TEXT, `imageUrl` TEXT, `displayPosition` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f0c3e2b7d94c1e8f5a6b2c3d4e5f60')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `Issues`");
        db.execSQL("DROP TABLE IF EXISTS `SubCategoryIssues`");
        db.execSQL("DROP TABLE IF EXISTS `SubIssues`");
        db.execSQL("DROP TABLE IF EXISTS `SubIssuesSolution`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1f0c3e2b7d94c1e8f5a6b2c3d4e5f60", "a1f0c3e2b7d94c1e8f5a6b2c3d4e5f60");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category", "Issues", "SubCategoryIssues", "SubIssues", "SubIssuesSolution");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `SubCategoryIssues`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Issues`");
      _db.execSQL("DELETE FROM `SubIssues`");
      _db.execSQL("DELETE FROM `SubIssuesSolution`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_db.inTransaction()) {
        _db.query("PRAGMA wal_checkpoint(FULL)").close();
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IssueDao.class, IssueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryIssuesDao.class, SubCategoryIssuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubIssuesDao.class, SubIssuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubIssuesSolutionDao.class, SubIssuesSolutionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public IssueDao issueDao() {
    if (_issueDao != null) {
      return _issueDao;
    } else {
      synchronized(this) {
        if(_issueDao == null) {
          _issueDao = new IssueDao_Impl(this);
        }
        return _issueDao;
      }
    }
  }

  @Override
  public SubCategoryIssuesDao subCategoryIssuesDao() {
    if (_subCategoryIssuesDao != null) {
      return _subCategoryIssuesDao;
    } else {
      synchronized(this) {
        if(_subCategoryIssuesDao == null) {
          _subCategoryIssuesDao = new SubCategoryIssuesDao_Impl(this);
        }
        return _subCategoryIssuesDao;
      }
    }
  }

  @Override
  public SubIssuesDao subIssuesDao() {
    if (_subIssuesDao != null) {
      return _subIssuesDao;
    } else {
      synchronized(this) {
        if(_subIssuesDao == null) {
          _subIssuesDao = new SubIssuesDao_Impl(this);
        }
        return _subIssuesDao;
      }
    }
  }

  @Override
  public SubIssuesSolutionDao subIssuesSolutionDao() {
    if (_subIssuesSolutionDao != null) {
      return _subIssuesSolutionDao;
    } else {
      synchronized(this) {
        if(_subIssuesSolutionDao == null) {
          _subIssuesSolutionDao = new SubIssuesSolutionDao_Impl(this);
        }
        return _subIssuesSolutionDao;
      }
    }
  }
}
