package com.obbetia.haveanissue.roomdb.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

interface BaseDao<T> {
    /**
     * REPLACE removes a row with a clashing primary key before inserting, so reusing an existing
     * id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(obj: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Delete
    fun delete(obj: T)

    @Delete
    fun delete(obj: List<T>)

    @Update
    fun update(obj: T)

    /**
     * Raw queries are checked only at runtime; the returned columns must map onto T.
     */
    @RawQuery
    fun findAll(query: SupportSQLiteQuery): List<T>?

    @RawQuery
    fun find(query: SupportSQLiteQuery): T?

    @RawQuery
    fun count(query: SupportSQLiteQuery): Int

    @RawQuery
    fun deleteAll(query: SupportSQLiteQuery): T
}
