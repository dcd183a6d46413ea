/*
 * Declares the request, state and update types for a Bluetooth peripheral controller. There is no
 * logic here except one merge rule. Intent values name requests, and some carry an argument. State
 * is an immutable full snapshot in which every field except three has a default. Each PartialState
 * value carries one changed piece, typed to match a State field. The only behaviour is the
 * one-argument State.copy overload, which merges buddy lists when one RideLynk discovery state
 * follows another.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.peripheral.usecase.BluetoothScoCtrlAction
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.MediaPlayerCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.RideGridCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.RideLynkCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.SecondPhoneCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.SosCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.SwitchCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.TestInterfaceCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.VitalsInterfaceCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceAssistantCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationMsg
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrlAdditionalActions
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrlSxActions
import com.zalnelia.bluconnect.common.app.UiState
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.data.Buddy
import com.zalnelia.bluconnect.device.RideGridDevice
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.DialerSpeedDial
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.device.control.Sos
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder

import java.io.File
import java.util.ArrayList

import no.nordicsemi.android.ble.data.Data

/**
 * Has no members of its own and only scopes the three nested types, so they are referred to as
 * PeripheralContractor.Intent, PeripheralContractor.State and so on.
 */
class PeripheralContractor {

    /**
     * Sealed, so a when over Intent can be exhaustive. Adding a subclass makes every exhaustive
     * when fail to compile until it handles the new case. Argument-free requests are data objects,
     * which are singletons with readable toString; requests with arguments are data classes
     * compared by value.
     */
    sealed class Intent : UserIntent {

        data object Load : Intent()

        data object Destroy : Intent()

        data object LogAnalytics : Intent()

        data object SubscribeSosEvents : Intent()

        data object SubscribeTestRawBytes : Intent()

        data object GattSubscribe : Intent()

        data object GattSubscribeHS1 : Intent()

        data object GattRead : Intent()

        /**
         * The payload is the Nordic BLE library's Data type, passed through unchanged.
         */
        data class GattWrite(val data: Data) : Intent()

        /**
         * Wraps a single SosCtrl.SosActions value; equality follows that value.
         */
        data class SosAction(val action: SosCtrl.SosActions) : Intent()

        data object SubscribeBattery : Intent()

        data object SubscribeDeviceInfo : Intent()

        data object SubscribeVitals : Intent()

        data object SubscribeDialerState : Intent()

        data object SubscribeDialerSpeedDial : Intent()

        data object SubscribeSecondPhoneState : Intent()

        data object SubscribeButtonClick : Intent()

        data object SubscribeVolume : Intent()

        data object SubscribeMediaState : Intent()

        data object SubscribeRideGridCluster : Intent()

        data object SubscribeRideGridState : Intent()

        data object SubscribeRideLynkState : Intent()

        data object SubscribeRideGridMusicOverlay : Intent()

        data object SubscribeRideGridMusicMetadata : Intent()

        data object SubscribeVoiceNoteRecorder : Intent()

        data object SubscribeBluetoothSco : Intent()

        data object SubscribeSpeedDialList : Intent()

        data object SubscribeVoiceNoteRecorderRequest : Intent()

        data object SubscribeVoiceAssistantState : Intent()

        data object SubscribeFwAppState : Intent()

        data object SubscribeOtaUpdateRequest : Intent()

        data object SubscribeOtaUpdateCheck : Intent()

        data object SubscribeSystemNotification : Intent()

        data object UnSubscribeSystemNotification : Intent()

        data object SubscribeLocationUpdate : Intent()

        data object UnSubscribeLocationUpdate : Intent()

        data object SubscribeRawBytes : Intent()

        data object SubscribeConnectionInfo : Intent()

        data object SubscribeConnectionAck : Intent()

        /**
         * Has a separate HS1 variant, as GattSubscribe has GattSubscribeHS1 above.
         */
        data object SubscribeVoiceNotificationQueue : Intent()
        data object SubscribeVoiceNotificationQueueHS1 : Intent()

