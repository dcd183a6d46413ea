/*
 * Defines the screen's state, the events the UI sends, and the one-off effects sent back for the
 * Halo scan screen, which picks a Halo model and connects over Bluetooth. State is a plain
 * immutable snapshot, so each change is made by copying it.
 */
package com.obbetia.halo.ui.scan

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.halo.ui.connectedDevice.models.HaloState

class HaloScanContract {

    data class State(
        val isAtherUser: Boolean,
        val isHaloProSelected: Boolean,
        val showBluetoothSheet: Boolean,
        val connectionStatus: HaloState,
    ) : ViewState {

        companion object {
            /**
             * Starting state: every flag is false and the connection status is DISCONNECTED.
             */
            val initialState = State(
                isAtherUser = false,
                isHaloProSelected = false,
                showBluetoothSheet = false,
                connectionStatus = HaloState.DISCONNECTED
            )
        }

    }

    sealed class Event : ViewEvent {
        data object OpenBluetoothSettings : Event()
        data object OnDeviceConnected : Event()
        /**
         * isHaloPro carries which model the user picked on this screen.
         */
        data class SelectedHalo(val isHaloPro: Boolean) : Event()
        data object OnConnectClicked : Event()
        data object OnBackPress : Event()
        data class OnKnowMoreClicked(val url: String) : Event()
    }

    sealed class Effect : ViewSideEffect {
        class ShowToast(val message: String) : Effect()
        /**
         * Defaults to true, so hiding the progress needs an explicit false.
         */
        class ShowProgress(val showProgress: Boolean = true) : Effect()
        class Error(val errorMessage: String? = null): Effect()
        class DataLoaded(val message: String? = ""): Effect()
        /**
         * Navigation is sealed under Effect, so a when over Navigation must handle all five
         * destinations.
         */
        sealed class Navigation : Effect() {
            data object NavigateToHome : Navigation()
            data object Back : Navigation()
            data object NavigateToBluetooth : Navigation()
            data object NavigateToScooterLinkScreen : Navigation()
            data class OpenUrl(val url:String) : Navigation()
        }
    }
}
