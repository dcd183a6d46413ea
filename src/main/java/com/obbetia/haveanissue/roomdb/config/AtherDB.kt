/*
 * Declares the Room database holding the five entity tables and exposes one DAO per table; Room
 * generates the concrete subclass and the DAO implementations.
 */
package com.obbetia.haveanissue.roomdb.config

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obbetia.haveanissue.roomdb.dao.CategoryDao
import com.obbetia.haveanissue.roomdb.dao.IssueDao
import com.obbetia.haveanissue.roomdb.dao.SubCategoryIssuesDao
import com.obbetia.haveanissue.roomdb.dao.SubIssuesDao
import com.obbetia.haveanissue.roomdb.dao.SubIssuesSolutionDao
import com.obbetia.haveanissue.roomdb.entity.Category
import com.obbetia.haveanissue.roomdb.entity.Issues
import com.obbetia.haveanissue.roomdb.entity.SubCategoryIssues
import com.obbetia.haveanissue.roomdb.entity.SubIssues
import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution

/**
 * Room compares the stored schema with this version number, so changing any listed entity means
 * raising the version and supplying a migration.
 */
@Database(
    entities = [Category::class, Issues::class, SubCategoryIssues::class, SubIssues::class, SubIssuesSolution::class],
    version = 2
)
abstract class AtherDB : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun issueDao(): IssueDao
    abstract fun subCategoryIssuesDao(): SubCategoryIssuesDao
    abstract fun subIssuesDao(): SubIssuesDao
    abstract fun subIssuesSolutionDao(): SubIssuesSolutionDao
}
