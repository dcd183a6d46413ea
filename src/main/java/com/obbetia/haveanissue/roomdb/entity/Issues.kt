/*
 * Maps rows of the issues table, including an image URL and a display position.
 */
package com.obbetia.haveanissue.roomdb.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only imageUrl has no default, so every constructor call must pass it, although null is accepted;
 * an id left null is assigned by SQLite when the row is inserted.
 */
@Entity(tableName = "issues")
data class Issues(
    @PrimaryKey(autoGenerate = true) @NonNull
    var id: Int? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "image_url")
    var imageUrl: String?,
    @ColumnInfo(name = "display_position")
    var displayPosition: Int? = 0,
    @ColumnInfo(name = "generation")
    var generation: String? = null,
    @ColumnInfo(name = "model")
    var model: String? = null,
    @ColumnInfo(name = "platform")
    var platform: String? = null
) {}
