/*
 * Room row for one ride grid group. The table key is id, and groupId is a separate column. The row
 * also holds the active flag, member count, an optional invite code and three timestamps.
 */
package com.zalnelia.bluconnect.data.repository.local.room.ridegrid

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * groupId has no unique constraint here. A lookup by groupId with LIMIT 1 returns only one row
 * even if several rows share it.
 */
@Entity(tableName = RideGridGroupEntity.TABLE_NAME)
data class RideGridGroupEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id : String,
    @ColumnInfo(name = COLUMN_GROUP_ID) val groupId: String,
    @ColumnInfo(name = COLUMN_NAME) val name: String,
    @ColumnInfo(name = COLUMN_OWNER_ID) val ownerId: String,
    @ColumnInfo(name = COLUMN_MEMBER_COUNT) val membersCount: Long,
    @ColumnInfo(name = COLUMN_INVITE_CODE) val inviteCode: String? ,
    @ColumnInfo(name = COLUMN_ACTIVE) val active: Boolean ,
    @ColumnInfo(name = COLUMN_CREATED_AT) val createdAt: Long,
    @ColumnInfo(name = COLUMN_JOINED_AT) val joinedAt: Long,
    @ColumnInfo(name = COLUMN_SYNC_TIME) val syncTime: Long
) {
    /**
     * These compile-time constants name the table and columns. The annotations above and the DAO
     * query strings build on them, so renaming one changes both.
     */
    companion object {
        const val TABLE_NAME = "RidegridGroups"
        const val COLUMN_ID = "id"
        const val COLUMN_GROUP_ID = "groupId"
        const val COLUMN_NAME = "name"
        const val COLUMN_OWNER_ID = "ownerId"
        const val COLUMN_MEMBER_COUNT = "membersCount"
        const val COLUMN_INVITE_CODE = "inviteCode"
        const val COLUMN_ACTIVE = "active"
        const val COLUMN_CREATED_AT = "createdAt"
        const val COLUMN_JOINED_AT = "joinedAt"
        const val COLUMN_SYNC_TIME = "syncTime"
    }
}
