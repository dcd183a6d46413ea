/*
 * Maps rows of the category table; no foreign key is declared, so issueId is not checked against
 * the issues table.
 */
package com.obbetia.haveanissue.roomdb.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets SQLite assign the key on insert, and the empty ColumnInfo keeps the column name
 * issueId.
 */
@Entity(tableName = "category")
data class Category(
    @PrimaryKey(autoGenerate = true) @NonNull
    var id: Int? = null,
    @ColumnInfo()
    var issueId: Int? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "display_position")
    var displayPosition: Int? = 0,
    @ColumnInfo(name = "generation")
    var generation: String? = null,
    @ColumnInfo(name = "model")
    var model: String? = null,
    @ColumnInfo(name = "platform")
    var platform: String? = null
) {}
