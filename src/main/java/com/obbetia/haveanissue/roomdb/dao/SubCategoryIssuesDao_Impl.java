/*
 * Implements SubCategoryIssuesDao on top of a RoomDatabase. The constructor builds three statement
 * adapters once, and they turn a SubCategoryIssues object into a bound INSERT OR REPLACE, a DELETE
 * by id or an UPDATE by id. Each write method runs its adapter inside a transaction that is
 * committed only if the adapter call returns without throwing. The read methods run a query
 * supplied by the caller and map rows back through one shared cursor converter, which finds
 * columns by name so a query may select fewer columns. Every public method first calls
 * assertNotSuspendingTransaction before it touches the database.
 */
package com.obbetia.haveanissue.roomdb.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obbetia.haveanissue.roomdb.entity.SubCategoryIssues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubCategoryIssuesDao_Impl extends SubCategoryIssuesDao {
  private final RoomDatabase __db;

  /**
   * Because of OR REPLACE, inserting a row whose id already exists replaces the stored row instead
   * of failing on the conflict.
   */
  private final EntityInsertionAdapter<SubCategoryIssues> __insertionAdapterOfSubCategoryIssues;

  private final EntityDeletionOrUpdateAdapter<SubCategoryIssues> __deletionAdapterOfSubCategoryIssues;

  private final EntityDeletionOrUpdateAdapter<SubCategoryIssues> __updateAdapterOfSubCategoryIssues;

  public SubCategoryIssuesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategoryIssues = new EntityInsertionAdapter<SubCategoryIssues>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The seven placeholders are bound by position in bind below, so their order must match
        // this column list.
        return "INSERT OR REPLACE INTO `SubCategoryIssues` (`id`,`categoryId`,`question`,`displayPosition`,`generation`,`model`,`platform`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubCategoryIssues entity) {
        // Each nullable getter is checked first because passing a null Integer to bindLong would
        // unbox it and throw NullPointerException, so a null field is stored as SQL NULL instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCategoryId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestion());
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
    this.__deletionAdapterOfSubCategoryIssues = new EntityDeletionOrUpdateAdapter<SubCategoryIssues>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is matched, so the other fields of the passed object are ignored; a null id
        // binds NULL, and `id = NULL` matches no row.
        return "DELETE FROM `SubCategoryIssues` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubCategoryIssues entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfSubCategoryIssues = new EntityDeletionOrUpdateAdapter<SubCategoryIssues>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are eight placeholders: the first seven set every column, and the eighth is the
        // WHERE id, so the id column is rewritten with its own value. With OR ABORT, a constraint
        // conflict throws, and the surrounding transaction is not committed.
        return "UPDATE OR ABORT `SubCategoryIssues` SET `id` = ?,`categoryId` = ?,`question` = ?,`displayPosition` = ?,`generation` = ?,`model` = ?,`platform` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubCategoryIssues entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCategoryId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestion());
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
        // Binding the id again fills the WHERE placeholder; if it were left unbound it would be
        // NULL, and the update would touch no row.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(@NonNull final SubCategoryIssues subCategoryIssue) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategoryIssues.insert(subCategoryIssue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(@NonNull final List<? extends SubCategoryIssues> subCategoryIssues) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted in the same transaction, so a failure on the third of five rows
      // also undoes the first two.
      __insertionAdapterOfSubCategoryIssues.insert(subCategoryIssues);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(@NonNull final SubCategoryIssues cardType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is dropped here, so deleting an object
      // whose id is not stored is not an error.
      __deletionAdapterOfSubCategoryIssues.handle(cardType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(@NonNull final List<? extends SubCategoryIssues> cardType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the single-row DELETE once per element, all inside this one
      // transaction.
      __deletionAdapterOfSubCategoryIssues.handleMultiple(cardType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(@NonNull final SubCategoryIssues cardType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict throws out of handle before setTransactionSuccessful, so the update
      // is rolled back.
      __updateAdapterOfSubCategoryIssues.handle(cardType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  @Override
  public List<SubCategoryIssues> findAll(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal, and outside any
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the row count up front; an empty result gives an empty list, never
      // null.
      final List<SubCategoryIssues> _result = new ArrayList<SubCategoryIssues>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubCategoryIssues _item;
        _item = __entityCursorConverter_comAtherHaveanissueRoomdbEntitySubCategoryIssues(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Nullable
  @Override
  public SubCategoryIssues find(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final SubCategoryIssues _result;
      // Only the first row is mapped and any further rows are ignored; with no rows the method
      // returns null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comAtherHaveanissueRoomdbEntitySubCategoryIssues(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Nullable
  @Override
  public SubCategoryIssues deleteAll(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Like find, this runs the caller's query outside a transaction and maps only the first row,
    // or returns null when there are no rows.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final SubCategoryIssues _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comAtherHaveanissueRoomdbEntitySubCategoryIssues(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int count(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // The count is read from column 0 of the first row; for example, SELECT COUNT(*) yields one
      // row holding the count, while a query that returns no rows gives 0.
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
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @NonNull
  private SubCategoryIssues __entityCursorConverter_comAtherHaveanissueRoomdbEntitySubCategoryIssues(
      @NonNull final Cursor cursor) {
    // getColumnIndex returns -1 when the query did not select that column, and the matching field
    // is then left null. For example, with "SELECT id, question FROM SubCategoryIssues" every
    // field except id and question comes back null.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "categoryId");
    final int _cursorIndexOfQuestion = CursorUtil.getColumnIndex(cursor, "question");
    final int _cursorIndexOfDisplayPosition = CursorUtil.getColumnIndex(cursor, "displayPosition");
    final int _cursorIndexOfGeneration = CursorUtil.getColumnIndex(cursor, "generation");
    final int _cursorIndexOfModel = CursorUtil.getColumnIndex(cursor, "model");
    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndex(cursor, "platform");
    final Integer _tmpId;
    // The isNull check comes before getInt because an int cannot hold NULL; this keeps a stored
    // NULL apart from a stored 0.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final Integer _tmpCategoryId;
    if (_cursorIndexOfCategoryId == -1 || cursor.isNull(_cursorIndexOfCategoryId)) {
      _tmpCategoryId = null;
    } else {
      _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
    }
    final String _tmpQuestion;
    if (_cursorIndexOfQuestion == -1 || cursor.isNull(_cursorIndexOfQuestion)) {
      _tmpQuestion = null;
    } else {
      _tmpQuestion = cursor.getString(_cursorIndexOfQuestion);
    }
    final Integer _tmpDisplayPosition;
    if (_cursorIndexOfDisplayPosition == -1 || cursor.isNull(_cursorIndexOfDisplayPosition)) {
      _tmpDisplayPosition = null;
    } else {
      _tmpDisplayPosition = cursor.getInt(_cursorIndexOfDisplayPosition);
    }
    final String _tmpGeneration;
    if (_cursorIndexOfGeneration == -1 || cursor.isNull(_cursorIndexOfGeneration)) {
      _tmpGeneration = null;
    } else {
      _tmpGeneration = cursor.getString(_cursorIndexOfGeneration);
    }
    final String _tmpModel;
    if (_cursorIndexOfModel == -1 || cursor.isNull(_cursorIndexOfModel)) {
      _tmpModel = null;
    } else {
      _tmpModel = cursor.getString(_cursorIndexOfModel);
    }
    final String _tmpPlatform;
    if (_cursorIndexOfPlatform == -1 || cursor.isNull(_cursorIndexOfPlatform)) {
      _tmpPlatform = null;
    } else {
      _tmpPlatform = cursor.getString(_cursorIndexOfPlatform);
    }
    // The values are passed by position, so their order must match the parameters of the
    // SubCategoryIssues constructor.
    return new SubCategoryIssues(_tmpId,_tmpCategoryId,_tmpQuestion,_tmpDisplayPosition,_tmpGeneration,_tmpModel,_tmpPlatform);
  }
}
