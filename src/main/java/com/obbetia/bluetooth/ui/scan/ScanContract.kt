/*
 * Defines the scan screen's contract: the state the view model publishes, the events the screen
 * sends in, and one-shot effects for navigation and toasts.
 */
package com.obbetia.bluetooth.ui.scan

import android.bluetooth.BluetoothDevice

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class ScanContract {

    /**
     * pairingState holds each raw value collected from BLEAppManager.pairingState, which is
     * compared against BluetoothGatt connection constants.
     */
    data class State(
        val isPairing: Boolean,
        val isConnected: Boolean,
        val pairingState: Int,
        val scooterList: List<BluetoothDevice>
    ) : ViewState


    sealed class Event : ViewEvent {
        data class TokenReceived(val token : String) : Event()
        data object OnDeviceConnected : Event()
        data object OnBackPress : Event()
    }


    sealed class Effect : ViewSideEffect {

        /**
         * Each Navigation object names a destination screen.
         */
        sealed class Navigation : Effect() {
            data object OnHomeScreen : Navigation()
            data object OnPermissionScreen : Navigation()
            data object OnDeviceConnected : Navigation()
            data object OnBackPress : Navigation()
        }

        data class ShowToast(val message: String) : Effect()
    }

}
