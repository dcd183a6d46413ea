/*
 * Asks a BLE peripheral for its vitals and stores the vitals it reports, per MAC address. actOn
 * routes a request action to requestVitals, which reads the last stored power cycle from
 * vitalsRepo and writes a command for the next cycle through minimalBleInterface. onUpdate takes a
 * decoded snapshot, writes each of its fields to vitalsRepo on this class's IO scope, and marks
 * resultStateFlow as Success. onDestroy cancels that scope, so repo writes still pending at that
 * point are dropped.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.common.ext.asMutableStateFlow
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.VitalsKey
import com.zalnelia.bluconnect.data.VitalsRepo
import com.zalnelia.bluconnect.data.model.Hs1VitalsSnapShotModel
import com.zalnelia.bluconnect.di.scope.DeviceScope
import java.nio.ByteBuffer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import no.nordicsemi.android.ble.data.Data
import timber.log.Timber

@DeviceScope
class VitalsInterfaceCtrlSx @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val vitalsRepo: VitalsRepo
) : PeripheralServiceUseCase<Unit, Unit> {

    /**
     * This scope has its own Job, so onDestroy cancels only the coroutines launched here.
     */
    private val coroutineScope = CoroutineScope(CoroutineName("VitalsRepo") + Job() + Dispatchers.IO)

    /**
     * Holds Progress(0) until the first onUpdate replaces it with Success.
     */
    override val resultStateFlow: MutableStateFlow<Result<Unit>> = MutableStateFlow(Result.Progress(0))

    /**
     * VitalsActions has a single subclass, so this when needs only one branch.
     */
    fun actOn(actions: VitalsActions): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            when (actions) {
                is VitalsActions.RequestVitalsData -> requestVitals(actions.macAddress)
            }
        }
    }

    /**
     * Failures from the repo read or the BLE write are caught and logged below and never rethrown
     * to the caller.
     */
    internal suspend fun requestVitals(macAddress: String) {
        try {
            Timber.e("VITAL DATA: requestVitals $macAddress")
            // When nothing is stored yet, the cycle counts as 0, so the first request asks for
            // power cycle 1.
            val lastStoredPowerCycle = vitalsRepo.getRecentLongValue(macAddress, VitalsKey.POWER_CYCLE) ?: 0L
            Timber.e("VITAL DATA: requestVitals $lastStoredPowerCycle")
            // Header 0x04 0x05 followed by the next power cycle as two little-endian bytes
            val command = byteArrayOf(0x04, 0x05) + longToBytes(lastStoredPowerCycle + 1L)
            // Example: a stored cycle of 0x0102 gives next cycle 0x0103, so the bytes sent are 04
            // 05 03 01.
            minimalBleInterface.write(Data(command))
            Timber.e("VITAL DATA: ${Data(command).value?.byteToHexString()}")
        } catch (e: Exception) {
            Timber.e("VITAL DATA: requestVitals ERROR: ${e.stackTrace}")
        }
    }

    // Method to convert a Long to a ByteArray
    private fun longToBytes(value: Long): ByteArray {
        // ByteBuffer is big-endian by default, so the low-order byte of the value ends up last in
        // the array.
        val byteBuffer = ByteBuffer.allocate(java.lang.Long.BYTES)
        byteBuffer.putLong(value)
        val bytes = byteBuffer.array()
        // Only the low 16 bits survive, reversed into little-endian order. For example, 65535
        // becomes FF FF, while 65536 becomes 00 00.
        return bytes.takeLast(2).reversed().toByteArray()
    }

    // Method to convert a ByteArray to a Long
    private fun byteArrayToLong(bytes: ByteArray): Long {
        var result: Long = 0
        for (i in bytes.indices) {
            result = (result shl 8) or (bytes[i].toLong() and 255L)
        }
        return result
    }


    /**
     * launch returns at once, so the Success below is emitted before the repo writes finish. The
     * writes run one after another in the listed order.
     */
    fun onUpdate(macAddress: String, hs1VitalsSnapShotModel: Hs1VitalsSnapShotModel) {
        coroutineScope.launch {
            vitalsRepo.add(macAddress, VitalsKey.POWER_CYCLE, hs1VitalsSnapShotModel.powerCycle)
            vitalsRepo.add(macAddress, VitalsKey.BATTERY_AT_POWER_UP, hs1VitalsSnapShotModel.batteryAtPowerUp)
            vitalsRepo.add(macAddress, VitalsKey.BATTERY_AT_POWER_DOWN, hs1VitalsSnapShotModel.batteryAtPowerDown)
            vitalsRepo.add(macAddress, VitalsKey.IDLE_TIME, hs1VitalsSnapShotModel.idleTime)
            vitalsRepo.add(macAddress, VitalsKey.MUSIC_ACTIVE_TIME, hs1VitalsSnapShotModel.musicActiveTime)
            vitalsRepo.add(macAddress, VitalsKey.PHONE_CALL_ACTIVE_TIME, hs1VitalsSnapShotModel.phoneCallActiveTime)
            vitalsRepo.add(macAddress, VitalsKey.TOTAL_RUNTIME, hs1VitalsSnapShotModel.totalRuntime)
            vitalsRepo.add(macAddress, VitalsKey.BT_DROP, hs1VitalsSnapShotModel.btDrop)
            vitalsRepo.add(macAddress, VitalsKey.BLE_DROP, hs1VitalsSnapShotModel.bleDrop)
            vitalsRepo.add(macAddress, VitalsKey.CHARGE_COUNT, hs1VitalsSnapShotModel.chargeCount)
            vitalsRepo.add(macAddress, VitalsKey.CHARGE_DURATION, hs1VitalsSnapShotModel.chargeDuration)
            vitalsRepo.add(macAddress, VitalsKey.START_CHARGE, hs1VitalsSnapShotModel.startCharge)
            vitalsRepo.add(macAddress, VitalsKey.END_CHARGE, hs1VitalsSnapShotModel.endCharge)
            vitalsRepo.add(macAddress, VitalsKey.BTN_ACTIONS, hs1VitalsSnapShotModel.btnActions)
            vitalsRepo.add(macAddress, VitalsKey.VA_INVOCATION, hs1VitalsSnapShotModel.vaInvocation)
        }
        resultStateFlow.asMutableStateFlow()?.tryEmit(Result.Success(Unit))
    }


    override fun onDestroy() {
        // Cancels in-flight repo writes before the base teardown runs.
        coroutineScope.cancel()
        super.onDestroy()
    }

    sealed class VitalsActions {
        data class RequestVitalsData(val macAddress: String) : VitalsActions()
    }
}
