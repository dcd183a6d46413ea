/*
 * Carries owner, device and group fields as a Gson record whose JSON keys are the digits one to
 * nine instead of the property names.
 */
package com.zalnelia.bluconnect.data

import com.google.gson.annotations.SerializedName

/**
 * Only inviteCode is nullable; all other fields are declared non-null.
 */
data class RideGridGroupQrData2(
    @SerializedName("1") val ownerId: String,
    @SerializedName("2") val ownerName: String,
    @SerializedName("3") val macAddress: String,
    @SerializedName("4") val model: String,
    @SerializedName("5") val id: String,
    @SerializedName("6") val groupId: String,
    @SerializedName("7") val groupName: String,
    @SerializedName("8") val membersCount: Long,
    @SerializedName("9") val inviteCode: String?
)
