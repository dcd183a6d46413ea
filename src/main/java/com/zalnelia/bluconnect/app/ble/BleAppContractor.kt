/*
 * Defines the contract for a Bluetooth LE screen built on an intent and state pattern. Intent
 * lists every request a caller can send, from scanning and connecting to registering system
 * receivers. State is one immutable snapshot whose defaults mean no device, discovery mode, no
 * scan results, and Bluetooth and location off. Each PartialState value carries one change, an
 * error, or no change at all.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.usecase.AclConnectionObserver
import com.zalnelia.bluconnect.client.ConnectionState
import com.zalnelia.bluconnect.client.utility.BluetoothClassic
import com.zalnelia.bluconnect.client.utility.LocationService
import com.zalnelia.bluconnect.common.app.UiState
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.NoDevice

interface BleAppContractor {
    /**
     * Sealed, so a `when` over intents can be exhaustive. Only DiscoverAndConnect and
     * ConnectDevice carry data; every other intent is a singleton object.
     */
    sealed class Intent : UserIntent {

        data object Load : Intent()
        data object StartScan : Intent()
        data object StopScan : Intent()
        /**
         * Targets a device by its MAC address string, whereas ConnectDevice takes an
         * AdvertisingBluArmorDevice object.
         */
        data class DiscoverAndConnect(val macAddress: String) : Intent()
        data object DisconnectDevice : Intent()

        data object InitConnectionCtrl : Intent()
        data object SubscribeForConnectionConstraints : Intent()
        data class ConnectDevice(val device: AdvertisingBluArmorDevice) : Intent()
        data object SubscribeAclEventReceiver : Intent()
        data object UnregisterAclEventReceiver : Intent()
        data object SubscribeForGattEvents : Intent()
        data object SubscribeForRTLEvents : Intent()
        data object LogFirmwareEvent : Intent()

        data object RegisterAclEventReceiver : Intent()
        data object RegisterBluetoothStateReceiver : Intent()
        data object UnregisterBluetoothStateReceiver : Intent()
        data object RegisterLocationStateReceiver : Intent()
        data object UnregisterLocationStateReceiver : Intent()
        data object RegisterSystemPermissionStateReceiver : Intent()
        data object UnregisterSystemPermissionStateReceiver : Intent()
        data object LocationQueryConstraints : Intent()
    }

    /**
     * As a data class, it changes only through copy, so every unchanged field keeps its value.
     */
    data class State(
        val bluArmorDevice: BluArmorDevice = NoDevice,
        val connectionState: ConnectionState = ConnectionState.Discovery,
        val scanResult: Set<AdvertisingBluArmorDevice> = setOf(),
        val btState: BluetoothClassic.BluetoothState = BluetoothClassic.BluetoothState.Off,
        val aclEvent: AclConnectionObserver.AclEvent = AclConnectionObserver.AclEvent.Unknown,
        val locationState: LocationService.LocationState = LocationService.LocationState.Off,
    ) : UiState

    sealed class PartialState : UiState.Partial<State> {
        /**
         * Signals that nothing in State should change.
         */
        data object NoChange : PartialState()
        data class ScanResult(val devices: List<AdvertisingBluArmorDevice>) : PartialState()
        data class Error(val error: Throwable) : PartialState()
        /**
         * Fully qualified because inside PartialState this nested class's own name shadows the
         * imported ConnectionState.
         */
        data class ConnectionState(val connectionState: com.zalnelia.bluconnect.client.ConnectionState) :
            PartialState()

        data class BluetoothState(val btState: BluetoothClassic.BluetoothState) : PartialState()
        data class LocationState(val locationState: LocationService.LocationState) : PartialState()
        data class AclEvent(val aclEvent: AclConnectionObserver.AclEvent) : PartialState()
    }
}
