/*
 * Holds the OTA descriptor parsed from remote-config JSON keyed "0", "1" and "2".
 */
package com.zalnelia.bluconnect.data.repository.remote.config

import com.google.gson.annotations.SerializedName

data class OtaVersionRemoteConfig (

    @SerializedName("0")
    val buildNumber: Int,

    @SerializedName("1")
    val firmwareVersion: String,

    @SerializedName("2")
    val ridegridVersion: String? = null

){
    /**
     * For example, build 42 gives "42.bin".
     */
    val fileName : String get() = "$buildNumber.bin"
}
