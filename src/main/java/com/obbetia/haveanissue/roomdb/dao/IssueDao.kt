/*
 * Gives Room a DAO for Issues that inherits every BaseDao operation.
 */
package com.obbetia.haveanissue.roomdb.dao

import androidx.room.Dao
import com.obbetia.haveanissue.roomdb.entity.Issues

@Dao
abstract class IssueDao : BaseDao<Issues>
