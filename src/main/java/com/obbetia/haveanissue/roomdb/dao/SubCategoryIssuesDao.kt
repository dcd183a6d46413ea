/*
 * Gives Room a DAO for SubCategoryIssues that inherits every BaseDao operation.
 */
package com.obbetia.haveanissue.roomdb.dao

import androidx.room.Dao
import com.obbetia.haveanissue.roomdb.entity.SubCategoryIssues

@Dao
abstract class SubCategoryIssuesDao : BaseDao<SubCategoryIssues>