        data object SubscribeVoiceAnnouncementState : Intent()

        data class VitalsInterfaceAction(val actions: VitalsInterfaceCtrlSx.VitalsActions) : Intent()

        data class TestInterfaceAction(val actions: TestInterfaceCtrlSx.TestInterfaceActions) : Intent()

        data class VolumeAction(val action: VolumeCtrlSxActions) : Intent()

        data object SubscribeHS1State : Intent()

        data class VolumeCtrlAdditionalAction(val action: VolumeCtrlAdditionalActions) : Intent()

        data class SwitchAction(val switchCtrlAction: SwitchCtrlSx.SwitchCtrlAction) : Intent()

        data class MediaPlayerAction(val action: MediaPlayerCtrlPeripheral.MediaPlayerAction) : Intent()

        data class RideGridAction(val action: RideGridCtrl.RideGridCtrlActions) : Intent()

        data class RideLynkAction(val action: RideLynkCtrlPeripheral.RideLynkCtrlActions) : Intent()

        data object InitMusicPeakCalibration : Intent()

        data object RequestMusicPeakCalibration : Intent()

        /**
         * Carries a ButtonEvent, the same type State.buttonEvent holds.
         */
        data class SimulateClick(val buttonEvent: ButtonEvent) : Intent()

        data class DialerAction(val action: DialerCtrlPeripheral.DialerAction) : Intent()

        data class SecondPhoneAction(val action: SecondPhoneCtrlPeripheral.SecondPhoneConnectionActions) : Intent()

        data class VoiceNoteRecorderAction(val action: VoiceNoteRecorder.VoiceNoteRecorderActions) : Intent()

        data class BluetoothScoAction(val action: BluetoothScoCtrlAction) : Intent()

        data class VoiceAssistantAction(val action: VoiceAssistantCtrlSx.VoiceAssistantAction) : Intent()

        data object RequestSpeedDialList : Intent()

        /**
         * Holds a read-only List, while the speed-dial intents below hold ArrayList values.
         */
        data class UpdateDialerSpeedDialList(val dialerContacts: List<DialerSpeedDial.DialerContact>) : Intent()

        data class SpeedDialRequestCall(val buddy: Buddy) : Intent()

        /**
         * Data-class equality compares the ArrayList element by element. Two intents built from
         * lists with the same buddies in the same order are therefore equal.
         */
        data class SpeedDialSetList(val buddies: ArrayList<Buddy>) : Intent()

        data class DialerSpeedDialConnect(val dialerContact: DialerSpeedDial.DialerContact) : Intent()

        /**
         * The value is a java.io.File even though the property is named as a path.
         */
        data class SetOtaBinary(val otaFilePath: File) : Intent()

        /**
         * ridegridVersion defaults to null, so a caller can pass only firmwareVersion, e.g.
         * RequestOtaUpdateCheck(v).
         */
        data class RequestOtaUpdateCheck(val firmwareVersion: String, val ridegridVersion : String? = null) : Intent()

        data object RequestFwAppState : Intent()

        data object RequestBattery : Intent()

        data object RequestConnectionInfo : Intent()

        data object RequestConnectionAck : Intent()

        data object RecheckOtaUpdate : Intent()

        data object RequestDeviceInfo : Intent()

        data object RequestDialerState : Intent()

        data object RequestVolume : Intent()

        data object RequestRideGridState : Intent()

        data object RequestRideLynkState : Intent()

        data object RequestMediaState : Intent()

        data object RequestSosEvents : Intent()

        data object RequestSystemNotification : Intent()

        data object RequestLocationUpdate : Intent()

        data object RequestSecondPhoneState : Intent()

        /**
         * Carries its bytes in the Bytes wrapper rather than a raw ByteArray.
         */
        data class RequestRawBytes(val byteArray: Bytes) : Intent()

        /**
         * Holds a whole batch of VoiceNotificationMsg values in one intent.
         */
        data class QueueVoiceNotification(val voiceNotificationMessages: ArrayList<VoiceNotificationMsg>) : Intent()
    }

