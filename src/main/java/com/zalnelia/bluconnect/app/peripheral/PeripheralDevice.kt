/*
 * Presents one connected Bluetooth peripheral as a single device object that wraps injected
 * control implementations and keeps them in step with a screen-style state loop. At start it asks
 * for one Load intent. Each State handed to render is split into slices, and each slice is pushed
 * into the matching control so observers of that control see current values. Commands such as turn
 * off, reboot, rename and factory reset travel the other way, as intents attached to the
 * presenter. dispose sends Destroy to the app-level host and then cancels the UI scope.
 */
package com.zalnelia.bluconnect.app.peripheral

import android.bluetooth.BluetoothDevice

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.State
import com.zalnelia.bluconnect.app.peripheral.usecase.SwitchCtrlSx
import com.zalnelia.bluconnect.common.app.BaseScreen
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.data.BuddiesDataSource
import com.zalnelia.bluconnect.data.RideGridGroupDataSource
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.SpeedDialDataSource
import com.zalnelia.bluconnect.device.C30
import com.zalnelia.bluconnect.device.HALO
import com.zalnelia.bluconnect.device.HALOBit
import com.zalnelia.bluconnect.device.HS1
import com.zalnelia.bluconnect.device.MWX1
import com.zalnelia.bluconnect.device.Obex
import com.zalnelia.bluconnect.device.S10X
import com.zalnelia.bluconnect.device.S20X
import com.zalnelia.bluconnect.device.control.DeviceInfoHS1
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.devicecontrols.BatteryImpl
import com.zalnelia.bluconnect.devicecontrols.ButtonClickAHImpl
import com.zalnelia.bluconnect.devicecontrols.ButtonClickC30Impl
import com.zalnelia.bluconnect.devicecontrols.ButtonClickHS1Impl
import com.zalnelia.bluconnect.devicecontrols.ButtonClickMWX1Impl
import com.zalnelia.bluconnect.devicecontrols.ButtonClickSXImpl
import com.zalnelia.bluconnect.devicecontrols.DeviceInfoHS1Impl
import com.zalnelia.bluconnect.devicecontrols.DeviceInfoImpl
import com.zalnelia.bluconnect.devicecontrols.DialerImpl
import com.zalnelia.bluconnect.devicecontrols.DialerSpeedDialImpl
import com.zalnelia.bluconnect.devicecontrols.MediaPlayerImpl
import com.zalnelia.bluconnect.devicecontrols.OtaSwitchImpl
import com.zalnelia.bluconnect.devicecontrols.RawBytesInterfaceImpl
import com.zalnelia.bluconnect.devicecontrols.RideGridImpl
import com.zalnelia.bluconnect.devicecontrols.RideLynkImpl
import com.zalnelia.bluconnect.devicecontrols.SecondPhoneControlSx
import com.zalnelia.bluconnect.devicecontrols.SosImpl
import com.zalnelia.bluconnect.devicecontrols.SpeedDialImpl
import com.zalnelia.bluconnect.devicecontrols.TestInterfaceImpl
import com.zalnelia.bluconnect.devicecontrols.VoiceAnnouncementImpl
import com.zalnelia.bluconnect.devicecontrols.VoiceAssistantImpl
import com.zalnelia.bluconnect.devicecontrols.VoiceNoteRecorderImpl
import com.zalnelia.bluconnect.devicecontrols.VolumeImpl
import com.zalnelia.bluconnect.di.qualifier.BtDevice
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.qualifier.DeviceName
import com.zalnelia.bluconnect.di.qualifier.DeviceUiThread
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.zalnelia.bluconnect.ext.macAddressWithoutDelimiter

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

/**
 * Scoped per device, so each device scope gets its own instance. The class implements all eight
 * model interfaces at once, so the same object can be used through any of them. model holds the
 * injected BluArmorModel for this device.
 */
