package com.zalnelia.bluconnect.app.ble.usecase

import android.annotation.SuppressLint
import android.os.ParcelUuid
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.AppScope
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * BLE discovery of a helmet's nRF radio that has rebooted into its DFU bootloader (it advertises
 * the Nordic secure DFU service).
 */
@AppScope
class NRFScanner @Inject constructor() : UseCase<Unit, NRFScanner.ScannerState> {

    sealed class ScannerState {
        data object Idle : ScannerState()
        data class Scanning(val scanResult: List<ScanResult>) : ScannerState()
    }

    override val resultStateFlow = MutableStateFlow<Result<ScannerState>>(Result.Success(ScannerState.Idle))

    private val found = LinkedHashMap<String, ScanResult>()
    private var scanning = false

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onResults(listOf(result))
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            onResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            synchronized(found) { scanning = false }
            resultStateFlow.value = Result.Failure(IllegalStateException("DFU scan failed: $errorCode"))
        }
    }

    private fun onResults(results: List<ScanResult>) {
        val snapshot = synchronized(found) {
            if (!scanning) return
            results.forEach { found[it.device.address] = it }
            found.values.toList()
        }
        resultStateFlow.value = Result.Success(ScannerState.Scanning(snapshot))
    }

    @SuppressLint("MissingPermission")
    fun startBleScan(): Flow<Result<ScannerState>> {
        val start = synchronized(found) {
            found.clear()
            (!scanning).also { scanning = true }
        }
        return try {
            if (start) {
                BluetoothLeScannerCompat.getScanner().startScan(
                    listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(DFU_SERVICE_UUID)).build()),
                    ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                    scanCallback
                )
            }
            resultStateFlow.value = Result.Success(ScannerState.Scanning(emptyList()))
            resultStateFlow.asStateFlow()
        } catch (e: Exception) {
            synchronized(found) { scanning = false }
            UseCase.wrapThrowable(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopBleScanNow() {
        val stop = synchronized(found) { scanning.also { scanning = false } }
        if (stop) BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
        resultStateFlow.value = Result.Success(ScannerState.Idle)
    }

    fun stopBleScan(): Flow<Result<Unit>> = UseCase.wrapCompletableFlow { stopBleScanNow() }

    companion object {
        /** Nordic secure DFU service. */
        val DFU_SERVICE_UUID: UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb")
    }
}
