/*
 * Declares the inputs, one-off outputs and state for a Bluetooth connectivity screen, built on the
 * shared ViewEvent, ViewSideEffect and ViewState types. Event lists the actions the screen can
 * report. Effect splits into navigation targets and plain effects: progress, toast and error.
 * State keeps the permission, connection and sheet flags together with the current and other
 * device data.
 */
package com.obbetia.bluetooth.ui.connectivity

import android.bluetooth.BluetoothDevice
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.HaloInfo
import com.obbetia.halo.ui.connectedDevice.models.HaloData

class ConnectivityContract {

    sealed class Event: ViewEvent {
        data object OnBackPress : Event()
        data object AddHaloClicked : Event()
        data object OnHaloClicked : Event()
        data object AddScooterClicked : Event()
        data object OnDisconnectClicked : Event()
        data object OnDeleteClicked : Event()
        data object OnBottomSheetClicked : Event()
        data object OnBSSeamlessConnection : Event()
        data object UnpairHalo : Event()
        data object OnBottomSheetSeamlessClicked: Event()
        data object OnUnpairDeviceConfirmation: Event()
    }

    sealed class Effect: ViewSideEffect {

        /**
         * Navigation is sealed and nested inside Effect, so a when over Effect can treat every
         * navigation target as one branch or match each one.
         */
        sealed class Navigation: Effect() {
            data object AddHaloClicked : Navigation()
            data object AddScooterClicked : Navigation()
            data object NavigateToHalo : Navigation()
            data object OnBackPress : Navigation()
            data object OnDeviceUnpaired : Navigation()
        }

        /**
         * Calling ShowProgress() shows progress through the default true, and ShowProgress(false)
         * asks for it to be hidden.
         */
        class ShowProgress(val showProgress: Boolean = true): Effect()
        class ShowToast(val message: String): Effect()
        /**
         * The message defaults to null, so an Error can be sent without any text.
         */
        class Error(val errorMessage: String? = null): Effect()
    }


    data class State(
        val userName: String,
        val hasScooterBT: Boolean,
        val isNearbyPermissionGranted: Boolean,
        val isContactPermissionGranted: Boolean,
        val hasNotificationAccess: Boolean,
        val isBatteryRestrictionDisabled: Boolean,
        val isBatterySaverDisabled: Boolean,
        val isUnpairDevice: Boolean,
        val isConnected: Boolean,
        val isUnpaired: Boolean,
        val isConnecting: Boolean,
        val showBottomSheet: Boolean,
        val showSeamlessConnectionBS: Boolean,
        val isBTAndLocOn: Boolean,
        val device: BluetoothDevice?,
        val otherDevice: HaloInfo?,
        val haloData: HaloData
    ): ViewState {
        companion object {
            /**
             * The arguments are positional: an empty name, thirteen false flags in declaration
             * order, a null device, then empty HaloInfo and HaloData. Adding or reordering a State
             * field shifts this list.
             */
            val initialState = State(
                "", false, false, false, false,
                false, false, false, false, false,
                false, false, false, false, null,
                HaloInfo(), HaloData()
            )
        }
    }
}
