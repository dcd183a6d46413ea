/*
 * Stores and reads paired-device rows in the `_device` SQLite table through Room, mapping each row
 * to and from a DeviceEntity. The constructor builds every SQL statement once: insert, update and
 * delete adapters bind whole entities, and shared statements update rows matched by MAC address or
 * update every row. Each write method runs its SQL inside one database transaction on Room's
 * coroutine executor, so a failure leaves no partial change. The read methods turn cursor rows
 * back into entities through the same model-name and date conversions the writes use, and
 * allDevices re-runs its query whenever the table changes.
 */
package com.zalnelia.bluconnect.data.repository.local.room.device;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnelia.bluconnect.BluArmorModel;
import com.zalnelia.bluconnect.data.repository.local.room.typeConverter.DateTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class DeviceDao_Impl extends DeviceDao {
  /**
   * Database that every adapter and statement in this class is bound to and that opens the
   * transactions around each write.
   */
  private final RoomDatabase db;

  /**
   * Used only by the single-entity insert: on a constraint conflict the statement fails and the
   * surrounding transaction rolls back.
   */
  private final EntityInsertionAdapter<DeviceEntity> insertionAdapterOrAbort;

  /**
   * Used by the list and array inserts: a row that hits a constraint is skipped and the remaining
   * rows are still written.
   */
  private final EntityInsertionAdapter<DeviceEntity> insertionAdapterOrIgnore;

  /**
   * Deletes by primary key only, so the other fields of the entity passed in play no part in
   * matching.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> deletionAdapter;

  /**
   * Rewrites all eight columns of the row whose id matches the entity, aborting on a constraint
   * conflict.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> updateAdapter;

  /**
   * Converts the entity's Date to and from the Long stored in `lastConnTime`; the bind and read
   * code both call it directly.
   */
  private final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  /**
   * Shared statements are compiled once and reused across calls; each caller must acquire one and
   * release it afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement markAsDeletedStatement;

  private final SharedSQLiteStatement markActiveStatement;

  private final SharedSQLiteStatement markInactiveStatement;

  private final SharedSQLiteStatement markAllInactiveStatement;

  /**
   * Builds each adapter and statement against the same database; the SQL itself is only prepared
   * later, when an adapter or statement is first used.
   */
  public DeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOrAbort = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is stored with a NULL id,
        // letting SQLite pick the id if `id` is an integer primary key; an id of 5 is stored as 5.
        return "INSERT OR ABORT INTO `_device` (`id`,`name`,`serialNo`,`macAddress`,`model`,`lastConnTime`,`active`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceEntity entity) {
        // Parameters are bound in the same order as the column list above, index 1 to 8; adding a
        // column means changing the SQL and this order together.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSerialNo());
        statement.bindString(4, entity.getMacAddress());
        // The model is stored as its enum constant's name, so renaming a constant leaves older
        // rows that the read methods can no longer map.
        statement.bindString(5, __BluArmorModel_enumToString(entity.getModel()));
        // When the converter gives null, NULL is bound so the column holds SQL NULL rather than a
        // number.
        final Long _tmp = dateTypeConverter.toTimestamp(entity.getLastConnectionTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // Booleans are stored as 1 for true and 0 for false, matching the `IS 0` and `IS 1`
        // filters used by the queries.
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
      }
    };
    this.insertionAdapterOrIgnore = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column binding as the abort adapter; only the conflict rule differs, so both bind
        // bodies must be kept in step.
        return "INSERT OR IGNORE INTO `_device` (`id`,`name`,`serialNo`,`macAddress`,`model`,`lastConnTime`,`active`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSerialNo());
        statement.bindString(4, entity.getMacAddress());
        statement.bindString(5, __BluArmorModel_enumToString(entity.getModel()));
        final Long _tmp = dateTypeConverter.toTimestamp(entity.getLastConnectionTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The single parameter is filled from the entity's id by the bind method below.
        return "DELETE FROM `_device` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `id` appears both in SET and in WHERE; both are bound from the same getter, so this
        // update cannot move a row to a new id.
        return "UPDATE OR ABORT `_device` SET `id` = ?,`name` = ?,`serialNo` = ?,`macAddress` = ?,`model` = ?,`lastConnTime` = ?,`active` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSerialNo());
        statement.bindString(4, entity.getMacAddress());
        statement.bindString(5, __BluArmorModel_enumToString(entity.getModel()));
        final Long _tmp = dateTypeConverter.toTimestamp(entity.getLastConnectionTime());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // Ninth parameter is the WHERE key; an id with no matching row changes nothing and raises
        // no error.
        statement.bindLong(9, entity.getId());
      }
    };
    this.markAsDeletedStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft delete: the row stays in the table but drops out of the `deleted IS 0` queries.
        // With LIKE, `%` or `_` in the argument act as wildcards and ASCII letters match
        // regardless of case.
        final String _query = "UPDATE OR ABORT _device SET deleted = 1  WHERE macAddress LIKE ?";
        return _query;
      }
    };
    this.markActiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the active flag and the connection time together, for every row whose MAC address
        // matches the second parameter.
        final String _query = "UPDATE OR ABORT _device SET active = 1, lastConnTime = ?  WHERE macAddress LIKE ?";
        return _query;
      }
    };
    this.markInactiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OR ABORT _device SET active = 0  WHERE macAddress LIKE ?";
        return _query;
      }
    };
    this.markAllInactiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row, including soft-deleted ones, gets `active = 0`.
        final String _query = "UPDATE OR ABORT _device SET active = 0";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DeviceEntity obj, final Continuation<? super Long> $completion) {
    // The `true` flag tells Room this work is a write that belongs on its transaction executor;
    // the method suspends until the callable returns.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the new row id; with nullif this is the id SQLite picked when the entity's id
          // was 0.
          final Long _result = insertionAdapterOrAbort.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          // If setTransactionSuccessful was not reached because the insert threw, ending the
          // transaction rolls the insert back and the exception reaches the caller.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DeviceEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // One id per entity, in list order; a skipped row yields -1, so for a new entity with id
          // 0 and a conflicting one the result is the new id and then -1.
          final List<Long> _result = insertionAdapterOrIgnore.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final DeviceEntity[] obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Same ignore behaviour as the list overload, with ids returned in array order.
          final List<Long> _result = insertionAdapterOrIgnore.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DeviceEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The count of deleted rows is computed but not returned, so deleting an id that is not
          // present finishes the same way as a real delete.
          deletionAdapter.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DeviceEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Rows updated are not reported; an entity whose id matches no row leaves the table
          // unchanged.
          updateAdapter.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends DeviceEntity> obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All entities are updated inside this one transaction, so an abort on any of them rolls
          // back the ones already written.
          updateAdapter.handleMultiple(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final DeviceEntity obj, final Continuation<? super Unit> $completion) {
    // Runs the DeviceDao implementation of upsert inside withTransaction, so everything it writes
    // commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> {
      return DeviceDao_Impl.super.upsert(obj, __cont);
    }, $completion);
  }

  @Override
  public Object upsert(final List<? extends DeviceEntity> objList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> {
      return DeviceDao_Impl.super.upsert(objList, __cont);
    }, $completion);
  }

  @Override
  public Object markAsDeleted(final String macAddress, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement; its parameter is bound before the transaction
        // starts.
        final SupportSQLiteStatement _stmt = markAsDeletedStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, macAddress);
        try {
          db.beginTransaction();
          try {
            // The affected-row count is ignored, so a MAC address that matches no row finishes
            // without error.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Release sits in an outer finally so the statement is returned even when the
          // transaction or the update throws.
          markAsDeletedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markActive(final String macAddress, final Date currentTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = markActiveStatement.acquire();
        int _argIndex = 1;
        // The time is bound to parameter 1 (`lastConnTime`); if the converter returns null, NULL
        // is stored, and the read methods below throw on rows whose `lastConnTime` is NULL.
        final Long _tmp = dateTypeConverter.toTimestamp(currentTime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // Parameter 2 is the LIKE pattern in the WHERE clause.
        _argIndex = 2;
        _stmt.bindString(_argIndex, macAddress);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          markActiveStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markInactive(final String macAddress, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = markInactiveStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, macAddress);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          markInactiveStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markAllInactive(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no parameters, so it is executed as acquired.
        final SupportSQLiteStatement _stmt = markAllInactiveStatement.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          markAllInactiveStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getActiveDevices(final Continuation<? super List<DeviceEntity>> $completion) {
    // `IS 1` does not filter on `deleted`, so a soft-deleted row that is still active is returned
    // here.
    final String _sql = "SELECT * FROM _device WHERE active IS 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is given to Room's execute call together with the query work, tying the query to
    // the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DeviceEntity>>() {
      @Override
      @NonNull
      public List<DeviceEntity> call() throws Exception {
        // The `false` argument is the cursor-copying flag, so rows are read straight from the live
        // cursor and no copy is made.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfLastConnectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnTime");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is sized to the row count so it does not have to grow while rows are added.
          final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSerialNo;
            _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final BluArmorModel _tmpModel;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfModel);
            // A stored name with no matching enum constant throws IllegalArgumentException and
            // ends the whole read; a NULL model column throws NullPointerException in the switch.
            _tmpModel = __BluArmorModel_stringToEnum(_tmp);
            final Date _tmpLastConnectionTime;
            final Long _tmp_1;
            // Checked first because getLong on a NULL column gives 0, which would read as a real
            // timestamp.
            if (_cursor.isNull(_cursorIndexOfLastConnectionTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastConnectionTime);
            }
            final Date _tmp_2 = dateTypeConverter.toDate(_tmp_1);
            if (_tmp_2 == null) {
              // DeviceEntity needs a non-null time, so one row with NULL `lastConnTime` makes the
              // whole query fail instead of being skipped.
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpLastConnectionTime = _tmp_2;
            }
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero value reads as true, so a stored 2 is treated the same as 1.
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item = new DeviceEntity(_tmpId,_tmpName,_tmpSerialNo,_tmpMacAddress,_tmpModel,_tmpLastConnectionTime,_tmpActive,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after a single run, as this method executes it only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DeviceEntity>> allDevices() {
    // Rows soft-deleted through markAsDeleted are left out; active and inactive devices are both
    // returned.
    final String _sql = "SELECT * FROM _device WHERE deleted IS 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches the `_device` table and re-runs the callable after each change committed to
    // it, emitting a fresh list each time.
    return CoroutinesRoom.createFlow(db, false, new String[] {"_device"}, new Callable<List<DeviceEntity>>() {
      @Override
      @NonNull
      public List<DeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfLastConnectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnTime");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSerialNo;
            _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final BluArmorModel _tmpModel;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfModel);
            _tmpModel = __BluArmorModel_stringToEnum(_tmp);
            final Date _tmpLastConnectionTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastConnectionTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastConnectionTime);
            }
            final Date _tmp_2 = dateTypeConverter.toDate(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpLastConnectionTime = _tmp_2;
            }
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item = new DeviceEntity(_tmpId,_tmpName,_tmpSerialNo,_tmpMacAddress,_tmpModel,_tmpLastConnectionTime,_tmpActive,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays alive because the flow runs the
          // callable again on each table change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query object is released only when this callable is garbage-collected, which
        // is after the flow can no longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllDevices(final Continuation<? super List<DeviceEntity>> $completion) {
    // Same query as allDevices, but run once and returned as a single list instead of a stream of
    // updates.
    final String _sql = "SELECT * FROM _device WHERE deleted IS 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DeviceEntity>>() {
      @Override
      @NonNull
      public List<DeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfLastConnectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnTime");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSerialNo;
            _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final BluArmorModel _tmpModel;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfModel);
            _tmpModel = __BluArmorModel_stringToEnum(_tmp);
            final Date _tmpLastConnectionTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastConnectionTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastConnectionTime);
            }
            final Date _tmp_2 = dateTypeConverter.toDate(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpLastConnectionTime = _tmp_2;
            }
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item = new DeviceEntity(_tmpId,_tmpName,_tmpSerialNo,_tmpMacAddress,_tmpModel,_tmpLastConnectionTime,_tmpActive,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be supplied from outside, since DateTypeConverter is created
    // in this class's own field.
    return Collections.emptyList();
  }

  /**
   * Gives the name written to the `model` column; each constant maps to exactly its own name, for
   * example S20X to "S20X".
   */
  private String __BluArmorModel_enumToString(@NonNull final BluArmorModel _value) {
    switch (_value) {
      case HALO: return "HALO";
      case HALO_OTA: return "HALO_OTA";
      case HALO_OTA_v2: return "HALO_OTA_v2";
      case S10X: return "S10X";
      case S10X_OTA: return "S10X_OTA";
      case S20X: return "S20X";
      case S20X_OTA: return "S20X_OTA";
      case OBEX: return "OBEX";
      case OBEX_OTA: return "OBEX_OTA";
      case HALO_BIT: return "HALO_BIT";
      case HALO_BIT_OTA: return "HALO_BIT_OTA";
      case C30: return "C30";
      case C30_OTA: return "C30_OTA";
      case H30: return "H30";
      case H30_OTA: return "H30_OTA";
      case MWX1: return "MWX1";
      case MWX1_OTA: return "MWX1_OTA";
      case SSH20: return "SSH20";
      case SSH20_OTA: return "SSH20_OTA";
      case HS1: return "HS1";
      case HS1_OTA: return "HS1_OTA";
      case NO_DEVICE: return "NO_DEVICE";
      // Only reachable if the enum gains a constant that is not listed above.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of the method above; the match is exact and case-sensitive, so "s20x" does not map to
   * S20X.
   */
  private BluArmorModel __BluArmorModel_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "HALO": return BluArmorModel.HALO;
      case "HALO_OTA": return BluArmorModel.HALO_OTA;
      case "HALO_OTA_v2": return BluArmorModel.HALO_OTA_v2;
      case "S10X": return BluArmorModel.S10X;
      case "S10X_OTA": return BluArmorModel.S10X_OTA;
      case "S20X": return BluArmorModel.S20X;
      case "S20X_OTA": return BluArmorModel.S20X_OTA;
      case "OBEX": return BluArmorModel.OBEX;
      case "OBEX_OTA": return BluArmorModel.OBEX_OTA;
      case "HALO_BIT": return BluArmorModel.HALO_BIT;
      case "HALO_BIT_OTA": return BluArmorModel.HALO_BIT_OTA;
      case "C30": return BluArmorModel.C30;
      case "C30_OTA": return BluArmorModel.C30_OTA;
      case "H30": return BluArmorModel.H30;
      case "H30_OTA": return BluArmorModel.H30_OTA;
      case "MWX1": return BluArmorModel.MWX1;
      case "MWX1_OTA": return BluArmorModel.MWX1_OTA;
      case "SSH20": return BluArmorModel.SSH20;
      case "SSH20_OTA": return BluArmorModel.SSH20_OTA;
      case "HS1": return BluArmorModel.HS1;
      case "HS1_OTA": return BluArmorModel.HS1_OTA;
      case "NO_DEVICE": return BluArmorModel.NO_DEVICE;
      default: {
        // Reached by any stored name not listed, which fails the read method that called it.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
