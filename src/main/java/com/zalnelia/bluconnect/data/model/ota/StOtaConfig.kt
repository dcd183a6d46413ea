/*
 * Read-only ST firmware metadata in two matching sets, main app and audio/voice, each with a
 * version, SHA, CRC, binary, start address and size.
 */
package com.zalnelia.bluconnect.data.model.ota

interface StOtaConfig {
    val stAppVersion: String
    val stAppAudioVersion: String
    val stAppSHA: String
    val stAppAudioSHA: String
    val stAppCRC: String
    val stAppAudioCRC: String
    val stAppBin: String
    val stAppVoiceBin: String
    val stAppStartAddress: String
    val stAppVoiceStartAddress: String
    val stAppSize: String
    val stAppVoiceSize: String
}