@DeviceScope
class PeripheralDevice @Inject constructor(
    private val peripheralApp: PeripheralApp,
    @DeviceUiThread private val uiCoroutineScope: CoroutineScope,
    @DeviceModel override val model: BluArmorModel,
    @DeviceName override val deviceName: String?,
    @BtDevice override val bluetoothDevice: BluetoothDevice,
    override val battery: BatteryImpl,
    override val deviceInfo: DeviceInfoImpl,
    override val deviceInfoHS1: DeviceInfoHS1Impl,
    override val dialer: DialerImpl,
    override val dialerSpeedDial: DialerSpeedDialImpl,
    override val mediaPlayer: MediaPlayerImpl,
    override val otaSwitch: OtaSwitchImpl,
    override val rideGrid: RideGridImpl,
    override val rideLynk: RideLynkImpl,
    override val volume: VolumeImpl,
    override val voiceAssistant: VoiceAssistantImpl,
    override val voiceAnnouncement: VoiceAnnouncementImpl,
    override val voiceNoteRecorder: VoiceNoteRecorderImpl,
    override val secondPhone: SecondPhoneControlSx,
    override val speedDial: SpeedDialImpl,
    override val rawBytesInterface: RawBytesInterfaceImpl,
    override val testInterface: TestInterfaceImpl,
    override val buddiesDataSource: BuddiesDataSource,
    override val rideGridGroupDataSource: RideGridGroupDataSource,
    override val speedDialDataSource: SpeedDialDataSource,
    override val sdkPrefDataSource: SdkPrefDataSource,
    override val buttonClickMWX1: ButtonClickMWX1Impl,
    override val buttonClickC30: ButtonClickC30Impl,
    override val buttonClickHS1: ButtonClickHS1Impl,
    override val buttonClickSX: ButtonClickSXImpl,
    override val buttonClickAH: ButtonClickAHImpl,
    override val sos: SosImpl,
) : BaseScreen<PeripheralContractor.State>(peripheralApp, uiCoroutineScope),
    HALO, HALOBit, S10X, S20X, C30, Obex, MWX1, HS1 {

    init {
        // Logging the hash code helps tell separate device instances apart in the logs.
        Timber.i("PeripheralDevice ${hashCode()}")
    }

    override fun connectBluetoothClassic() {
    }

    override fun disconnectBluetoothClassic() {
    }

    override fun userIntents(): Flow<UserIntent> {
        // Only a single Load intent comes from here. Every later intent reaches the presenter
        // through attachIntents in the command methods below.
        return flowOf(Intent.Load)
    }

    // Each control is fed only its own field of the state, so a control sees no change unless its
    // slice is updated.
    override fun render(state: State) {
        sos.onUpdate(state.sosState)
        battery.onUpdate(state.batteryLevel)
        deviceInfo.onUpdate(state.deviceDetails)

        // Fall back to the MAC address when the device has no name
        deviceInfoHS1.onUpdate(
            DeviceInfoHS1.DeviceDetails(
                macAddress = bluetoothDevice.address,
                deviceName = deviceName ?: bluetoothDevice.macAddressWithoutDelimiter(),
                model = model,
                firmwareApplicationVersion = "2.1.1",
                firmwareOtaVersion = "1.0.0",
                hardwareVersion = "1.2"
            )
        )
        // Two dialer states are kept: the primary phone's is fed here, and the second phone's is
        // fed under secondPhone further down.
        dialer.onUpdate(state.dialerState)
        dialerSpeedDial.onUpdateSecond(state.dialerSpeedDialState)
        mediaPlayer.onUpdate(state.mediaPlayerState)
        // The boolean flag is turned into a switch state. Change logs are carried only when an
        // update is available, so otaChangeLogs is dropped whenever otaUpdateAvailable is false.
        otaSwitch.onUpdate(
            if (state.otaUpdateAvailable) {
                OtaSwitch.OtaSwitchState.UpdateAvailable(changeLogs = state.otaChangeLogs)
            } else {
                OtaSwitch.OtaSwitchState.NoUpdateAvailable
            }
        )

        rideGrid.onUpdate(state.rideGridState)
        // Nearby riders and the audio overlay are sub-controls of rideGrid, each fed from its own
        // state field rather than from rideGridState.
        rideGrid.nearbyRiders.onUpdate(state.rideGridDevices)
        rideGrid.audioOverlayState.onUpdate(state.audioOverlayState)
        rideLynk.onUpdate(state.rideLynkState)
        // One volumeCtrlState is split across three controls: the main volume level, the voice
        // prompt level and the phone call gain level.
        volume.onUpdate(state.volumeCtrlState.volumeLevel)
        volume.voicePromptLevel.onUpdate(state.volumeCtrlState.voicePromptLevel)
        volume.phoneCallGainLevel.onUpdate(state.volumeCtrlState.phoneCallGainLevel)
        voiceAssistant.onUpdate(state.voiceAssistant)
        voiceAnnouncement.onUpdate(state.voiceAnnouncementState)
        voiceNoteRecorder.onUpdate(state.voiceNoteRecorderState)
        secondPhone.onUpdate(state.secondPhoneState)
        secondPhone.dialerState.onUpdate(state.dialerStateSecondaryPhone)
        speedDial.onUpdate(state.fwState)
        // Both raw byte controls receive the unwrapped value, not the wrapper held in State.
        testInterface.onUpdate(state.testRawBytes.value)
        rawBytesInterface.onUpdate(state.rawBytes.value)
        // The same buttonEvent is sent to all five button-click controls, whatever the device
        // model.
        buttonClickC30.onUpdate(state.buttonEvent)
        buttonClickSX.onUpdate(state.buttonEvent)
        buttonClickAH.onUpdate(state.buttonEvent)
        buttonClickMWX1.onUpdate(state.buttonEvent)
        buttonClickHS1.onUpdate(state.buttonEvent)
    }

    override fun turnOff() {
        // Each command wraps a single intent in a one-element flow, and the presenter handles
        // whatever runs after that.
        presenter.attachIntents(
            flowOf(
                Intent.SwitchAction(SwitchCtrlSx.SwitchCtrlAction.TurnOff)
            )
        )
    }

    override fun reboot() {
        presenter.attachIntents(
            flowOf(
                Intent.SwitchAction(SwitchCtrlSx.SwitchCtrlAction.RebootDevice)
            )
        )
    }

    // The new name is passed on unchanged, and no check is made on it here.
    override fun rename(name: String) {
        presenter.attachIntents(
            flowOf(
                Intent.SwitchAction(SwitchCtrlSx.SwitchCtrlAction.RenameDevice(name))
            )
        )
    }

    override fun factoryReset() {
        // Reset, then reboot the device shortly afterwards
        presenter.attachIntents(
            flow {
                emit(Intent.SwitchAction(SwitchCtrlSx.SwitchCtrlAction.FactoryReset))
                // The flow is cold and emits in order, so the delay suspends its collector. As a
                // result, the reboot intent is emitted no earlier than 500 ms after the reset
                // intent.
                delay(500)
                emit(Intent.SwitchAction(SwitchCtrlSx.SwitchCtrlAction.RebootDevice))
            }
        )
    }

    override fun dispose() {
        // Destroy goes to peripheralApp rather than to the presenter, and it is attached before
        // the UI scope is cancelled.
        peripheralApp.attachIntents(flowOf(Intent.Destroy))
        // Cancelling stops the coroutines running in uiCoroutineScope, so this instance should not
        // be used after dispose.
        uiCoroutineScope.cancel()
    }
}
