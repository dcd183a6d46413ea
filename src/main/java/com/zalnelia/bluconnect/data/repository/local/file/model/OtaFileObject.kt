/*
 * Describes one update package parsed by Gson, whose SerializedName annotations map short JSON
 * keys onto these longer property names; two image sets each carry version, SHA, CRC, binary,
 * start address and size, plus an optional third set.
 */
package com.zalnelia.bluconnect.data.repository.local.file.model

import com.google.gson.annotations.SerializedName

/**
 * Only the three nrf fields are nullable and default to null, so Kotlin callers may omit them;
 * every other field is non-null, and addresses and sizes are held as strings.
 */
data class OtaFileObject(
    @SerializedName("b")
    val buildVersion: Int,

    @SerializedName("log")
    val changeLogs: ArrayList<String>,

    @SerializedName("stV")
    val stAppVersion: String,

    @SerializedName("stSHA")
    val stAppSHA: String,

    @SerializedName("stCRC")
    val stAppCRC: String,

    @SerializedName("stBin")
    val stAppBin: String,

    @SerializedName("stAdd")
    val stAppStartAddress: String,

    @SerializedName("stSize")
    val stAppSize: String,

    @SerializedName("vV")
    val stAppAudioVersion: String,

    @SerializedName("vSHA")
    val stAppAudioSHA: String,

    @SerializedName("vCRC")
    val stAppAudioCRC: String,

    @SerializedName("vBin")
    val stAppVoiceBin: String,

    @SerializedName("vAdd")
    val stAppVoiceStartAddress: String,

    @SerializedName("vSize")
    val stAppVoiceSize: String,

    @SerializedName("nrfV")
    val nrfBinaryVersion: String? = null,

    @SerializedName("nrfSHA")
    val nrfBinarySHA: String? = null,

    @SerializedName("nrfBin")
    val nrfBinary: String? = null
)
