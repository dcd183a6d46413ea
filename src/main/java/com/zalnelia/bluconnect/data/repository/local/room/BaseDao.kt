/*
 * Declares Room insert, update and delete operations shared by any entity type T, with inserts set
 * to skip rows that clash on a constraint instead of failing. The upsert methods build on this:
 * they insert first and pass only the rows Room reported as skipped to update.
 */
package com.zalnelia.bluconnect.data.repository.local.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: Array<out T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: List<T>): List<Long>

    @Update
    abstract suspend fun update(obj: T)

    @Update
    abstract suspend fun update(obj: List<T>)

    @Delete
    abstract suspend fun delete(obj: T)

    // An insert result of -1 means the row already exists, so it is updated instead
    open suspend fun upsert(obj: T) {
        if (insert(obj) == -1L)
            update(obj)
    }

    /**
     * Insert results line up with objList by index, so a -1 at index i marks objList[i] for the
     * single batched update.
     */
    open suspend fun upsert(objList: List<T>) {
        val insertResult = insert(objList)
        val updateList = mutableListOf<T>()
        insertResult.indices.forEach {
            if (insertResult[it] == -1L) {
                updateList.add(objList[it])
            }
        }

        if (updateList.isEmpty()) return

        update(updateList)
    }

}
