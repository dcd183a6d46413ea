package com.zalnelia.bluconnect.app.ble.usecase

import android.annotation.SuppressLint
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.AppScope
import com.zalnelia.bluconnect.ext.getDeviceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * BLE discovery of helmets: results whose advertised service names a BluArmor model, one entry per
 * address, newest first kept.
 */
@AppScope
class Scanner @Inject constructor() : UseCase<Unit, Scanner.ScannerState> {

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
            resultStateFlow.value = Result.Failure(IllegalStateException("BLE scan failed: $errorCode"))
        }
    }

    private fun onResults(results: List<ScanResult>) {
        val snapshot = synchronized(found) {
            if (!scanning) return
            results.filter { it.getDeviceModel() != BluArmorModel.NO_DEVICE }
                .forEach { found[it.device.address] = it }
            found.values.toList()
        }
        resultStateFlow.value = Result.Success(ScannerState.Scanning(snapshot))
    }

    /**
     * Starts discovery (again) and emits the list found so far each time it grows.
     */
    @SuppressLint("MissingPermission")
    fun startBleScan(): Flow<Result<List<ScanResult>>> {
        val start = synchronized(found) {
            found.clear()
            (!scanning).also { scanning = true }
        }
        return try {
            if (start) {
                BluetoothLeScannerCompat.getScanner().startScan(
                    null,
                    ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                    scanCallback
                )
            }
            resultStateFlow.value = Result.Success(ScannerState.Scanning(emptyList()))
            resultStateFlow
                .filter { it !is Result.Success<ScannerState> || it.value is ScannerState.Scanning }
                .map<Result<ScannerState>, Result<List<ScanResult>>> { r ->
                    if (r is Result.Success<ScannerState>) Result.Success((r.value as ScannerState.Scanning).scanResult)
                    else @Suppress("UNCHECKED_CAST") (r as Result<List<ScanResult>>)
                }
                .onStart { emit(Result.Progress()) }
        } catch (e: Exception) {
            synchronized(found) { scanning = false }
            UseCase.wrapThrowable(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopBleScan(): Flow<Result<Unit>> = UseCase.wrapCompletableFlow {
        val stop = synchronized(found) { scanning.also { scanning = false } }
        if (stop) BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
        resultStateFlow.value = Result.Success(ScannerState.Idle)
    }
}
