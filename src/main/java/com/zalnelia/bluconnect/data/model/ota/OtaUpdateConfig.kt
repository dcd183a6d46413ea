/*
 * OTA update description that carries both the ST and the nRF firmware fields through the
 * StOtaConfig and NrfOtaConfig interfaces. With Gson, buildVersion and changeLogs map to the JSON
 * keys "0" and "1", and the other properties keep their own names by default. build copies every
 * value from an OtaFileObject except the nRF binary path, which the caller supplies.
 */
package com.zalnelia.bluconnect.data.model.ota

import com.zalnelia.bluconnect.data.repository.local.file.model.OtaFileObject
import com.google.gson.annotations.SerializedName

/**
 * Sizes, start addresses and CRCs are all kept as strings, and nothing here parses or checks them.
 */
data class OtaUpdateConfig(
    @SerializedName("0") val buildVersion: Int,
    @SerializedName("1") val changeLogs: List<String>,
    override val stAppVersion: String,
    override val stAppSHA: String,
    override val stAppCRC: String,
    override val stAppBin: String,
    override val stAppStartAddress: String,
    override val stAppSize: String,
    override val stAppAudioVersion: String,
    override val stAppAudioSHA: String,
    override val stAppAudioCRC: String,
    override val stAppVoiceBin: String,
    override val stAppVoiceStartAddress: String,
    override val stAppVoiceSize: String,
    override val nrfBinaryVersion: String?,
    override val nrfBinarySHA: String?,
    override val nrfBinaryPath: String?
) : StOtaConfig, NrfOtaConfig {

    companion object {
        // Copies the values of the OTA file object, taking the nRF binary path from the caller.
        fun build(otaFileObject: OtaFileObject, nrfBinaryPath: String?): OtaUpdateConfig {
            // The arguments are positional and must follow the constructor order. Most of them are
            // Strings, so swapping two of them would still compile and would give the wrong value
            // to a field.
            return OtaUpdateConfig(
                otaFileObject.buildVersion,
                otaFileObject.changeLogs,
                otaFileObject.stAppVersion,
                otaFileObject.stAppSHA,
                otaFileObject.stAppCRC,
                otaFileObject.stAppBin,
                otaFileObject.stAppStartAddress,
                otaFileObject.stAppSize,
                otaFileObject.stAppAudioVersion,
                otaFileObject.stAppAudioSHA,
                otaFileObject.stAppAudioCRC,
                otaFileObject.stAppVoiceBin,
                otaFileObject.stAppVoiceStartAddress,
                otaFileObject.stAppVoiceSize,
                otaFileObject.nrfBinaryVersion,
                otaFileObject.nrfBinarySHA,
                nrfBinaryPath
            )
        }
    }
}
