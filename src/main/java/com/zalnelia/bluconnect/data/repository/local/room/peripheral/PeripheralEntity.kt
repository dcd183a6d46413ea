/*
 * Room row for a paired peripheral, keyed by a string id supplied by the caller rather than
 * generated. It stores the MAC address, model, creation and sync timestamps, an optional invite
 * code and an active flag. The companion holds the names PeripheralDao embeds in its queries, and
 * build turns a Peripheral into a new row.
 */
package com.zalnelia.bluconnect.data.repository.local.room.peripheral

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.data.Peripheral

@Entity(tableName = PeripheralEntity.TABLE_NAME)
data class PeripheralEntity(
    /// firebase uid
    @PrimaryKey
    @ColumnInfo(PeripheralEntity.COLUMN_ID)
    val id: String,

    @ColumnInfo(PeripheralEntity.COLUMN_NAME)
    val name: String,

    @ColumnInfo(PeripheralEntity.COLUMN_MAC_ADDRESS)
    val macAddress: String,

    @ColumnInfo(PeripheralEntity.COLUMN_MODEL)
    val model: BluArmorModel,

    @ColumnInfo(PeripheralEntity.COLUMN_CREATED_AT)
    val createdAt: Long,

    @ColumnInfo(PeripheralEntity.COLUMN_SYNC_TIME)
    val syncTime: Long,

    @ColumnInfo(PeripheralEntity.COLUMN_INVITE_CODE)
    val inviteCode: String?,

    @ColumnInfo(PeripheralEntity.COLUMN_ACTIVE)
    val active: Boolean
) {

    companion object {

        const val TABLE_NAME = "peripheral"

        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        /**
         * The column is stored as mac, the name PeripheralDao's queries filter on literally.
         */
        const val COLUMN_MAC_ADDRESS = "mac"
        const val COLUMN_MODEL = "model"
        const val COLUMN_CREATED_AT = "createdAt"
        const val COLUMN_SYNC_TIME = "syncTime"
        const val COLUMN_INVITE_CODE = "inviteCode"
        /**
         * PeripheralDao writes this column as 1 or 0, matching how Room stores a Boolean.
         */
        const val COLUMN_ACTIVE = "active"

        /**
         * Fills only the fields a Peripheral carries. createdAt takes the current time in
         * milliseconds, syncTime is -1 and inviteCode is null. The row starts active, but other
         * rows keep their flags unless markActive runs.
         */
        fun build(peripheral: Peripheral): PeripheralEntity {
            return PeripheralEntity(
                id = peripheral.id,
                name = peripheral.name,
                macAddress = peripheral.macAddress,
                model = peripheral.model,
                createdAt = System.currentTimeMillis(),
                syncTime = -1,
                inviteCode = null,
                active = true
            )
        }
    }

}
