/*
 * Defines the Room row for one buddy. Its key is a string id, not the MAC address, so the same MAC
 * can appear in more than one row. The column names are companion constants that the DAO splices
 * into its SQL.
 */
package com.zalnelia.bluconnect.data.repository.local.room.buddy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalnelia.bluconnect.BluArmorModel

@Entity(tableName = BuddiesEntity.TABLE_NAME)
data class BuddiesEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_NAME)
    val name: String,

    @ColumnInfo(name = COLUMN_MAC_ADDRESS)
    val macAddress: String,

    @ColumnInfo(name = COLUMN_MODEL)
    val model: BluArmorModel,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: Long,

    @ColumnInfo(name = COLUMN_SYNC_TIME)
    val syncTime: Long,

    @ColumnInfo(name = COLUMN_INVITE_CODE)
    val inviteCode: String?,
) {
    companion object {
        /**
         * BuddiesDao.deleteAll writes this name out literally, so renaming the table means
         * changing both places.
         */
        const val TABLE_NAME = "Buddies"

        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        /**
         * The column is named mac, not macAddress, and BuddiesDao.getByMacAddress filters on this
         * name.
         */
        const val COLUMN_MAC_ADDRESS = "mac"
        const val COLUMN_MODEL = "model"
        const val COLUMN_CREATED_AT = "createdAt"
        const val COLUMN_SYNC_TIME = "syncTime"
        const val COLUMN_INVITE_CODE = "inviteCode"
    }
}
