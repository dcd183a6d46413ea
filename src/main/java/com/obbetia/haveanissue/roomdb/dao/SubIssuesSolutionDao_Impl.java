/*
 * Stores, updates, deletes and reads SubIssuesSolution objects in the `SubIssuesSolution` table
 * through Room. The constructor builds three statement adapters that hold the SQL and the
 * per-object binding for insert, delete and update. Each write method wraps one adapter call in
 * its own transaction on the shared database. Each read method runs a caller-built
 * SupportSQLiteQuery through a cursor, turns rows into objects with
 * convertCursorToSubIssuesSolution, and closes the cursor on every path. The binders, the SQL
 * column lists and the constructor call all follow the same eleven-column order, so a column added
 * to one must be added to all of them.
 */
package com.obbetia.haveanissue.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubIssuesSolutionDao_Impl extends SubIssuesSolutionDao {
  // The database that every adapter and every query method below runs against; it also owns the
  // transaction state that the write methods open and close.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement used by insert and insertAll. It is reused for each row
  // rather than being rebuilt per call.
  private final EntityInsertionAdapter<SubIssuesSolution> __insertionAdapterOfSubIssuesSolution;

  // Holds the delete-by-id statement. Only the id of the passed object matters; its other fields
  // are ignored.
  private final EntityDeletionOrUpdateAdapter<SubIssuesSolution> __deletionAdapterOfSubIssuesSolution;

  private final EntityDeletionOrUpdateAdapter<SubIssuesSolution> __updateAdapterOfSubIssuesSolution;

  public SubIssuesSolutionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubIssuesSolution = new EntityInsertionAdapter<SubIssuesSolution>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that an incoming row which conflicts with an existing row on a key or
        // unique constraint replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `SubIssuesSolution` (`id`,`categoryIssueId`,`title`,`subTitle`,`instructions`,`assetLabel`,`video`,`videoDuration`,`imageThumbnail`,`imageUrl`,`displayPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SubIssuesSolution value) {
        // Placeholders are 1-based and follow the column list above. A null getter writes SQL
        // NULL, and an Integer value is widened to long by bindLong.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getCategoryIssueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getCategoryIssueId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSubTitle());
        }
        if (value.getInstructions() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getInstructions());
        }
        if (value.getAssetLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAssetLabel());
        }
        if (value.getVideo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getVideo());
        }
        if (value.getVideoDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVideoDuration());
        }
        if (value.getImageThumbnail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getImageThumbnail());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getImageUrl());
        }
        if (value.getDisplayPosition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getDisplayPosition());
        }
      }
    };
    this.__deletionAdapterOfSubIssuesSolution = new EntityDeletionOrUpdateAdapter<SubIssuesSolution>(__db) {
      @Override
      protected String createQuery() {
        // If id is null, `id = NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `SubIssuesSolution` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SubIssuesSolution value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSubIssuesSolution = new EntityDeletionOrUpdateAdapter<SubIssuesSolution>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. Because the calling method never reaches
        // setTransactionSuccessful, its transaction is rolled back.
        return "UPDATE OR ABORT `SubIssuesSolution` SET `id` = ?,`categoryIssueId` = ?,`title` = ?,`subTitle` = ?,`instructions` = ?,`assetLabel` = ?,`video` = ?,`videoDuration` = ?,`imageThumbnail` = ?,`imageUrl` = ?,`displayPosition` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SubIssuesSolution value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getCategoryIssueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getCategoryIssueId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSubTitle());
        }
        if (value.getInstructions() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getInstructions());
        }
        if (value.getAssetLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAssetLabel());
        }
        if (value.getVideo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getVideo());
        }
        if (value.getVideoDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVideoDuration());
        }
        if (value.getImageThumbnail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getImageThumbnail());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getImageUrl());
        }
        if (value.getDisplayPosition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getDisplayPosition());
        }
        // The id is bound twice: once at 1 for SET and once at 12 for WHERE. Both take the same
        // value, so a matched row keeps its id, and an object whose id is null matches no row.
        if (value.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final SubIssuesSolution issuesSolution) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubIssuesSolution.insert(issuesSolution);
      // The commit is marked only after the adapter call returns. If the call throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed, whether it committed or failed.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SubIssuesSolution> issuesSolutions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in inside one transaction. If the third of five rows fails, none of the five
      // stay stored.
      __insertionAdapterOfSubIssuesSolution.insert(issuesSolutions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubIssuesSolution issuesSolution) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubIssuesSolution.handle(issuesSolution);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SubIssuesSolution> issuesSolutions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per list element inside the one transaction. The number of deleted
      // rows that handleMultiple returns is dropped.
      __deletionAdapterOfSubIssuesSolution.handleMultiple(issuesSolutions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SubIssuesSolution issuesSolution) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubIssuesSolution.handle(issuesSolution);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SubIssuesSolution> findAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query as given. Which rows and columns come back depends entirely on that
    // query.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the cursor's row count. A query that matches nothing returns an
      // empty list, never null.
      final List<SubIssuesSolution> _result = new ArrayList<SubIssuesSolution>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, beginning with the
      // first.
      while (_cursor.moveToNext()) {
        final SubIssuesSolution _item;
        _item = convertCursorToSubIssuesSolution(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public SubIssuesSolution find(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final SubIssuesSolution _result;
      // Only the first row is mapped and any further rows are ignored. No rows gives null.
      if (_cursor.moveToFirst()) {
        _result = convertCursorToSubIssuesSolution(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Like find, this executes the given query, maps only its first row, and returns null when the
  // query yields no rows.
  @Override
  public SubIssuesSolution deleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final SubIssuesSolution _result;
      if (_cursor.moveToFirst()) {
        _result = convertCursorToSubIssuesSolution(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int count(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Reads column 0 of the first row as an int. For a query like `SELECT COUNT(*) ...` that
      // yields 7, the result is 7. An empty result gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because every column maps directly to Integer or String, so no type converters are
  // involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private SubIssuesSolution convertCursorToSubIssuesSolution(final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select. Column positions are looked
    // up by name, so the query's column order does not matter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCategoryIssueId = CursorUtil.getColumnIndex(cursor, "categoryIssueId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndex(cursor, "subTitle");
    final int _cursorIndexOfInstructions = CursorUtil.getColumnIndex(cursor, "instructions");
    final int _cursorIndexOfAssetLabel = CursorUtil.getColumnIndex(cursor, "assetLabel");
    final int _cursorIndexOfVideo = CursorUtil.getColumnIndex(cursor, "video");
    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndex(cursor, "videoDuration");
    final int _cursorIndexOfImageThumbnail = CursorUtil.getColumnIndex(cursor, "imageThumbnail");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "imageUrl");
    final int _cursorIndexOfDisplayPosition = CursorUtil.getColumnIndex(cursor, "displayPosition");
    final Integer _tmpId;
    // A missing column and a SQL NULL both give null. For `SELECT id, title FROM
    // SubIssuesSolution`, only id and title are filled in and the other nine fields stay null.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final Integer _tmpCategoryIssueId;
    if (_cursorIndexOfCategoryIssueId == -1 || cursor.isNull(_cursorIndexOfCategoryIssueId)) {
      _tmpCategoryIssueId = null;
    } else {
      _tmpCategoryIssueId = cursor.getInt(_cursorIndexOfCategoryIssueId);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpSubTitle;
    if (_cursorIndexOfSubTitle == -1 || cursor.isNull(_cursorIndexOfSubTitle)) {
      _tmpSubTitle = null;
    } else {
      _tmpSubTitle = cursor.getString(_cursorIndexOfSubTitle);
    }
    final String _tmpInstructions;
    if (_cursorIndexOfInstructions == -1 || cursor.isNull(_cursorIndexOfInstructions)) {
      _tmpInstructions = null;
    } else {
      _tmpInstructions = cursor.getString(_cursorIndexOfInstructions);
    }
    final String _tmpAssetLabel;
    if (_cursorIndexOfAssetLabel == -1 || cursor.isNull(_cursorIndexOfAssetLabel)) {
      _tmpAssetLabel = null;
    } else {
      _tmpAssetLabel = cursor.getString(_cursorIndexOfAssetLabel);
    }
    final String _tmpVideo;
    if (_cursorIndexOfVideo == -1 || cursor.isNull(_cursorIndexOfVideo)) {
      _tmpVideo = null;
    } else {
      _tmpVideo = cursor.getString(_cursorIndexOfVideo);
    }
    final String _tmpVideoDuration;
    if (_cursorIndexOfVideoDuration == -1 || cursor.isNull(_cursorIndexOfVideoDuration)) {
      _tmpVideoDuration = null;
    } else {
      _tmpVideoDuration = cursor.getString(_cursorIndexOfVideoDuration);
    }
    final String _tmpImageThumbnail;
    if (_cursorIndexOfImageThumbnail == -1 || cursor.isNull(_cursorIndexOfImageThumbnail)) {
      _tmpImageThumbnail = null;
    } else {
      _tmpImageThumbnail = cursor.getString(_cursorIndexOfImageThumbnail);
    }
    final String _tmpImageUrl;
    if (_cursorIndexOfImageUrl == -1 || cursor.isNull(_cursorIndexOfImageUrl)) {
      _tmpImageUrl = null;
    } else {
      _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
    }
    final Integer _tmpDisplayPosition;
    if (_cursorIndexOfDisplayPosition == -1 || cursor.isNull(_cursorIndexOfDisplayPosition)) {
      _tmpDisplayPosition = null;
    } else {
      _tmpDisplayPosition = cursor.getInt(_cursorIndexOfDisplayPosition);
    }
    // The argument order must match the SubIssuesSolution constructor's parameter order, since
    // several neighbouring parameters share a type and a swap would still compile.
    final SubIssuesSolution _result = new SubIssuesSolution(_tmpId, _tmpCategoryIssueId, _tmpTitle, _tmpSubTitle, _tmpInstructions, _tmpAssetLabel, _tmpVideo, _tmpVideoDuration, _tmpImageThumbnail, _tmpImageUrl, _tmpDisplayPosition);
    return _result;
  }
}
