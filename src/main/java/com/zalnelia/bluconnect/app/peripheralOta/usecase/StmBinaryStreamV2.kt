/*
 * Drives a text-command firmware update for two images, an app binary and a voice binary, over one
 * readable and writable OTA characteristic. Each outgoing command waits in requestStack, and the
 * reply it should draw waits in responseStack. performWrite pops and sends one request;
 * onDataReceived pops the expected reply, compares it with the received string, queues the next
 * pair and calls performWrite again. Progress, failures and the device's reported MAC are
 * published through resultStateFlow. The config must be stored before any reply arrives, because
 * every later step reads the lateinit stOtaConfig.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase

import android.bluetooth.BluetoothDevice
import android.util.Base64
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.FwBleService
import com.zalnelia.bluconnect.app.ble.MinimalBleInterfaceOta
import com.zalnelia.bluconnect.app.ble.chartype.ReadableWritableChar
import com.zalnelia.bluconnect.common.exception.BluArmorException
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.ext.hexStringToByteArray
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.data.model.ota.StOtaConfig
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.scope.DeviceScope
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import no.nordicsemi.android.ble.data.Data
import timber.log.Timber

/**
 * Scoped per device and bound to the OTA mode characteristic; as a UseCase it publishes
 * StmBinaryStreamState results.
 */
