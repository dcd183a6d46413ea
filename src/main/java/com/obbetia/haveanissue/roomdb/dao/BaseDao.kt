/*
 * Defines generic create, update and delete operations shared by every entity DAO, plus raw-query
 * reads whose SQL the caller supplies.
 */
package com.obbetia.haveanissue.roomdb.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

interface BaseDao<T> {
    /**
     * With REPLACE, inserting a row whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    @Delete
    fun delete(entity: T)

    @Delete
    fun delete(entities: List<T>)

    @Update
    fun update(entity: T)

    /**
     * Raw-query methods run caller-built SQL, such as the query
     * DatabaseService.getAllDataFromRawQuery returns.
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
