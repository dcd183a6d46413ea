/*
 * Holds JSON-mapped start addresses, sizes and CRCs for an app image and a voice image.
 */
package com.zalnelia.bluconnect.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every value stays a string, so callers must parse any numbers themselves.
 */
data class OtaDataSx(
    @SerializedName("app_start_address")
    val appStartAddress: String,
    @SerializedName("app_size")
    val appSize: String,
    @SerializedName("voice_start_address")
    val voiceStartAddress: String,
    @SerializedName("voice_size")
    val voiceSize: String,
    @SerializedName("app_crc")
    val appCrc: String,
    @SerializedName("voice_crc")
    val voiceCrc: String
)
