/*
 * Runs a Nordic DFU firmware update on a peripheral and publishes its progress as a state flow. A
 * caller sets the MAC address first, then calls startOta, which builds a DfuServiceInitiator from
 * that address and the config's binary path, starts DfuService, and registers the progress
 * listener. The listener turns each DFU callback into an NrfBinaryStreamState wrapped in
 * Result.Success and writes it to resultStateFlow for collectors. macAddressNotFound pushes a MAC
 * failure into the same flow.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase

import android.content.Context

import com.zalnelia.bluconnect.DfuService
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.data.model.ota.NrfOtaConfig
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

import timber.log.Timber

@DeviceScope
class NrfBinaryStream @Inject constructor(
    private val context: Context,
    private val logDataSource: LogDataSource
) : UseCase<Int, NrfBinaryStream.NrfBinaryStreamState> {

    /**
     * Stays null until setMacAddress is called; while it is null, startOta starts no update.
     */
    private var macAddress: String? = null
    /**
     * Starts at Result.Progress(0), and each callback then replaces the value, so collectors only
     * see the latest state.
     */
    override val resultStateFlow: MutableStateFlow<Result<NrfBinaryStreamState>> = MutableStateFlow(
        Result.Progress(0)
    )

    sealed class NrfBinaryStreamState {
        data object Preparing : NrfBinaryStreamState()
        data class Upgrading(val progress: Int, val currentPart: Int, val partsTotal: Int) :
            NrfBinaryStreamState()

        data object Completed : NrfBinaryStreamState()
        data class Fail(val failReason: NrfOtaFailReason) : NrfBinaryStreamState() {
            /**
             * The code parameter is not declared with val, so it is not stored as a readable
             * property.
             */
            enum class NrfOtaFailReason(code: Int) {
                NRF_MAC_ERROR(0),
                ABORTED(1),
                INTERNAL(2),
                WRONG_BINARY(3)
            }
        }
        // Carries the error number, error type and message from the DFU library's onError callback
        // unchanged.
        data class InternalFail(val error: Int, val errorType: Int, val message: String?) : NrfBinaryStreamState()
    }

    /**
     * Each callback overwrites resultStateFlow. The disconnect callbacks only log, so the earlier
     * state, such as Completed, stays in the flow.
     */
    private val dfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onDeviceConnecting(deviceAddress: String) {
            super.onDeviceConnecting(deviceAddress)
            Timber.e("onDeviceConnecting")
            resultStateFlow.value = Result.Success(NrfBinaryStreamState.Preparing)
        }

        override fun onDeviceConnected(deviceAddress: String) {
            super.onDeviceConnected(deviceAddress)
            resultStateFlow.value = Result.Success(NrfBinaryStreamState.Preparing)
            logDataSource.log("NRF_STREAM", "onDeviceConnected $deviceAddress")
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)
            Timber.e("onProgressChanged $percent, $currentPart, $speed, $partsTotal")
            // For example, 40 percent of part 1 of 2 becomes Upgrading(40, 1, 2).
            resultStateFlow.value = Result.Success(NrfBinaryStreamState.Upgrading(percent, currentPart, partsTotal))
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            super.onDeviceDisconnecting(deviceAddress)

            Timber.e("onDeviceDisconnecting")
        }
        override fun onDeviceDisconnected(deviceAddress: String) {
            super.onDeviceDisconnected(deviceAddress)
            Timber.e("onDeviceDisconnected")
            logDataSource.log("NRF_STREAM", "onDeviceDisconnected $deviceAddress")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            super.onDfuCompleted(deviceAddress)
            Timber.e("onDfuCompleted")
            resultStateFlow.value = Result.Success(NrfBinaryStreamState.Completed)
            logDataSource.log("NRF_STREAM", "onDfuCompleted $deviceAddress")

        }

        override fun onDfuAborted(deviceAddress: String) {
            super.onDfuAborted(deviceAddress)

            // An abort is sent as Result.Success holding a Fail state, not as an error Result, so
            // collectors must check the state inside.
            resultStateFlow.value = Result.Success(NrfBinaryStreamState.Fail(NrfBinaryStreamState.Fail.NrfOtaFailReason.ABORTED))
            logDataSource.log("NRF_STREAM", "onDfuAborted")
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message)

            Timber.e("onError, $error, $errorType, $message")
            logDataSource.log("NRF_STREAM", "onError, $error, $errorType, $message")
            resultStateFlow.value = Result.Success(NrfBinaryStreamState.InternalFail(error, errorType, message))

        }
    }

    /**
     * This must be called before startOta, which reads the stored address.
     */
    fun setMacAddress(macAddress: String) {
        this.macAddress = macAddress
    }

    fun macAddressNotFound() {
        logDataSource.log("NRF_STREAM", "macAddressNotFound")

        // Like abort, a missing MAC address is reported as a Success that wraps a Fail state.
        resultStateFlow.value = Result.Success(NrfBinaryStreamState.Fail(NrfBinaryStreamState.Fail.NrfOtaFailReason.NRF_MAC_ERROR))
    }

    fun startOta(nrfOtaConfig: NrfOtaConfig): Flow<Result<Unit>> {
        Timber.e("startOta NRF $macAddress")
        logDataSource.log("NRF_STREAM", "START $macAddress")
        return wrapCompletableFlow {
            // If macAddress or nrfBinaryPath is null, the apply blocks are skipped, so no
            // initiator is built and no listener is registered.
            macAddress?.apply mac@{
                nrfOtaConfig.nrfBinaryPath?.apply {
                    // this@mac is the MAC address string, and this@apply below is the binary path,
                    // passed to setZip.
                    val starter = DfuServiceInitiator(this@mac)
                    starter.setDeviceName("nrf_OTA")
                        .setKeepBond(false)
                        .setForceDfu(false)
                        .setPrepareDataObjectDelay(100L)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                        .setPacketsReceiptNotificationsEnabled(true)
                        .setPacketsReceiptNotificationsValue(2)
                        .setDisableNotification(true)
                        .setForeground(false)
                        .setZip(this@apply)

                    // Starts the DFU transfer in DfuService; progress arrives only through the
                    // listener registered next.
                    starter.start(context, DfuService::class.java)

                    // Registers the shared listener so that DFU callbacks update resultStateFlow.
                    DfuServiceListenerHelper.registerProgressListener(this@NrfBinaryStream.context, dfuProgressListener)

                }
            }
        }
    }

    /**
     * This overload registers the progress listener, and its wrapped block does nothing.
     */
    fun startOta(macAddress: String, binaryPath: String): Flow<Result<Unit>> {

        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener)

        return wrapCompletableFlow {
        }
    }

}
