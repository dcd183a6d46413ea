/*
 * Maps Category objects to and from rows of the Category table on a RoomDatabase. The constructor
 * builds three statement adapters once: insert-or-replace, delete by id, and update by id. Each
 * write method wraps a single adapter call in its own transaction. Read methods run a caller-built
 * SupportSQLiteQuery as given and turn the cursor into a list, one Category, or an int, using
 * categoryFromCursor to map rows.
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

import com.obbetia.haveanissue.roomdb.entity.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryDao_Impl extends CategoryDao {
  private final RoomDatabase db;

  /**
   * Binds all seven columns in the order of its INSERT statement; a row that clashes with an
   * existing primary key or unique value replaces that row instead of raising an error.
   */
  private final EntityInsertionAdapter<Category> categoryInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Category> categoryDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Category> categoryUpdateAdapter;

  public CategoryDao_Impl(final RoomDatabase database) {
    this.db = database;
    this.categoryInsertionAdapter = new EntityInsertionAdapter<Category>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Category` (`id`,`issueId`,`name`,`displayPosition`,`generation`,`model`,`platform`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        // Each getter is checked before binding because unboxing a null Integer for bindLong would
        // throw and bindString rejects null; a null field is stored as SQL NULL instead.
        // Placeholder numbers 1 to 7 must keep matching the column list.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getIssueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getIssueId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDisplayPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getDisplayPosition());
        }
        if (entity.getGeneration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGeneration());
        }
        if (entity.getModel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModel());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlatform());
        }
      }
    };
    this.categoryDeletionAdapter = new EntityDeletionOrUpdateAdapter<Category>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Category` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        // A null id is still bound, and since `id = NULL` is never true in SQL, such a Category
        // deletes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.categoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<Category>(database) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement, undo its own changes and
        // surface as an exception, which then rolls back the transaction opened in update.
        return "UPDATE OR ABORT `Category` SET `id` = ?,`issueId` = ?,`name` = ?,`displayPosition` = ?,`generation` = ?,`model` = ?,`platform` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getIssueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getIssueId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDisplayPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getDisplayPosition());
        }
        if (entity.getGeneration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGeneration());
        }
        if (entity.getModel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModel());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlatform());
        }
        // The id is bound again for the WHERE clause; both values come from the same getter, so a
        // Category with id 5 runs SET id = 5, ... WHERE id = 5, rewriting the id with its own
        // value.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(Category category) {
    // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally block rolls it back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      categoryInsertionAdapter.insert(category);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Category> categories) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every row goes through the same compiled statement inside one transaction, so one failing
      // row leaves none of the list committed.
      categoryInsertionAdapter.insert(categories);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(Category category) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here; a Category whose id
      // matches no row simply removes nothing.
      categoryDeletionAdapter.handle(category);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends Category> categories) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      categoryDeletionAdapter.handleMultiple(categories);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(Category category) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      categoryUpdateAdapter.handle(category);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Category> findAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // The query runs exactly as the caller built it, so its SELECT decides which columns
    // categoryFromCursor can fill; false asks DBUtil not to copy the cursor and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // The list is presized to the row count and comes back empty, not null, when nothing
      // matches; the finally block closes the cursor even if mapping throws.
      final List<Category> result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item = categoryFromCursor(_cursor);
        result.add(_item);
      }
      return result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Category find(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final Category _result;
      // Only the first row is mapped and later rows are ignored; an empty result gives null, so
      // callers must check.
      if (_cursor.moveToFirst()) {
        _result = categoryFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Category deleteAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final Category _result;
      // Same read path as find: the first row of the given query, if any, becomes the returned
      // Category, otherwise null.
      if (_cursor.moveToFirst()) {
        _result = categoryFromCursor(_cursor);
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
      // Reads column 0 of the first row, so the query must select one number first, such as
      // COUNT(*); an empty result counts as 0.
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
   * No type converters are needed because every field maps straight to an SQLite integer or text
   * value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the cursor's current row, which the caller must already have positioned. Columns are
   * found by name, so their order in the query does not matter, and a column the query did not
   * select (index -1) becomes null just like an SQL NULL. Example: SELECT id, name with row (3,
   * 'Battery') gives id 3, name Battery, all other fields null.
   */
  private Category categoryFromCursor(final Cursor cursor) {
    final Integer _tmpId;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final Integer _tmpIssueId;
    final int _cursorIndexOfIssueId = CursorUtil.getColumnIndex(cursor, "issueId");
    if (_cursorIndexOfIssueId == -1 || cursor.isNull(_cursorIndexOfIssueId)) {
      _tmpIssueId = null;
    } else {
      _tmpIssueId = cursor.getInt(_cursorIndexOfIssueId);
    }
    final String _tmpName;
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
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
    return new Category(_tmpId,_tmpIssueId,_tmpName,_tmpDisplayPosition,_tmpGeneration,_tmpModel,_tmpPlatform);
  }
}
