/*
 * Gives Room a DAO for SubIssuesSolution that inherits every BaseDao operation.
 */
package com.obbetia.haveanissue.roomdb.dao

import androidx.room.Dao
import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution

@Dao
abstract class SubIssuesSolutionDao : BaseDao<SubIssuesSolution>
