/*
 * Describes an OTA release as Gson reads it from JSON: each field is bound to its snake_case key,
 * and the address details sit in a nested OtaData.
 */
package com.zalnelia.bluconnect.data.model

import com.google.gson.annotations.SerializedName

data class OtaConfig(
    @SerializedName("version")
    val version: String,
    @SerializedName("ota_path")
    val otaPath: String,
    @SerializedName("ota_sha")
    val sha: String,
    @SerializedName("change_log")
    val changeLogs: List<String>,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("ota_data")
    val otaData: OtaData
)
