/*
 * Declares log writing, with or without an explicit timestamp, reading vital entries, and
 * exporting the database or its summary.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.di.scope.AppScope

@AppScope
interface LogDataSource {

    fun log(tag: String, message: String)

    fun log(time: Long, tag: String, message: String)

    suspend fun getAllVital(): List<String>

    suspend fun getRecentVital(): String?

    fun exportDB()

    fun exportDBSummary()

}
