/*
 * Turns QR-code JSON into an invitation that pairs the group's owner, as a Buddy, with the group.
 * Gson parses the text into RideGridGroupQrData2, and both objects are built from its fields. Each
 * gets the current time as its timestamp.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.ext.build
import com.google.gson.GsonBuilder

data class RideGridGroupInvitation(
    val buddy: Buddy,
    val ridegridGroup: RideGridGroup
) {
    companion object {
        fun decodeFromQrCodeData(qrCodeData: String): RideGridGroupInvitation? {
            val gson = GsonBuilder().serializeNulls().create()
            // Gson returns null for empty input, which yields no invitation; malformed JSON or
            // missing fields also yield no invitation.
            return try {
                val rideGridGroupQrData = gson.fromJson(qrCodeData, RideGridGroupQrData2::class.java)
                    ?: return null

                RideGridGroupInvitation(
                    Buddy(
                        rideGridGroupQrData.ownerId,
                        rideGridGroupQrData.ownerName,
                        rideGridGroupQrData.macAddress,
                        BluArmorModel.build(rideGridGroupQrData.model),
                        System.currentTimeMillis()
                    ),
                    RideGridGroup(
                        rideGridGroupQrData.id,
                        rideGridGroupQrData.groupId,
                        rideGridGroupQrData.groupName,
                        rideGridGroupQrData.ownerId,
                        rideGridGroupQrData.membersCount,
                        false,
                        System.currentTimeMillis(),
                        rideGridGroupQrData.inviteCode
                    )
                )
            } catch (e: Exception) {
                // Exceptions thrown while building the Buddy or the group, such as from the model
                // conversion, also end here, so callers need only a null check.
                null
            }
        }
    }
}
