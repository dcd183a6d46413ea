/*
 * Maps Issues objects to and from rows of the Issues table on a RoomDatabase. Write operations use
 * three adapters that the constructor builds once and reuses for every call: insert-or-replace,
 * delete by id, and update by id. Each write method opens a transaction, makes a single adapter
 * call, marks success and ends the transaction, so a failure rolls back the whole call. Read
 * methods run a caller-supplied query unchanged and turn the cursor into Issues through
 * issuesFromCursor, or into an int for count, closing the cursor every time.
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

import com.obbetia.haveanissue.roomdb.entity.Issues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IssueDao_Impl extends IssueDao {
  private final RoomDatabase db;

  /**
   * Binds the eight columns in INSERT order; a clash on the primary key or a unique value replaces
   * the existing row rather than failing.
   */
  private final EntityInsertionAdapter<Issues> issuesInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Issues> issuesDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Issues> issuesUpdateAdapter;

  public IssueDao_Impl(final RoomDatabase database) {
    this.db = database;
    this.issuesInsertionAdapter = new EntityInsertionAdapter<Issues>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Issues` (`id`,`name`,`description`,`imageUrl`,`displayPosition`,`generation`,`model`,`platform`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Issues entity) {
        // Nullable getters are tested first because unboxing a null Integer for bindLong throws
        // and bindString rejects null; absent values are written as SQL NULL. Placeholder numbers
        // 1 to 8 must keep the order of the column list, with description at 3 and imageUrl at 4.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getDisplayPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDisplayPosition());
        }
        if (entity.getGeneration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGeneration());
        }
        if (entity.getModel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModel());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlatform());
        }
      }
    };
    this.issuesDeletionAdapter = new EntityDeletionOrUpdateAdapter<Issues>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Issues` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Issues entity) {
        // Binding null here yields `id = NULL`, which SQL never treats as true, so an Issues with
        // no id deletes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.issuesUpdateAdapter = new EntityDeletionOrUpdateAdapter<Issues>(database) {
      @Override
      protected String createQuery() {
        // OR ABORT turns a constraint violation into an exception after undoing this statement's
        // changes; the exception then makes update end its transaction without marking it
        // successful.
        return "UPDATE OR ABORT `Issues` SET `id` = ?,`name` = ?,`description` = ?,`imageUrl` = ?,`displayPosition` = ?,`generation` = ?,`model` = ?,`platform` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Issues entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getDisplayPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDisplayPosition());
        }
        if (entity.getGeneration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGeneration());
        }
        if (entity.getModel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModel());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlatform());
        }
        // Placeholder 9 feeds the WHERE clause with the same id as placeholder 1, so an Issues
        // with id 12 runs SET id = 12, ... WHERE id = 12 and keeps its key; a null id matches no
        // row and updates nothing.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(Issues issues) {
    // A throw from the adapter skips setTransactionSuccessful, so endTransaction in the finally
    // block rolls the insert back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      issuesInsertionAdapter.insert(issues);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Issues> issuesList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list shares one transaction and one compiled statement: either every row is
      // written or, on any failure, none is.
      issuesInsertionAdapter.insert(issuesList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(Issues issues) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded; deleting an Issues whose id is
      // not stored has no effect and raises no error.
      issuesDeletionAdapter.handle(issues);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends Issues> issuesList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All listed Issues are removed by id inside a single transaction, so a failure partway
      // keeps every row.
      issuesDeletionAdapter.handleMultiple(issuesList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(Issues issues) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Affects only the row whose id equals this object's id; no matching row means nothing
      // changes and no error is raised.
      issuesUpdateAdapter.handle(issues);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Issues> findAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // The query is not rewritten, so whichever columns it selects are all that issuesFromCursor
    // can fill; false tells DBUtil not to copy the cursor and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // Capacity comes from the cursor's row count; with no rows the caller gets an empty list,
      // and the cursor is closed in finally even if a row fails to map.
      final List<Issues> result = new ArrayList<Issues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Issues _item = issuesFromCursor(_cursor);
        result.add(_item);
      }
      return result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Issues find(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final Issues _result;
      // Only the first row counts; extra rows are skipped and an empty cursor returns null.
      if (_cursor.moveToFirst()) {
        _result = issuesFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Issues deleteAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final Issues _result;
      // Follows the same path as find: it runs the supplied query and returns its first row as
      // Issues, or null when there is none.
      if (_cursor.moveToFirst()) {
        _result = issuesFromCursor(_cursor);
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
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final int _result;
      // Takes column 0 of the first row as an int, so the query has to put a number such as
      // COUNT(*) first; with no rows the result is 0.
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

  /**
   * Every column is a plain integer or text value, so no type converter is required and the list
   * is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one Issues from the row the cursor already points at. Each column is looked up by name,
   * so a query may select columns in any order or omit some; an omitted column (index -1) and an
   * SQL NULL both become null. Example: SELECT id, description with row (7, 'Screen flickers')
   * gives id 7, description Screen flickers, name, imageUrl and the rest null.
   */
  private Issues issuesFromCursor(final Cursor cursor) {
    final Integer _tmpId;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpName;
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpDescription;
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpImageUrl;
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "imageUrl");
    if (_cursorIndexOfImageUrl == -1 || cursor.isNull(_cursorIndexOfImageUrl)) {
      _tmpImageUrl = null;
    } else {
      _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
    }
    final Integer _tmpDisplayPosition;
    final int _cursorIndexOfDisplayPosition = CursorUtil.getColumnIndex(cursor, "displayPosition");
    if (_cursorIndexOfDisplayPosition == -1 || cursor.isNull(_cursorIndexOfDisplayPosition)) {
      _tmpDisplayPosition = null;
    } else {
      _tmpDisplayPosition = cursor.getInt(_cursorIndexOfDisplayPosition);
    }
    final String _tmpGeneration;
    final int _cursorIndexOfGeneration = CursorUtil.getColumnIndex(cursor, "generation");
    if (_cursorIndexOfGeneration == -1 || cursor.isNull(_cursorIndexOfGeneration)) {
      _tmpGeneration = null;
    } else {
      _tmpGeneration = cursor.getString(_cursorIndexOfGeneration);
    }
    final String _tmpModel;
    final int _cursorIndexOfModel = CursorUtil.getColumnIndex(cursor, "model");
    if (_cursorIndexOfModel == -1 || cursor.isNull(_cursorIndexOfModel)) {
      _tmpModel = null;
    } else {
      _tmpModel = cursor.getString(_cursorIndexOfModel);
    }
    final String _tmpPlatform;
    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(cursor, "platform");
    if (_cursorIndexOfPlatform == -1 || cursor.isNull(_cursorIndexOfPlatform)) {
      _tmpPlatform = null;
    } else {
      _tmpPlatform = cursor.getString(_cursorIndexOfPlatform);
    }
    return new Issues(_tmpId,_tmpName,_tmpDescription,_tmpImageUrl,_tmpDisplayPosition,_tmpGeneration,_tmpModel,_tmpPlatform);
  }
}
