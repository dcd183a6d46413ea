/*
 * Maps rows of the subcategory_issues table, each holding a question and linked to one category
 * through category_id.
 */
package com.obbetia.haveanissue.roomdb.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The foreign key ties category_id to category.id, and a null category_id passes the check under
 * SQL rules.
 */
@Entity(
    tableName = "subcategory_issues",
    foreignKeys = [
        ForeignKey(
            entity = Category::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("category_id")
        )
    ]
)
/**
 * category_id is indexed so that lookups by category, and checks when a category row changes, need
 * not scan the whole table.
 */
data class SubCategoryIssues(
    @PrimaryKey(autoGenerate = true) @NonNull
    var id: Int? = null,
    @ColumnInfo(index = true, name = "category_id")
    var categoryId: Int? = null,
    @ColumnInfo(name = "question")
    var question: String? = null,
    @ColumnInfo(name = "display_position")
    var displayPosition: Int? = 0,
    @ColumnInfo(name = "generation")
    var generation: String? = null,
    @ColumnInfo(name = "model")
    var model: String? = null,
    @ColumnInfo(name = "platform")
    var platform: String? = null
) {}
