/*
 * Drives a peripheral's over-the-air firmware update as a device-scoped screen. Its only user
 * intent is a single Load, handed to the BaseScreen together with peripheralOtaApp and the UI
 * coroutine scope. Each state the base class renders is passed back here, and its otaState goes to
 * firmwareUpdate. The class also implements the four OTA device interfaces through its overridden
 * name, model, Bluetooth device and firmware-update properties.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import android.bluetooth.BluetoothDevice

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.common.json
import com.zalnelia.bluconnect.common.app.BaseScreen
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.device.HALOBitOta
import com.zalnelia.bluconnect.device.HALOOta
import com.zalnelia.bluconnect.device.S10XOta
import com.zalnelia.bluconnect.device.S20XOta
import com.zalnelia.bluconnect.devicecontrols.FirmwareUpdateImpl
import com.zalnelia.bluconnect.di.qualifier.BtDevice
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.qualifier.DeviceName
import com.zalnelia.bluconnect.di.qualifier.DeviceUiThread
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

@DeviceScope
class PeripheralOtaDevice @Inject constructor(
    @DeviceName override val deviceName: String?,
    @DeviceModel override val model: BluArmorModel,
    @BtDevice override val bluetoothDevice: BluetoothDevice,
    override val firmwareUpdate: FirmwareUpdateImpl,
    private val peripheralOtaApp: PeripheralOtaApp,
    @DeviceUiThread uiCoroutineScope: CoroutineScope,
) : BaseScreen<PeripheralOtaContractor.State>(peripheralOtaApp, uiCoroutineScope),
    S20XOta, S10XOta, HALOOta, HALOBitOta {


    /**
     * The flow emits Load and then completes, so each collection yields exactly one intent and no
     * later user input.
     */
    override fun userIntents(): Flow<UserIntent> = flow {
        emit(PeripheralOtaContractor.Intent.Load)
    }

    override fun render(state: PeripheralOtaContractor.State) {
        // Forwarding otaState on every render keeps the firmware update in step with the latest
        // screen state; the whole state is then logged as JSON.
        firmwareUpdate?.onUpdate(state.otaState)
        Timber.e("RENDER: " + state.json())
    }

    override fun dispose() {

    }
}
