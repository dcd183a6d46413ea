/*
 * Builds a Room raw query that selects every row of the table named after a given class's simple
 * name, for example "SELECT * FROM Issues".
 */
package com.obbetia.haveanissue.roomdb

import androidx.sqlite.db.SimpleSQLiteQuery

object DatabaseService {
    fun getTableName(entityClass: Class<*>): String {
        return entityClass.simpleName
    }

    fun getAllDataFromRawQuery(entityClass: Class<*>): SimpleSQLiteQuery {
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM ")
            .append(getTableName(entityClass))
        return SimpleSQLiteQuery(stringBuilder.toString())
    }
}