@DeviceScope
class StmBinaryStreamV2 @Inject constructor(
    minimalBleInterfaceOta: MinimalBleInterfaceOta,
    private val logDataSource: LogDataSource,
    @DeviceModel private val bluArmorModel: BluArmorModel
) : ReadableWritableChar(
    minimalBleInterfaceOta,
    FwBleService.OtaService,
    FwBleService.OtaService.Characteristic.OtaModeCharacteristic,
    true
),
    UseCase<Int, StmBinaryStreamState> {

    /**
     * Set once the app image is being written; after the voice CRC pre-check it decides between
     * sending WRITE_APP and rebooting at once.
     */
    private var appUpdatePending: Boolean = false
    /**
     * Set once the voice image is being written; after the final app CRC check it decides between
     * sending WRITE_AUD and rebooting.
     */
    private var voiceUpdatePending: Boolean = false
    private var progress: Int = 0
    /**
     * Total bytes to send, app plus voice, used as the divisor in processWriteData;
     * progressChunksCompleted counts the bytes sent so far across both images.
     */
    private var progressChunks: Int = 0
    private var progressChunksCompleted: Int = 0
    /**
     * These two flags gate processWriteData, so write callbacks count toward progress only while a
     * binary upload is under way.
     */
    private var updatingAppBinary: Boolean = false
    private var updatingVoiceBinary: Boolean = false

    private lateinit var stOtaConfig: StOtaConfig

    /**
     * Starts at Progress(0). Later steps publish Success states such as Preparing, Upgrading, Fail
     * or NrfMacResponse, or a Failure on an empty reply.
     */
    override val resultStateFlow: MutableStateFlow<com.zalnelia.bluconnect.common.usecase.Result<StmBinaryStreamState>> =
        MutableStateFlow(com.zalnelia.bluconnect.common.usecase.Result.Progress(0))


    // Commands to send and the replies expected for them, consumed in step
    private val requestStack  = Stack<RequestActions>()
    private val responseStack = Stack<ResponseActions>()


    // Write the binaries even when the device already reports a matching CRC
    private var forceOta = true



    /**
     * Clears all flags and counters and seeds the stacks with only the MAC request and its reply,
     * so requestNrfMac starts from a known state; startOta does not call this.
     */
    private fun resetStack() {
        appUpdatePending = false
        voiceUpdatePending = false
        progress = 0
        progressChunks = 0
        progressChunksCompleted = 0
        updatingAppBinary = false
        updatingVoiceBinary = false
        requestStack.clear()
        responseStack.clear()
        requestStack.push(RequestActions.NrfMacRequest)
        responseStack.push(ResponseActions.NrfResponse)
    }

    /**
     * Index 0 is the bottom of a java.util.Stack, so entries inserted there are popped after
     * anything already queued; on empty stacks this acts like a push.
     */
    private fun crcPreCheck(stOtaConfig: StOtaConfig) {
        requestStack.insertElementAt(RequestActions.AppCrcPreCheck, 0)
        responseStack.insertElementAt(ResponseActions.AppCrcPreCheck(stOtaConfig.stAppCRC), 0)

        performWrite()
    }

    /**
     * AppDfu and VoiceDfu carry an empty command, so they stream the decoded image instead; every
     * other request is written as its command string.
     */
    private fun performWrite() {
        when (val action = requestStack.pop()) {
            RequestActions.AppDfu   -> {
                writeStmDfuChunks()
            }
            RequestActions.VoiceDfu -> {
                writeVoiceDfuChunks()
            }
            else                    -> {
                val data = Data.from(action.command)
                write(data)
            }
        }
    }

    private fun requestNrfMacAddress() {
        resetStack()
        performWrite()
    }

    /**
     * The wrapped block publishes Preparing, stores the config that all reply handling reads, then
     * sends APP_CRC to begin the chain.
     */
    fun startOta(stOtaConfig: StOtaConfig): Flow<com.zalnelia.bluconnect.common.usecase.Result<Unit>> {
        return wrapCompletableFlow {
            resultStateFlow.value = Result.Success(StmBinaryStreamState.Preparing)
            this.stOtaConfig = stOtaConfig
            crcPreCheck(stOtaConfig)
        }
    }

    /**
     * Pops exactly one expected reply per readable reply, so a reply that arrives while
     * responseStack is empty makes pop throw EmptyStackException.
     */
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        // Logging failures are swallowed, so a failed string decode cannot stop reply handling.
        try {
            logDataSource.log("ST_OTA", "rec: ${data.getStringValue(0)}")
        }catch(e: Exception){}

        // An empty reply publishes Failure and returns before popping, so the expected reply stays
        // on the stack.
        if (data.size() == 0) {
            onInvalidDataReceived(device, data)
            val e: Throwable = BluArmorException("Invalid OTA data")
            resultStateFlow.value = com.zalnelia.bluconnect.common.usecase.Result.Failure(e)
            return
        }
        val value = data.getStringValue(0)
        // A reply that cannot be read as a string is dropped without popping, so the same reply is
        // still expected.
        if(value == null) return
        val expectedResponse = responseStack.pop()

        Timber.e("onDataReceived: ${data.getStringValue(0)}" +
                " \nExpected: $expectedResponse, $value")

        // The MAC reply is handled apart from the OTA chain and queues nothing, so the exchange
        // ends after it.
        if(expectedResponse is ResponseActions.NrfResponse) {
            processNrfMac(response = value)
            return
        }

        // A reply that does not match the expected one stops the sequence
        when (expectedResponse) {
            is ResponseActions.AppCrcPreCheck  -> {
                // Because forceOta is true, this branch is always taken, and the app image is
                // written even when the device's CRC already equals the config's. The else branch
                // moves straight to the voice pre-check.
                if (expectedResponse.command != value || forceOta) {
                    appUpdatePending = true
                    // Example with config values A, S and C: the command sent is "WRITE_BIN A S
                    // C\r\n", and the device must answer OK_WRITE.
                    requestStack.insertElementAt(RequestActions.WriteAppBin(stOtaConfig.stAppStartAddress, stOtaConfig.stAppSize, stOtaConfig.stAppCRC), 0)
                    responseStack.insertElementAt(ResponseActions.AppInitiated, 0)
                } else if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.VoiceCrcPreCheck, 0)
                    responseStack.insertElementAt(ResponseActions.VoiceCrcPreCheck(stOtaConfig.stAppAudioCRC), 0)
                }
            }

            is ResponseActions.AppInitiated    -> {
                // Only OK_WRITE advances the chain; the next write then streams the whole app
                // image.
                if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.AppDfu, 0)
                    responseStack.insertElementAt(ResponseActions.AppStored, 0)
                } else return
            }

            is ResponseActions.AppStored       -> {
                // APP_STORED is followed by STORED_APP_CRC, whose reply must equal the config's
                // app CRC.
                if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.AppCrcRam, 0)
                    responseStack.insertElementAt(ResponseActions.AppCrc(stOtaConfig.stAppCRC), 0)
                } else return
            }

            is ResponseActions.AppCrc          -> {
                if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.VoiceCrcPreCheck, 0)
                    responseStack.insertElementAt(ResponseActions.VoiceCrcPreCheck(stOtaConfig.stAppAudioCRC), 0)
                } else {
                    // The stored image's CRC differs from the config's: publish Fail, which the
                    // OTA screen shows as Failed, instead of stalling.
                    resultStateFlow.value = Result.Success(
                        StmBinaryStreamState.Fail(StmBinaryStreamState.Fail.StOtaFailReason.TIMEOUT_APP_CRC)
                    )
                    return
                }
            }


            is ResponseActions.VoiceCrcPreCheck -> {
                // As with the app, forceOta makes this branch win. Otherwise a matching voice CRC
                // leads to WRITE_APP when the app was written, or to a reboot when neither image
                // needed writing.
                if(expectedResponse.command != value || forceOta) {
                    voiceUpdatePending = true
                    requestStack.insertElementAt(RequestActions.WriteVoiceBin(stOtaConfig.stAppVoiceStartAddress, stOtaConfig.stAppVoiceSize, stOtaConfig.stAppAudioCRC), 0)
                    responseStack.insertElementAt(ResponseActions.VoiceInitiated, 0)
                } else if (expectedResponse.command == value && appUpdatePending){
                    requestStack.insertElementAt(RequestActions.FinishApp, 0)
                    responseStack.insertElementAt(ResponseActions.AppFinished, 0)
                } else if(expectedResponse.command == value){
                    reboot()
                    return
                }
            }

            is ResponseActions.VoiceInitiated -> {
                if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.VoiceDfu, 0)
                    responseStack.insertElementAt(ResponseActions.VoiceStored, 0)
                } else return
            }

            is ResponseActions.VoiceStored    -> {
                if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.VoiceCrcRam, 0)
                    responseStack.insertElementAt(ResponseActions.VoiceCrc(stOtaConfig.stAppAudioCRC), 0)
                } else return
            }

            is ResponseActions.VoiceCrc       -> {
                // A verified voice image leads to committing the app with WRITE_APP, so the app is
                // committed before the voice on both paths.
                if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.FinishApp, 0)
                    responseStack.insertElementAt(ResponseActions.AppFinished, 0)
                } else return
            }

            is ResponseActions.AppFinished -> {
                if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.AppCrcFinalCheck, 0)
                    responseStack.insertElementAt(ResponseActions.AppCrcFinalCheck(stOtaConfig.stAppCRC), 0)
                } else return
            }

            is ResponseActions.AppCrcFinalCheck -> {
                // After WRITE_APP and a matching app CRC, the voice image is committed with
                // WRITE_AUD only if it was written in this run; otherwise the device is told to
                // execute.
                if (expectedResponse.command == value && voiceUpdatePending) {
                    requestStack.insertElementAt(RequestActions.FinishVoice, 0)
                    responseStack.insertElementAt(ResponseActions.VoiceFinished, 0)
                } else if (expectedResponse.command == value){
                    reboot(); return
                } else return
            }

            is ResponseActions.VoiceFinished -> {
                if (expectedResponse.command == value) {
                    requestStack.insertElementAt(RequestActions.VoiceCrcFinalCheck, 0)
                    responseStack.insertElementAt(ResponseActions.VoiceCrcFinalCheck(stOtaConfig.stAppAudioCRC), 0)
                } else return
            }

            is ResponseActions.VoiceCrcFinalCheck -> {
                // End of the full chain: EXECUTE is sent on a match, and nothing further is queued
                // either way.
                if (expectedResponse.command == value) {
                    reboot()
                }
                return
            }

            else -> return
        }
        // Reached only when a branch above queued a new request; every mismatch path returns
        // first, so the exchange does not advance.
        performWrite()
    }

    override fun onDataSent(device: BluetoothDevice, data: Data) {
        // Payloads longer than 52 bytes, such as image writes, are logged only by their first 52
        // characters.
        if(data.size() > 52) {
            Timber.e("onDataSent: ${data.getStringValue(0)?.slice(0 until 52)}")
            logDataSource.log("ST_OTA", "sent: ${data.getStringValue(0)?.slice(0 until 52)}")
        }
        else {
            Timber.e("onDataSent: ${data.getStringValue(0)}")
            logDataSource.log("ST_OTA", "sent: ${data.getStringValue(0)}")
        }
    }

    /**
     * The MAC request is written as soon as this is called, before the returned flow is collected.
     * The flow keeps only the MAC result or an NRF_MAC_ERROR failure and maps them to MacAddress
     * or Error.
     */
    fun requestNrfMac(): Flow<com.zalnelia.bluconnect.common.usecase.Result<NrfMacResponseState>> {
        requestNrfMacAddress()
        return wrapFlow(
            subscribe()
                .filterIsInstance<com.zalnelia.bluconnect.common.usecase.Result.Success<StmBinaryStreamState>>()
                .filter { it.value is StmBinaryStreamState.NrfMacResponse || (it.value is StmBinaryStreamState.Fail && (it.value as StmBinaryStreamState.Fail).failReason == StmBinaryStreamState.Fail.StOtaFailReason.NRF_MAC_ERROR) }

                .map {
                    if (it.value is StmBinaryStreamState.NrfMacResponse) {
                        NrfMacResponseState.MacAddress((it.value as StmBinaryStreamState.NrfMacResponse).macAddress)
                    } else {
                        NrfMacResponseState.Error
                    }
                }
        )
    }

    /**
     * Decodes both Base64 images to size the progress total but sends only the app image;
     * writeVoiceDfuChunks sends the voice image later.
     */
    private fun writeStmDfuChunks() {
        updatingAppBinary = true
        val stmSheBinaryData = Base64.decode(stOtaConfig.stAppBin, Base64.NO_WRAP)
        val shaVoiceBinaryData = Base64.decode(stOtaConfig.stAppVoiceBin, Base64.NO_WRAP)


        progress = 0
        // Example: a 3000-byte app image and a 1000-byte voice image give 4000, so after 2000
        // bytes processWriteData reports 2000 * 100 / 4000 = 50.
        progressChunks = stmSheBinaryData.size + shaVoiceBinaryData.size
        progressChunksCompleted = 0
        // With the true flag and the callback, the image is sent in split packets, and
        // processWriteData runs for each sent part.
        write(Data(stmSheBinaryData), true, this::processWriteData)


    }
    private fun writeVoiceDfuChunks() {
        updatingVoiceBinary = true
        val shaVoiceBinaryData = Base64.decode(stOtaConfig.stAppVoiceBin, Base64.NO_WRAP)
        // Relies on progressChunks set by writeStmDfuChunks, so the percentage carries on from the
        // app upload toward 100.
        write(Data(shaVoiceBinaryData), true, this::processWriteData)

    }

    /**
     * Sends EXECUTE and returns the Boolean result of write.
     */
    fun reboot(): Boolean {
        val data = Data.from(EXECUTE_REQ)
        return write(data)
    }
    private fun wrongStmAppAddress() {
        resultStateFlow.value = Result.Success(
            StmBinaryStreamState.Fail(
                StmBinaryStreamState.Fail.StOtaFailReason.WRONG_BINARY
            )
        )
    }

    /**
     * Adds each sent part's byte count and publishes a whole-number percentage, since the division
     * is integer division.
     */
    internal fun processWriteData(progress: ByteArray) {
        if(updatingAppBinary || updatingVoiceBinary) {
            progressChunksCompleted += progress.size
            if(progressChunksCompleted > 0 ) {
                resultStateFlow.value = Result.Success( StmBinaryStreamState.Upgrading( (progressChunksCompleted * 100/progressChunks) ) )
            }
        }
    }
    /**
     * Returns true when the reply was MAC_ERROR or matched the 12-character pattern; any other
     * reply publishes nothing and returns false.
     */
    private fun processNrfMac(response: String): Boolean {
        if (response == MAC_ERROR) {
            resultStateFlow.value = Result.Success(
                StmBinaryStreamState.Fail(
                    StmBinaryStreamState.Fail.StOtaFailReason.NRF_MAC_ERROR
                )
            )
        } else if (response.uppercase().matches("^[0-9,A-F]{12}$".toRegex())) {
            // Converts the hex text to bytes and joins each byte's uppercase hex with colons,
            // giving six colon-separated pairs for a 12-digit reply.
            val macAddress =
                response.hexStringToByteArray().joinToString(":") { byteArrayOf(it).byteToHexString().uppercase() }
            resultStateFlow.value = Result.Success(StmBinaryStreamState.NrfMacResponse(macAddress))
        }else return false
        return true
    }

    /**
     * Each entry's command is the exact text written to the characteristic; the fixed commands end
     * in CRLF.
     */
    sealed class RequestActions(val command: String){
        data object NrfMacRequest: RequestActions(NRF_MAC_REQ)
        data object AppCrcPreCheck: RequestActions(APP_CRC_REQ)
        data object AppCrcRam: RequestActions(APP_CRC_REQ_RAM)
        /**
         * The three fields come from config strings and are written as they stand, separated by
         * spaces.
         */
        data class WriteAppBin(
            val startAddress: String,
            val binarySize: String,
            val crc: String
        ):RequestActions("WRITE_BIN $startAddress $binarySize $crc\r\n")
        /**
         * Empty command: performWrite streams the decoded app image instead of writing this text.
         */
        data object AppDfu: RequestActions("")
        data object FinishApp: RequestActions(WRITE_APP)
        data object VoiceCrcPreCheck: RequestActions(VOICE_CRC_REQ)
        data object VoiceCrcRam: RequestActions(VOICE_CRC_REQ_RAM)
        data class WriteVoiceBin(
            val startAddress: String,
            val binarySize: String,
            val crc: String
        ):RequestActions("WRITE_BIN $startAddress $binarySize $crc\r\n")
        data object VoiceDfu: RequestActions("")
        data object FinishVoice: RequestActions(WRITE_AUD)
        data object VoiceCrcFinalCheck: RequestActions(VOICE_CRC_REQ)
        /**
         * Sends the same APP_CRC command as the pre-check; only the position in the chain differs.
         */
        data object AppCrcFinalCheck: RequestActions(APP_CRC_REQ)
    }

    /**
     * Each command is the exact string a reply must equal for the chain to advance; the CRC
     * entries expect the config's CRC text.
     */
    sealed class ResponseActions(val command: String){
        /**
         * Its command is never compared; any readable reply goes to processNrfMac.
         */
        data object NrfResponse: ResponseActions("")
        data class AppCrcPreCheck(val crc: String): ResponseActions(crc)

        data object AppInitiated: ResponseActions(OK_WRITE_RES)
        data object AppStored: ResponseActions(APP_STORED_RES)
        data class AppCrc(val crc: String): ResponseActions(crc)
        data class VoiceCrcPreCheck(val crc: String): ResponseActions(crc)
        data object VoiceInitiated: ResponseActions(OK_WRITE_VOICE_RES)
        data object VoiceStored: ResponseActions(VOICE_STORED_RES)
        data class VoiceCrc(val crc: String): ResponseActions(crc)
        data object AppFinished: ResponseActions(OK_UPLOAD)
        data class AppCrcFinalCheck(val crc: String): ResponseActions(crc)
        data object VoiceFinished: ResponseActions(OK_VOICE_UPLOAD_RES)
        data class VoiceCrcFinalCheck(val crc: String): ResponseActions(crc)
    }

    companion object {
        private const val NRF_MAC_REQ = "NRF_MAC\r\n"
        private const val APP_CRC_REQ = "APP_CRC\r\n"
        private const val APP_CRC_REQ_RAM = "STORED_APP_CRC\r\n"
        private const val WRITE_BIN_REQ = "WRITE_BIN ? ?\r\n"
        private const val OK_WRITE_RES = "OK_WRITE"
        private const val APP_STORED_RES = "APP_STORED"



        private const val VOICE_CRC_REQ = "AUD_CRC\r\n"
        private const val VOICE_CRC_REQ_RAM = "STORED_AUD_CRC\r\n"
        private const val WRITE_APP = "WRITE_APP\r\n"
        private const val WRITE_AUD = "WRITE_AUD\r\n"
        private const val EXECUTE_REQ = "EXECUTE\r\n"
        private const val OK_WRITE_VOICE_RES = "OK_WRITE_VOICE"
        private const val VOICE_STORED_RES = "VOICE_STORED"
        private const val OK_UPLOAD = "OK_UPLOAD"
        private const val OK_VOICE_UPLOAD_RES = "OK_VOICE_UPLOAD"
        private const val MAC_ERROR = "MAC_ERROR"
        private const val WRONG_ADDRESS = "WRONG_ADDRESS"
    }
}