    /**
     * model, volumeCtrlState and audioOverlayState have no defaults and must be supplied at
     * construction. Every other field has one. Default expressions such as arrayListOf() and
     * Bytes(byteArrayOf()) are evaluated on each construction, so separately built States do not
     * share those lists. buttonEvent starts as ButtonEvent.build(-1). deviceDetails and
     * rideLynkErrorEvent start as null. The generated copy is shallow, so a copied State shares
     * its ArrayList and Bytes instances with the original.
     */
    data class State(
        val model: BluArmorModel,
        val volumeCtrlState: VolumeCtrl.VolumeCtrlState,
        val audioOverlayState: RideGrid.AudioOverlayState,
        val deviceDetails: DeviceInfo.DeviceDetails? = null,
        val batteryLevel: Battery.BatteryLevel = Battery.BatteryLevel.DEFAULT,
        val buttonEvent: ButtonEvent = ButtonEvent.build(-1),
        val dialerState: Dialer.DialerState = Dialer.DialerState.DEFAULT,
        val dialerStateSecondaryPhone: Dialer.DialerState = Dialer.DialerState.DEFAULT,
        val dialerSpeedDialState: DialerSpeedDial.DialerSpeedDialState = DialerSpeedDial.DialerSpeedDialState.INACTIVE,
        val fwState: FwAppStateCtrlPeripheral.FwStateSx = FwAppStateCtrlPeripheral.FwStateSx.DEFAULT,
        val mediaPlayerState: MediaPlayer.MediaPlayerState = MediaPlayer.MediaPlayerState.Idle,
        val rideGridDevices: List<RideGridDevice> = emptyList(),
        val rideGridState: RideGrid.RideGridState = RideGrid.RideGridState.OFF,
        val rideLynkErrorEvent: RideLynk.RideLynkError? = null,
        val rideLynkState: RideLynk.RideLynkState = RideLynk.RideLynkState.DEFAULT,
        val secondPhoneState: SecondPhone.SecondPhoneState = SecondPhone.SecondPhoneState.DISCONNECTED,
        val speedDialList: ArrayList<Buddy> = arrayListOf(),
        val voiceAnnouncementState: VoiceAnnouncement.VoiceNotificationState = VoiceAnnouncement.VoiceNotificationState.Idle,
        val voiceNoteRecorderState: VoiceNoteRecorder.VoiceNoteRecorderState = VoiceNoteRecorder.VoiceNoteRecorderState.Idle,
        val otaChangeLogs: ArrayList<String> = arrayListOf(),
        val otaUpdateAvailable: Boolean = false,
        val sosState: Sos.SosState = Sos.SosState.DEFAULT,
        val voiceAssistant: Boolean = false,
        val testRawBytes: Bytes = Bytes(byteArrayOf()),
        val rawBytes: Bytes = Bytes(byteArrayOf())
    ) : UiState {
        // Two consecutive discovery states merge their buddy lists instead of replacing them.
        fun copy(_rideLynkState: RideLynk.RideLynkState): State {

            // Both sides are tested with is, which smart-casts them to Discovery. This works
            // because rideLynkState is a val of this class and _rideLynkState is a parameter.
            // Example: current buddies [A, B] and incoming buddies [C] give [A, B, C]. Duplicates
            // are kept, so [A] followed by [A] gives [A, A].
            return if (this.rideLynkState is RideLynk.RideLynkState.Discovery && _rideLynkState is RideLynk.RideLynkState.Discovery) {
                // Building a new ArrayList from the current list means neither the current state's
                // list nor the incoming one is changed by addAll. Existing buddies come first, so
                // incoming ones are appended in arrival order.
                val buddies =
                    ArrayList(this.rideLynkState.buddies).apply {
                        addAll(_rideLynkState.buddies)
                    }
                // This is the generated copy, chosen by the named argument rideLynkState, not a
                // recursive call to this overload. The other fields of the incoming Discovery
                // state are kept, and only its buddies are swapped for the merged list.
                copy(rideLynkState = _rideLynkState.copy(buddies = buddies))
            } else {
                // Any other pairing replaces the value outright. For example, Discovery followed
                // by DEFAULT drops the buddy list, and DEFAULT followed by Discovery starts a
                // fresh list from the incoming buddies.
                copy(rideLynkState = _rideLynkState)
            }
        }
    }

