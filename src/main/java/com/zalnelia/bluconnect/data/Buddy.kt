/*
 * Buddy is a value type, and its factory derives the id from the MAC address. A Gson decoder
 * rebuilds it from QR JSON.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.common.ext.md5
import com.google.gson.Gson

data class Buddy(
    val id: String,
    val name: String,
    val macAddress: String,
    val model: BluArmorModel,
    val addedAt: Long
) {
    companion object {
        fun build(name: String, macAddress: String, model: BluArmorModel): Buddy {
            return Buddy(
                id = macAddress.uppercase().md5,
                name = name,
                macAddress = macAddress,
                model = model,
                addedAt = System.currentTimeMillis()
            )
        }

        fun decodeFromQrCodeData(qrCodeData: String): Buddy {
            // Reverses BuddiesDataSourceImpl.encodeToQrCodeData, using the same Gson field names.
            return Gson().fromJson(qrCodeData, Buddy::class.java)
        }
    }
}
