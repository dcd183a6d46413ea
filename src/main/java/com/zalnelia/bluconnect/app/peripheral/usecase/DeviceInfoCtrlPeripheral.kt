/*
 * Requests device details from a connected peripheral over BLE and records the device in the
 * repository. requestInfo writes a default device-info request. The firmware's reply arrives in
 * fwResponse, which passes it to the base implementation and stores the device under the reported
 * serial number. For HS1 models, onLoad stores the device under its MAC address instead.
 * Repository writes run on a scope owned by this object, which onDestroy cancels.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.bluetooth.BluetoothDevice
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.DeviceInfo
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.DeviceRepo
import com.zalnelia.bluconnect.device.ConnectedBluArmorDevice
import com.zalnelia.bluconnect.device.control.DeviceInfo.DeviceDetails
import com.zalnelia.bluconnect.di.qualifier.BtDevice
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.qualifier.DeviceName
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.zalnelia.bluconnect.ext.macAddressWithoutDelimiter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class DeviceInfoCtrlPeripheral @Inject constructor(
    val minimalBleInterface: MinimalBleInterface,
    private val deviceRepo: DeviceRepo,
    @DeviceModel val model: BluArmorModel,
    @DeviceName val deviceName: String?,
    @BtDevice val bluetoothDevice: BluetoothDevice
) :
    PeripheralServiceUseCase<Int, DeviceDetails> {

    /**
     * A dedicated Job lets onDestroy cancel only this instance's pending repository writes, and
     * the IO dispatcher keeps those writes off the caller's thread.
     */
    private val coroutineScope = CoroutineScope(CoroutineName("UserRepo") + Job() + Dispatchers.IO)
    /**
     * Starts in Progress, so collectors see a pending state before any device details arrive.
     */
    override val resultStateFlow = MutableStateFlow<Result<DeviceDetails>>(Result.Progress())

    override fun fwResponse(response: DeviceDetails) {
        super<PeripheralServiceUseCase>.fwResponse(response)
        coroutineScope.launch {
            // Every response launches a new add keyed by the serial number it reports.
            deviceRepo.add(connectedDevice(), response.srNo)
        }
    }

    /**
     * The returned flow covers only the write; the details themselves come back later through
     * fwResponse.
     */
    fun requestInfo(): Flow<Result<Unit>> =
        UseCase.wrapCompletableFlow { minimalBleInterface.write(buildAppRequest(DeviceInfo.DeviceInfoRequest.getDefaultInstance())) }


    override fun onLoad() {
        super<PeripheralServiceUseCase>.onLoad()
        // HS1 devices are registered under their MAC address instead of a serial number
        if (model == BluArmorModel.HS1) {
            coroutineScope.launch {
                deviceRepo.add(connectedDevice(), bluetoothDevice.macAddressWithoutDelimiter())
            }
        }
    }


    override fun onDestroy() {
        // The scope is cancelled before the base teardown, so no pending add is still running once
        // destruction completes.
        coroutineScope.cancel()
        super<PeripheralServiceUseCase>.onDestroy()
    }

    // Live view of this peripheral's device properties
    private fun connectedDevice(): ConnectedBluArmorDevice = object : ConnectedBluArmorDevice {
        override val bluetoothDevice: BluetoothDevice
            get() = this@DeviceInfoCtrlPeripheral.bluetoothDevice
        override val model: BluArmorModel
            get() = this@DeviceInfoCtrlPeripheral.model
        override val deviceName: String?
            get() = this@DeviceInfoCtrlPeripheral.deviceName
    }
}