    /**
     * Each subclass carries one value typed like a State field. OtaUpdateNotification carries two,
     * matching otaUpdateAvailable and otaChangeLogs. NoChange carries nothing, and Error wraps a
     * Throwable, which State has no field for.
     */
    sealed class PartialState : UiState.Partial<State> {
        data object NoChange : PartialState()
        data class Error(val e: Throwable) : PartialState()
        /**
         * Separate from RawBytesNotification further down, paralleling State's separate
         * testRawBytes and rawBytes fields.
         */
        data class TestRawBytesNotification(val byteArray: Bytes) : PartialState()
        data class VolumeNotification(val volumeCtrlState: VolumeCtrl.VolumeCtrlState) : PartialState()
        data class RideGridStateNotification(val rideGridState: RideGrid.RideGridState) : PartialState()
        data class MediaStateNotification(val mediaPlayerState: MediaPlayer.MediaPlayerState) : PartialState()
        data class RideGridMusicOverlayStateNotification(val state: RideGrid.AudioOverlayState) : PartialState()
        data class RideGridClusterNotification(val rideGridDevices: List<RideGridDevice>) : PartialState()
        /**
         * Applying this value through State.copy(_rideLynkState), rather than the generated copy,
         * is what lets consecutive Discovery updates accumulate buddies.
         */
        data class RideLynkStateNotification(val rideLynkState: RideLynk.RideLynkState) : PartialState()
        data class BatteryNotification(val batteryLevel: Battery.BatteryLevel) : PartialState()
        data class DeviceInfoNotification(val deviceDetails: DeviceInfo.DeviceDetails) : PartialState()
        data class DialerStateNotification(val dialerState: Dialer.DialerState) : PartialState()
        /**
         * Carries the same Dialer.DialerState type as DialerStateNotification; only the class
         * tells the two apart.
         */
        data class DialerStateNotificationSecondary(val dialerState: Dialer.DialerState) : PartialState()
        data class DialerSpeedDialStateNotification(val dialerState: DialerSpeedDial.DialerSpeedDialState) : PartialState()
        /**
         * changeLogs is a mutable ArrayList of the same type as State.otaChangeLogs.
         */
        data class OtaUpdateNotification(val available: Boolean, val changeLogs: ArrayList<String>) : PartialState()
        data class SosNotification(val sosState: Sos.SosState) : PartialState()
        data class ButtonEventNotification(val buttonEvent: ButtonEvent) : PartialState()
        /**
         * The single Boolean has the same type as State.voiceAssistant.
         */
        data class VoiceAssistantNotification(val active: Boolean) : PartialState()
        data class VoiceAnnouncementNotification(val voiceNotificationState: VoiceAnnouncement.VoiceNotificationState) : PartialState()
        data class FwAppStateNotification(val fwStateSx: FwAppStateCtrlPeripheral.FwStateSx) : PartialState()
        data class RawBytesNotification(val byteArray: Bytes) : PartialState()
        data class SecondPhoneStateNotification(val secondPhoneState: SecondPhone.SecondPhoneState) : PartialState()
        /**
         * Carries only Unit, so every instance equals every other. It works as a bare signal with
         * no data.
         */
        data class ConnectionInfoNotification(val unit: Unit) : PartialState()
        /**
         * The payload type matches State.voiceNoteRecorderState, whose default is Idle.
         */
        data class VoiceNoteRecorderNotification(val voiceNoteRecorderState: VoiceNoteRecorder.VoiceNoteRecorderState) : PartialState()
    }
}
