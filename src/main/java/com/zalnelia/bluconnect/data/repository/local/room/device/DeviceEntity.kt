package com.zalnelia.bluconnect.data.repository.local.room.device

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalnelia.bluconnect.BluArmorModel
import java.util.Date

@Entity(tableName = DeviceEntity.TABLE_NAME)
data class DeviceEntity (
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COL_ID) var id: Long = 0L,
    @ColumnInfo(name = COL_NAME) val name : String,
    @ColumnInfo(name = COL_SERIAL_NO) val serialNo: String,
    @ColumnInfo(name = COL_MAC_ADDRESS) val macAddress : String,
    @ColumnInfo(name = COL_MODEL) val model: BluArmorModel,
    @ColumnInfo(name = COL_LAST_CONNECTION_TIME) val lastConnectionTime: Date = Date(),
    @ColumnInfo(name = COL_ACTIVE) val active : Boolean = false,
    @ColumnInfo(name = COL_DELETED) val deleted : Boolean = false,
) {
    companion object {

        const val TABLE_NAME = "_device"

        const val COL_ID="id"
        const val COL_NAME="name"
        const val COL_SERIAL_NO="serialNo"
        const val COL_MAC_ADDRESS="macAddress"
        const val COL_MODEL="model"
        /**
         * This column holds a Date, and Room can only persist a Date through a type converter
         * registered on the database.
         */
        const val COL_LAST_CONNECTION_TIME="lastConnTime"
        const val COL_ACTIVE="active"
        const val COL_DELETED="deleted"

        fun build(
            name: String,
            serialNo: String,
            macAddress: String,
            model: BluArmorModel,
        ) = DeviceEntity(
            name = name,
            serialNo = serialNo,
            macAddress = macAddress,
            model = model
        )
    }
}
