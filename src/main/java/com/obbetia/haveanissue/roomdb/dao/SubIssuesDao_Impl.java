/*
 * Stores and reads SubIssues rows in a Room database. Three statement adapters are built once in
 * the constructor over the shared database. They turn an entity's thirteen getters into bound
 * parameters for insert, delete and update, and each write method wraps its adapter call in its
 * own transaction. The read methods take a caller-built SupportSQLiteQuery, run it outside any
 * transaction, and either map rows to entities through one shared cursor mapper or read a single
 * integer. Writes bind parameters by 1-based position, while the mapper reads columns by name, so
 * the column names are what keep the two sides in step.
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

import com.obbetia.haveanissue.roomdb.entity.SubIssues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SubIssuesDao_Impl extends SubIssuesDao {
  /**
   * Shared by all three adapters and every DAO method, so every statement and transaction here
   * runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Holds a statement that is compiled once and reused for every insert call, including each
   * element of a list insert.
   */
  private final EntityInsertionAdapter<SubIssues> __insertionAdapterOfSubIssues;

  private final EntityDeletionOrUpdateAdapter<SubIssues> __deletionAdapterOfSubIssues;

  private final EntityDeletionOrUpdateAdapter<SubIssues> __updateAdapterOfSubIssues;

  /**
   * All three adapters are created eagerly here, so their SQL strings are fixed for the life of
   * this DAO.
   */
  public SubIssuesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubIssues = new EntityInsertionAdapter<SubIssues>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a unique constraint
        // removes that row first, so inserting an entity with an id already stored overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `SubIssues` (`id`,`categoryIssueId`,`question`,`solutionIntroduction`,`subSubCategory`,`additionalDirectionsInfo`,`feedbackCollectionLabel`,`scheduleServiceInfo`,`scheduleServiceLinkLabel`,`scheduleServiceLinkURL`,`scheduleServiceIcon`,`scheduleServiceType`,`displayPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes are 1-based and must follow the column order in the INSERT string above;
      // swapping two binds would silently store values in the wrong columns.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SubIssues value) {
        // Getters return boxed values, so each one is checked for null and bound as SQL NULL
        // rather than unboxed, which would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id is unboxed and widened to long for bindLong; for example, id 7 is bound
          // as 7L.
          stmt.bindLong(1, value.getId());
        }
        if (value.getCategoryIssueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCategoryIssueId());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestion());
        }
        if (value.getSolutionIntroduction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSolutionIntroduction());
        }
        if (value.getSubSubCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubSubCategory());
        }
        if (value.getAdditionalDirectionsInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdditionalDirectionsInfo());
        }
        if (value.getFeedbackCollectionLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFeedbackCollectionLabel());
        }
        if (value.getScheduleServiceInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScheduleServiceInfo());
        }
        if (value.getScheduleServiceLinkLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScheduleServiceLinkLabel());
        }
        if (value.getScheduleServiceLinkURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getScheduleServiceLinkURL());
        }
        if (value.getScheduleServiceIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScheduleServiceIcon());
        }
        if (value.getScheduleServiceType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScheduleServiceType());
        }
        if (value.getDisplayPosition() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDisplayPosition());
        }
      }
    };
    this.__deletionAdapterOfSubIssues = new EntityDeletionOrUpdateAdapter<SubIssues>(__db) {
      @Override
      protected String createQuery() {
        // Only the id identifies the row, so the entity's other fields play no part in a delete.
        return "DELETE FROM `SubIssues` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SubIssues value) {
        // An entity whose id is null binds NULL, and because `id = NULL` is never true in SQL,
        // that delete matches no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSubIssues = new EntityDeletionOrUpdateAdapter<SubIssues>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail the statement and undo it, unlike the insert,
        // which replaces.
        return "UPDATE OR ABORT `SubIssues` SET `id` = ?,`categoryIssueId` = ?,`question` = ?,`solutionIntroduction` = ?,`subSubCategory` = ?,`additionalDirectionsInfo` = ?,`feedbackCollectionLabel` = ?,`scheduleServiceInfo` = ?,`scheduleServiceLinkLabel` = ?,`scheduleServiceLinkURL` = ?,`scheduleServiceIcon` = ?,`scheduleServiceType` = ?,`displayPosition` = ? WHERE `id` = ?";
      }

      // Binds 1 to 13 follow the SET list in the same order as the insert; bind 14 feeds the WHERE
      // clause.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SubIssues value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCategoryIssueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCategoryIssueId());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestion());
        }
        if (value.getSolutionIntroduction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSolutionIntroduction());
        }
        if (value.getSubSubCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubSubCategory());
        }
        if (value.getAdditionalDirectionsInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdditionalDirectionsInfo());
        }
        if (value.getFeedbackCollectionLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFeedbackCollectionLabel());
        }
        if (value.getScheduleServiceInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScheduleServiceInfo());
        }
        if (value.getScheduleServiceLinkLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScheduleServiceLinkLabel());
        }
        if (value.getScheduleServiceLinkURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getScheduleServiceLinkURL());
        }
        if (value.getScheduleServiceIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScheduleServiceIcon());
        }
        if (value.getScheduleServiceType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScheduleServiceType());
        }
        if (value.getDisplayPosition() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDisplayPosition());
        }
        // The WHERE value comes from the same getter as the SET id, so the row is found by the
        // entity's own id. For example, an entity with id 5 runs SET id = 5 … WHERE id = 5, and if
        // no row has id 5 nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final SubIssues entity) {
    // Room check that stops this blocking write from running inside a suspending transaction on
    // the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      __insertionAdapterOfSubIssues.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed; it commits only if
      // marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SubIssues> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on, say, the third of five entities
      // also undoes the first two.
      __insertionAdapterOfSubIssues.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubIssues entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter returns the number of rows affected, but this method discards it, so callers
      // cannot tell whether a row matched.
      __deletionAdapterOfSubIssues.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SubIssues> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by id within one transaction; entities that match no row are simply
      // passed over.
      __deletionAdapterOfSubIssues.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SubIssues entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose id equals the entity's id; the result count is discarded here too.
      __updateAdapterOfSubIssues.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SubIssues> findAll(final SupportSQLiteQuery query) {
    // Reads are not wrapped in a transaction; each uses only the given query.
    __db.assertNotSuspendingTransaction();
    // Runs the caller's query on the shared database without copying the cursor and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized by the row count up front. A query with no rows yields an empty list, never null.
      final List<SubIssues> _result = new ArrayList<SubIssues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubIssues _item;
        _item = __entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even when mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  public SubIssues find(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only the first row is mapped; a query returning several rows gives the first one and
      // ignores the rest, and no rows gives null.
      if(_cursor.moveToFirst()) {
        return __entityFromCursor(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public SubIssues deleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Runs whatever query is passed in and maps its first row, exactly like find, returning null
      // when the result is empty.
      if(_cursor.moveToFirst()) {
        return __entityFromCursor(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int count(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        // Reads column 0 of the first row, so the query must put the number first, as in SELECT
        // COUNT(*) FROM SubIssues; an empty result returns 0.
        return _cursor.getInt(0);
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps directly to Integer or String, so no type
    // converters are needed.
    return Collections.emptyList();
  }

  /**
   * Turns the cursor's current row into a SubIssues object; callers must have moved the cursor
   * onto a row first.
   */
  private SubIssues __entityFromCursor(final Cursor _cursor) {
    final SubIssues _entity;
    final Integer _tmpId;
    // Columns are found by name, so the query may list them in any order or leave some out.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    // A missing column (index -1) and a stored NULL both become null. For example, SELECT id,
    // question FROM SubIssues yields entities with only id and question set and the other eleven
    // fields null.
    if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      // getInt reads the stored integer, which narrows it back to the int range used when binding.
      _tmpId = _cursor.getInt(_cursorIndexOfId);
    }
    final Integer _tmpCategoryIssueId;
    final int _cursorIndexOfCategoryIssueId = CursorUtil.getColumnIndex(_cursor, "categoryIssueId");
    if (_cursorIndexOfCategoryIssueId == -1 || _cursor.isNull(_cursorIndexOfCategoryIssueId)) {
      _tmpCategoryIssueId = null;
    } else {
      _tmpCategoryIssueId = _cursor.getInt(_cursorIndexOfCategoryIssueId);
    }
    final String _tmpQuestion;
    final int _cursorIndexOfQuestion = CursorUtil.getColumnIndex(_cursor, "question");
    if (_cursorIndexOfQuestion == -1 || _cursor.isNull(_cursorIndexOfQuestion)) {
      _tmpQuestion = null;
    } else {
      _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
    }
    final String _tmpSolutionIntroduction;
    final int _cursorIndexOfSolutionIntroduction = CursorUtil.getColumnIndex(_cursor, "solutionIntroduction");
    if (_cursorIndexOfSolutionIntroduction == -1 || _cursor.isNull(_cursorIndexOfSolutionIntroduction)) {
      _tmpSolutionIntroduction = null;
    } else {
      _tmpSolutionIntroduction = _cursor.getString(_cursorIndexOfSolutionIntroduction);
    }
    final String _tmpSubSubCategory;
    final int _cursorIndexOfSubSubCategory = CursorUtil.getColumnIndex(_cursor, "subSubCategory");
    if (_cursorIndexOfSubSubCategory == -1 || _cursor.isNull(_cursorIndexOfSubSubCategory)) {
      _tmpSubSubCategory = null;
    } else {
      _tmpSubSubCategory = _cursor.getString(_cursorIndexOfSubSubCategory);
    }
    final String _tmpAdditionalDirectionsInfo;
    final int _cursorIndexOfAdditionalDirectionsInfo = CursorUtil.getColumnIndex(_cursor, "additionalDirectionsInfo");
    if (_cursorIndexOfAdditionalDirectionsInfo == -1 || _cursor.isNull(_cursorIndexOfAdditionalDirectionsInfo)) {
      _tmpAdditionalDirectionsInfo = null;
    } else {
      _tmpAdditionalDirectionsInfo = _cursor.getString(_cursorIndexOfAdditionalDirectionsInfo);
    }
    final String _tmpFeedbackCollectionLabel;
    final int _cursorIndexOfFeedbackCollectionLabel = CursorUtil.getColumnIndex(_cursor, "feedbackCollectionLabel");
    if (_cursorIndexOfFeedbackCollectionLabel == -1 || _cursor.isNull(_cursorIndexOfFeedbackCollectionLabel)) {
      _tmpFeedbackCollectionLabel = null;
    } else {
      _tmpFeedbackCollectionLabel = _cursor.getString(_cursorIndexOfFeedbackCollectionLabel);
    }
    final String _tmpScheduleServiceInfo;
    final int _cursorIndexOfScheduleServiceInfo = CursorUtil.getColumnIndex(_cursor, "scheduleServiceInfo");
    if (_cursorIndexOfScheduleServiceInfo == -1 || _cursor.isNull(_cursorIndexOfScheduleServiceInfo)) {
      _tmpScheduleServiceInfo = null;
    } else {
      _tmpScheduleServiceInfo = _cursor.getString(_cursorIndexOfScheduleServiceInfo);
    }
    final String _tmpScheduleServiceLinkLabel;
    final int _cursorIndexOfScheduleServiceLinkLabel = CursorUtil.getColumnIndex(_cursor, "scheduleServiceLinkLabel");
    if (_cursorIndexOfScheduleServiceLinkLabel == -1 || _cursor.isNull(_cursorIndexOfScheduleServiceLinkLabel)) {
      _tmpScheduleServiceLinkLabel = null;
    } else {
      _tmpScheduleServiceLinkLabel = _cursor.getString(_cursorIndexOfScheduleServiceLinkLabel);
    }
    final String _tmpScheduleServiceLinkURL;
    final int _cursorIndexOfScheduleServiceLinkURL = CursorUtil.getColumnIndex(_cursor, "scheduleServiceLinkURL");
    if (_cursorIndexOfScheduleServiceLinkURL == -1 || _cursor.isNull(_cursorIndexOfScheduleServiceLinkURL)) {
      _tmpScheduleServiceLinkURL = null;
    } else {
      _tmpScheduleServiceLinkURL = _cursor.getString(_cursorIndexOfScheduleServiceLinkURL);
    }
    final String _tmpScheduleServiceIcon;
    final int _cursorIndexOfScheduleServiceIcon = CursorUtil.getColumnIndex(_cursor, "scheduleServiceIcon");
    if (_cursorIndexOfScheduleServiceIcon == -1 || _cursor.isNull(_cursorIndexOfScheduleServiceIcon)) {
      _tmpScheduleServiceIcon = null;
    } else {
      _tmpScheduleServiceIcon = _cursor.getString(_cursorIndexOfScheduleServiceIcon);
    }
    final String _tmpScheduleServiceType;
    final int _cursorIndexOfScheduleServiceType = CursorUtil.getColumnIndex(_cursor, "scheduleServiceType");
    if (_cursorIndexOfScheduleServiceType == -1 || _cursor.isNull(_cursorIndexOfScheduleServiceType)) {
      _tmpScheduleServiceType = null;
    } else {
      _tmpScheduleServiceType = _cursor.getString(_cursorIndexOfScheduleServiceType);
    }
    final Integer _tmpDisplayPosition;
    final int _cursorIndexOfDisplayPosition = CursorUtil.getColumnIndex(_cursor, "displayPosition");
    if (_cursorIndexOfDisplayPosition == -1 || _cursor.isNull(_cursorIndexOfDisplayPosition)) {
      _tmpDisplayPosition = null;
    } else {
      _tmpDisplayPosition = _cursor.getInt(_cursorIndexOfDisplayPosition);
    }
    // The constructor arguments must stay in this column order, matching the SubIssues
    // constructor's parameter order.
    _entity = new SubIssues(_tmpId,_tmpCategoryIssueId,_tmpQuestion,_tmpSolutionIntroduction,_tmpSubSubCategory,_tmpAdditionalDirectionsInfo,_tmpFeedbackCollectionLabel,_tmpScheduleServiceInfo,_tmpScheduleServiceLinkLabel,_tmpScheduleServiceLinkURL,_tmpScheduleServiceIcon,_tmpScheduleServiceType,_tmpDisplayPosition);
    return _entity;
  }
}
