/*
 * Sends control commands (factory reset, reboot, reboot into OTA mode, power off and rename) to a
 * peripheral. perform picks the handler for a SwitchCtrlAction and runs it inside
 * wrapCompletableFlow, then returns that flow. Every handler except rebootInOtaMode first asks
 * rwsInterface whether it is connected. If it is, the handler calls rwsInterface directly or
 * writes a raw byte frame through minimalBleInterface. Otherwise it builds a protobuf AppRequest
 * and writes that through minimalBleInterface.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.ApplicationStateRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.OtaRequest
import com.zalnelia.bluconnect.app.peripheral.proto.DeviceInfo.DeviceRenameRequest
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import no.nordicsemi.android.ble.data.Data

@DeviceScope
class SwitchCtrlSx @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val rwsInterface: RWSInterface,
) : UseCase<Unit, Unit> {

    /**
     * Starts as Progress(0), and no method in this class assigns it.
     */
    override val resultStateFlow = MutableStateFlow<Result<Unit>>(Result.Progress(0))

    /**
     * Because the class is sealed, the when in perform must cover every subtype, so adding an
     * action means adding a branch there.
     */
    sealed class SwitchCtrlAction {
        data object FactoryReset : SwitchCtrlAction()
        data object RebootDevice : SwitchCtrlAction()
        data object RebootInOtaMode : SwitchCtrlAction()
        data object TurnOff : SwitchCtrlAction()
        data class RenameDevice(val name: String) : SwitchCtrlAction()
    }

    /**
     * Each handler returns Unit, so what the returned flow emits is up to wrapCompletableFlow.
     */
    fun perform(action: SwitchCtrlAction): Flow<Result<Unit>> {
        return wrapCompletableFlow {
            when (action) {
                is SwitchCtrlAction.FactoryReset -> factoryReset()
                is SwitchCtrlAction.RebootDevice -> rebootDevice()
                is SwitchCtrlAction.RebootInOtaMode -> rebootInOtaMode()
                is SwitchCtrlAction.RenameDevice -> rename(action.name)
                is SwitchCtrlAction.TurnOff -> turnOff()
            }
        }
    }


    private fun factoryReset() {
        // The connection state picks the transport: rwsInterface's own reset when connected, a
        // protobuf request otherwise.
        if (rwsInterface.isConnected()) {
            rwsInterface.factoryReset()
        } else {
            // A MISCELLANEOUS_APP_ACTION_REQ carries an ApplicationStateRequest whose action names
            // the command. rebootDevice and turnOff build the same shape with RESTART_DEVICE and
            // TURN_OFF_DEVICE.
            val builder = AppRequest.newBuilder()
            builder.appRequestType =
                AppRequest.AppRequestType.MISCELLANEOUS_APP_ACTION_REQ
            builder.applicationStateRequest = ApplicationStateRequest.newBuilder()
                .setAction(ApplicationStateRequest.ApplicationStateAction.FACTORY_RESET)
                .build()
            val appRequest = builder.build()
            minimalBleInterface.write(appRequest)
        }
    }


    private fun rebootDevice() {
        // When connected, a reboot writes three fixed bytes instead of calling rwsInterface.
        if (rwsInterface.isConnected()) {
            // Raw reboot command frame
            minimalBleInterface.write(
                Data(
                    byteArrayOf(
                        0x55,
                        7,
                        3
                    )
                )
            )
        } else {
            val builder = AppRequest.newBuilder()
            builder.appRequestType =
                AppRequest.AppRequestType.MISCELLANEOUS_APP_ACTION_REQ
            builder.applicationStateRequest = ApplicationStateRequest.newBuilder()
                .setAction(ApplicationStateRequest.ApplicationStateAction.RESTART_DEVICE)
                .build()
            val appRequest = builder.build()
            minimalBleInterface.write(appRequest)
        }
    }

    private fun rebootInOtaMode() {
        // There is no connection check here: the default OtaRequest, with all fields unset, is
        // always wrapped by buildAppRequest and written.
        val request = OtaRequest.getDefaultInstance()
        minimalBleInterface.write(request.buildAppRequest())
    }

    private fun rename(name: String) {
        // On the connected path the name is sent in full, with no length cut. US_ASCII encodes one
        // byte per character, so "Lamp" gives a length byte of 4 followed by four name bytes.
        if (rwsInterface.isConnected()) {
            // Raw rename command frame followed by the length-prefixed ASCII name
            val data = Data(
                byteArrayOf(
                    0x55,
                    7,
                    6,
                    (name.length).toByte()
                ) + name.toByteArray(Charsets.US_ASCII)
            )
            minimalBleInterface.write(data)
        } else {
            val builder = AppRequest.newBuilder()
                .setAppRequestType(AppRequest.AppRequestType.DEVICE_RENAME_REQ)
            // The name is cut to at most 12 characters
            val request = DeviceRenameRequest.newBuilder()
                .setDeviceName(name.substring(0, name.count().coerceAtMost(12))).build()
            val appRequest = builder.setDeviceRenameRequest(request).build()
            minimalBleInterface.write(appRequest)
        }
    }


    private fun turnOff() {
        // As in factoryReset, a connected device uses rwsInterface's own call rather than a
        // written request.
        if (rwsInterface.isConnected()) {
            rwsInterface.powerOff()
        } else {
            val builder = AppRequest.newBuilder()
            builder.appRequestType =
                AppRequest.AppRequestType.MISCELLANEOUS_APP_ACTION_REQ
            builder.applicationStateRequest = ApplicationStateRequest.newBuilder()
                .setAction(ApplicationStateRequest.ApplicationStateAction.TURN_OFF_DEVICE)
                .build()
            val appRequest = builder.build()
            minimalBleInterface.write(appRequest)
        }
    }
}
