/*
 * Runs a firmware update of an STM chip over one BLE characteristic by sending CRLF-terminated
 * text commands and reacting to the text replies, and also serves a one-off request for the nRF
 * MAC address. startOta resets the flags and asks for the application CRC. From then on,
 * onDataReceived matches each reply and calls the next step, so the update runs as a chain: CRC
 * pre-check of both images, erase, WRITE_BIN header, raw image bytes, then a fresh CRC read per
 * image. The boolean fields record which request is outstanding and which phase is running, and
 * they decide how a reply that matches no known string is read. Every outcome, from progress to
 * failure, is published through resultStateFlow.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase

import android.bluetooth.BluetoothDevice
import android.util.Base64
import com.zalnelia.bluconnect.app.ble.FwBleService
import com.zalnelia.bluconnect.app.ble.MinimalBleInterfaceOta
import com.zalnelia.bluconnect.app.ble.chartype.ReadableWritableChar
import com.zalnelia.bluconnect.common.exception.BluArmorException
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.ext.hexStringToByteArray
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.model.ota.StOtaConfig
import com.zalnelia.bluconnect.di.scope.DeviceScope
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import no.nordicsemi.android.ble.data.Data
import timber.log.Timber

@DeviceScope
class StmBinaryStreamV1 @Inject constructor(
    minimalBleInterfaceOta: MinimalBleInterfaceOta
) : ReadableWritableChar(
        minimalBleInterfaceOta,
        FwBleService.OtaService,
        FwBleService.OtaService.Characteristic.OtaModeCharacteristic,
        true
    ),
    UseCase<Int, StmBinaryStreamState> {

    /**
     * Starts at Progress(0) and is overwritten by each step; being a StateFlow, a slow collector
     * only sees the latest state, not every intermediate one.
     */
    override val resultStateFlow =
        MutableStateFlow<Result<StmBinaryStreamState>>(Result.Progress(0))

    private var progress = 0
    /**
     * Total decoded byte count of all images that will be flashed; the denominator of every
     * progress percentage.
     */
    private var progressChunks = 0
    /**
     * Bytes reported written, summed across the app and voice images without a reset between them,
     * so the percentage spans the whole update rather than each image.
     */
    private var progressChunksCompleted = 0

    /**
     * Stays set until resetStates; while set, any reply that reaches the generic branch in
     * onDataReceived is handed to processNrfMac.
     */
    private var nrfMacRequested = false
    /**
     * True only between refreshCrc and crcPreCheckCompleted; decides whether a CRC reply just
     * records whether an update is needed or ends an upload phase.
     */
    private var crcPreCheck = false
    /**
     * This flag and voiceCrcRequested mark an outstanding CRC request, so a reply that equals no
     * expected string can still be read as that CRC.
     */
    private var appCrcRequested = false
    private var voiceCrcRequested = false

    private lateinit var stOtaConfig: StOtaConfig
    private var requireAppUpdate = true
    private var requireVoiceUpdate = true

    // When set, both images are flashed even if their CRCs already match
    private var forceOta = true

    /**
     * forceOta is not changed anywhere in this class, so this and voiceUpdateRequired are true
     * whatever the CRC pre-check finds.
     */
    private val appUpdateRequired
        get() = requireAppUpdate || forceOta

    private val voiceUpdateRequired
        get() = requireVoiceUpdate || forceOta

    /**
     * These two flags gate processWriteData, so write callbacks count toward progress only once an
     * image stream has started.
     */
    private var updatingAppBinary = false
    private var updatingVoiceBinary = false

    companion object {
        private const val NRF_MAC_REQ = "NRF_MAC\r\n"
        private const val APP_CRC_REQ = "APP_CRC\r\n"
        private const val VOICE_CRC_REQ = "AUD_CRC\r\n"
        private const val APPLICATION_ERASE_REQ = "APPLICATION_ERASE\r\n"
        private const val VOICE_ERASE_REQ = "VOICE_ERASE\r\n"
        /**
         * writeFirstBinary and writeFirstVoiceBinary send this command with the two ? filled by
         * the image start address and size.
         */
        private const val WRITE_BIN_REQ = "WRITE_BIN ? ?\r\n"
        private const val EXECUTE_REQ = "EXECUTE\r\n"

        /**
         * Replies are compared with the whole received string, so an exact match without trailing
         * CRLF is needed.
         */
        private const val OK_ERASE_RES = "OK_ERASE"
        private const val OK_WRITE_RES = "OK_WRITE"
        private const val OK_UPLOAD_RES = "OK_UPLOAD"
        private const val OK_VOICE_ERASE_RES = "OK_VOICE_ERASE"
        private const val OK_WRITE_VOICE_RES = "OK_WRITE_VOICE"
        private const val OK_VOICE_UPLOAD_RES = "OK_VOICE_UPLOAD"

        private const val WRONG_ADDRESS = "WRONG_ADDRESS"
        private const val MAC_ERROR = "MAC_ERROR"
    }

    /**
     * The config must be stored before the CRC request goes out, because onDataReceived ignores
     * OTA replies until stOtaConfig is initialized; resetStates clears flags left by an earlier
     * run so the first CRC reply is not misrouted.
     */
    fun startOta(stOtaConfig: StOtaConfig) = wrapCompletableFlow {
        resultStateFlow.value = Result.Success(StmBinaryStreamState.Preparing)
        this.stOtaConfig = stOtaConfig
        resetStates()
        refreshCrc()
    }

    /**
     * Sends the MAC request first, then narrows the state stream to two outcomes: a parsed address
     * or an NRF_MAC_ERROR failure, with all other states dropped. It works before startOta because
     * onDataReceived handles MAC replies without a config.
     */
    fun requestNrfMac(): Flow<Result<NrfMacResponseState>> {
        nrfMacRequested = true
        requestNrfMacAddress()
        return subscribe()
            .filterIsInstance<Result.Success<StmBinaryStreamState>>()
            .filter {
                it.value is StmBinaryStreamState.NrfMacResponse ||
                    (
                        it.value is StmBinaryStreamState.Fail &&
                            (it.value as StmBinaryStreamState.Fail).failReason ==
                            StmBinaryStreamState.Fail.StOtaFailReason.NRF_MAC_ERROR
                        )
            }
            .map {
                if (it.value is StmBinaryStreamState.NrfMacResponse) {
                    NrfMacResponseState.MacAddress((it.value as StmBinaryStreamState.NrfMacResponse).macAddress)
                } else {
                    NrfMacResponseState.Error
                }
            }
            .let { wrapFlow(it) }
    }

    /**
     * Decodes each image only for its length; for example, a 120000-byte app plus a 40000-byte
     * voice image gives 160000.
     */
    private fun countMaxProgress() {
        progressChunks = 0
        if (appUpdateRequired) {
            progressChunks += Base64.decode(stOtaConfig.stAppBin, Base64.NO_WRAP).size
        }

        if (voiceUpdateRequired) {
            progressChunks += Base64.decode(stOtaConfig.stAppVoiceBin, Base64.NO_WRAP).size
        }
    }

    private fun refreshCrc() {
        crcPreCheck = true
        requestAppCodeCrc()
    }

    /**
     * The app image goes first; voice is erased here only when the app is skipped, otherwise
     * processAppCrc starts it after the app upload is verified.
     */
    private fun crcPreCheckCompleted() {
        crcPreCheck = false
        countMaxProgress()
        when {
            appUpdateRequired -> eraseApplication()
            voiceUpdateRequired -> eraseVoice()
            else -> resultStateFlow.value = Result.Success(StmBinaryStreamState.Completed)
        }
    }

    private fun resetStates() {
        progress = 0
        progressChunks = 0
        progressChunksCompleted = 0
        nrfMacRequested = false
        crcPreCheck = false
        appCrcRequested = false
        voiceCrcRequested = false

        requireAppUpdate = true
        requireVoiceUpdate = true
        updatingAppBinary = false
        updatingVoiceBinary = false
    }

    private fun requestNrfMacAddress() {
        write(Data.from(NRF_MAC_REQ))
    }

    private fun requestAppCodeCrc() {
        appCrcRequested = true
        write(Data.from(APP_CRC_REQ))
    }
    private fun eraseApplication() {
        write(Data.from(APPLICATION_ERASE_REQ))
    }

    /**
     * The device answers OK_WRITE to this header, which triggers writeStmDfuChunks to stream the
     * bytes.
     */
    private fun writeFirstBinary() {
        write(
            Data.from(
                "WRITE_BIN ${stOtaConfig.stAppStartAddress} " +
                    "${stOtaConfig.stAppSize}\r\n"
            )
        )
    }

    /**
     * The whole decoded image is passed as one Data with partial writes accepted, and
     * processWriteData is the callback that counts written bytes.
     */
    private fun writeStmDfuChunks() {
        updatingAppBinary = true
        val chunks = Base64.decode(stOtaConfig.stAppBin, Base64.NO_WRAP)
        write(Data(chunks), acceptPartial = true, ::processWriteData)
    }

    private fun requestVoiceCodeCrc() {
        voiceCrcRequested = true
        write(Data.from(VOICE_CRC_REQ))
    }

    private fun eraseVoice() {
        write(Data.from(VOICE_ERASE_REQ))
    }

    private fun writeFirstVoiceBinary() {
        write(
            Data.from(
                "WRITE_BIN ${stOtaConfig.stAppVoiceStartAddress} " +
                    "${stOtaConfig.stAppVoiceSize}\r\n"
            )
        )
    }

    private fun writeVoiceDfuChunks() {
        updatingVoiceBinary = true
        val chunks = Base64.decode(stOtaConfig.stAppVoiceBin, Base64.NO_WRAP)
        write(Data(chunks), acceptPartial = true, ::processWriteData)
    }

    /**
     * Returns the result of write and is not part of the reply chain; the caller decides when to
     * send EXECUTE.
     */
    fun reboot(): Boolean {
        return write(Data.from(EXECUTE_REQ))
    }

    private fun wrongStmAppAddress() {
        resultStateFlow.value = Result.Success(
            StmBinaryStreamState.Fail(StmBinaryStreamState.Fail.StOtaFailReason.WRONG_BINARY)
        )
    }

    /**
     * With 160000 total bytes, 40000 written gives 40000 * 100 / 160000 = 25; integer division
     * rounds down.
     */
    private fun processWriteData(progress: ByteArray) {
        if (!updatingAppBinary && !updatingVoiceBinary) return
        progressChunksCompleted += progress.size
        if (progressChunksCompleted > 0) {
            resultStateFlow.value = Result.Success(
                StmBinaryStreamState.Upgrading(progressChunksCompleted * 100 / progressChunks)
            )
        }
    }

    /**
     * The pattern admits twelve characters of hex digits or commas after uppercasing, so lowercase
     * hex passes. The bytes from the original response are joined with colons. A reply that fails
     * the check publishes nothing, so a requestNrfMac collector keeps waiting.
     */
    private fun processNrfMac(response: String) {
        if (response == MAC_ERROR) {
            resultStateFlow.value = Result.Success(
                StmBinaryStreamState.Fail(StmBinaryStreamState.Fail.StOtaFailReason.NRF_MAC_ERROR)
            )
        } else {
            val uppercaseResponse = response.uppercase(Locale.ROOT)
            if ("^[0-9,A-F]{12}$".toRegex().matches(uppercaseResponse)) {
                resultStateFlow.value = Result.Success(
                    StmBinaryStreamState.NrfMacResponse(
                        response.hexStringToByteArray().joinToString(":") {
                            byteToHexString(byteArrayOf(it)).uppercase(Locale.ROOT)
                        }
                    )
                )
            }
        }
    }

    /**
     * In the pre-check this is reached by a matching CRC or by any reply while appCrcRequested,
     * and a mismatch sets requireAppUpdate. After an upload it is reached only on an exact match,
     * so the voice erase or Completed follows a verified app.
     */
    private fun processAppCrc(crc: String) {
        appCrcRequested = false
        if (crcPreCheck) {
            requireAppUpdate = stOtaConfig.stAppCRC != crc
            requestVoiceCodeCrc()
        } else if (voiceUpdateRequired) {
            eraseVoice()
        } else {
            resultStateFlow.value = Result.Success(StmBinaryStreamState.Completed)
        }
    }

    /**
     * As with the app CRC, a mismatch in the pre-check sets requireVoiceUpdate; outside it, only a
     * matching CRC arrives here and the update completes.
     */
    private fun processVoiceCrc(crc: String) {
        voiceCrcRequested = false
        if (crcPreCheck) {
            requireVoiceUpdate = stOtaConfig.stAppAudioCRC != crc
            crcPreCheckCompleted()
        } else {
            resultStateFlow.value = Result.Success(StmBinaryStreamState.Completed)
        }
    }

    /**
     * Branch order matters: expected CRCs are compared before status strings, MAC_ERROR before the
     * generic MAC branch, and the flag-driven fallbacks come last.
     */
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        try {
            Timber.e("onDataReceived: ${data.getStringValue(0)} ${MAC_ERROR == data.getStringValue(0)}")
        } catch (e: Exception) {
        }
        // An empty notification cannot be matched to any step, so the run is reported as a
        // failure.
        if (data.size() == 0) {
            onInvalidDataReceived(device, data)
            resultStateFlow.value = Result.Failure(BluArmorException("Invalid OTA data"))
        } else {
            val response = data.getStringValue(0)
            // Before startOta only MAC replies are handled; anything else is dropped silently.
            if (::stOtaConfig.isInitialized) {
                when {
                    // An exact CRC match is handled without checking which CRC was requested.
                    response == stOtaConfig.stAppCRC -> processAppCrc(response)
                    response == stOtaConfig.stAppAudioCRC -> processVoiceCrc(response)
                    response == OK_ERASE_RES -> writeFirstBinary()
                    response == OK_WRITE_RES -> writeStmDfuChunks()
                    response == OK_UPLOAD_RES -> requestAppCodeCrc()
                    response == OK_VOICE_ERASE_RES -> writeFirstVoiceBinary()
                    response == OK_WRITE_VOICE_RES -> writeVoiceDfuChunks()
                    response == OK_VOICE_UPLOAD_RES -> requestVoiceCodeCrc()
                    response == WRONG_ADDRESS -> wrongStmAppAddress()

                    response == MAC_ERROR -> processNrfMac(response)
                    // Placed ahead of the CRC fallbacks, so while nrfMacRequested is set it takes
                    // any reply not matched above.
                    response != null && nrfMacRequested -> processNrfMac(response)

                    // During the pre-check a differing CRC is expected and just means that image
                    // needs flashing.
                    response != null && crcPreCheck && appCrcRequested ->
                        processAppCrc(response)
                    response != null && crcPreCheck && voiceCrcRequested ->
                        processVoiceCrc(response)
                    // After an upload (pre-check off) a differing CRC means the flashed image is
                    // wrong: the OTA fails instead of stalling.
                    response != null && (appCrcRequested || voiceCrcRequested) -> {
                        // The app flag is checked first, so it decides the reason if both flags
                        // are set.
                        val failReason = if (appCrcRequested) {
                            StmBinaryStreamState.Fail.StOtaFailReason.TIMEOUT_APP_CRC
                        } else {
                            StmBinaryStreamState.Fail.StOtaFailReason.TIMEOUT_AUDIO_CRC
                        }
                        // Both flags are cleared so a later unmatched reply is not read as a CRC
                        // again.
                        appCrcRequested = false
                        voiceCrcRequested = false
                        resultStateFlow.value = Result.Success(StmBinaryStreamState.Fail(failReason))
                    }
                    else -> Timber.e("UNKNOWN OTA RESPONSE: $response")
                }
            } else if (response != null && nrfMacRequested) {
                processNrfMac(response)
            }
        }
    }

    /**
     * Payloads over 35 bytes, such as image streams, are logged only by their first 15 characters.
     */
    override fun onDataSent(device: BluetoothDevice, data: Data) {
        if (data.size() > 35) {
            Timber.e("onDataSent: ${data.getStringValue(0)?.slice(0..14)}")
        } else {
            Timber.e("onDataSent: ${data.getStringValue(0)}")
        }
    }
}
