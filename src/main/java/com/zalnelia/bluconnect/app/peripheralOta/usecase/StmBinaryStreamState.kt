/*
 * Models the stages of streaming an STM binary as a closed set of states: preparing, the NRF MAC
 * request and response, upgrade progress, reboot, and completion or a typed failure.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase

sealed class StmBinaryStreamState {
    data object Preparing : StmBinaryStreamState()
    data object NrfMacRequested : StmBinaryStreamState()
    data class NrfMacResponse(
        val macAddress: String
    ) : StmBinaryStreamState()

    data object Finalizing : StmBinaryStreamState()
    /**
     * progress is a plain Int, and nothing here limits its range.
     */
    data class Upgrading(val progress: Int) : StmBinaryStreamState()
    data object Rebooting : StmBinaryStreamState()
    data object Completed : StmBinaryStreamState()
    data class Fail(val failReason: StOtaFailReason) : StmBinaryStreamState() {
        /**
         * code is a constructor parameter, not a property, so it cannot be read back. The ordinal
         * equals each code only while the declaration order stays as it is.
         */
        enum class StOtaFailReason(code: Int) {
            NRF_MAC_ERROR(0),
            TIMEOUT(1),
            TIMEOUT_APP_CRC(2), // Receive Ok(Crc). <- IMG Success Packet
            TIMEOUT_ERASE(3), // Receive Ok(Erase)
            TIMEOUT_OK_WRITE(4), // Receive Ok(Write)
            TIMEOUT_OK_UPLOAD(5), // Receive Ok(Upload)
            TIMEOUT_AUDIO_CRC(6), // Receive Ok(Crc). <- Voice Success Packet
            TIMEOUT_VOICE_ERASE(7), // Receive Ok(Erase)
            TIMEOUT_OK_WRITE_VOICE(8), // Receive Ok(write)
            TIMEOUT_OK_VOICE_UPLOAD(9), // Receive Ok(Upload)
            WRONG_BINARY(10),
            ;
        }
    }
}
