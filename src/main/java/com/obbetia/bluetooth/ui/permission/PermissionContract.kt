/*
 * Declares a permission screen's contract: Event values are its inputs, State holds grant flags
 * and a permission list, and Effect carries navigation, toast or permission-request outputs.
 */
package com.obbetia.bluetooth.ui.permission

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.bluetooth.models.PermissionDataModel

class PermissionContract {
    sealed class Event : ViewEvent {
        data object ScreenResumed : Event()

        data object ContinueClicked : Event()

        data object NearbyPermissionAsked : Event()

        data object ContactPermissionAsked : Event()

        data object SMSPermissionAsked : Event()

        data object OnBackPress : Event()
    }

    /**
     * listOfPermissions is a SnapshotStateList, so Compose sees changes to its items even when the
     * State itself is not replaced.
     */
    data class State(
        val isNearbyPermissionGranted: Boolean,
        val isContactPermissionGranted: Boolean,
        val isSMSPermissionGranted: Boolean,
        val isNearbyPermissionAsked: Boolean,
        val listOfPermissions: SnapshotStateList<PermissionDataModel>
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        /**
         * Nesting Navigation under Effect lets a when over Effect match all four navigation
         * targets with one Navigation branch.
         */
        sealed class Navigation : Effect() {
            data object NoDevicePaired : Navigation()

            data object ConnectedDevice : Navigation()

            data object OnBackPress : Navigation()

            data object onRedirectPermissionScreen : Navigation()
        }

        class ShowToast(val message: String) : Effect()

        class RequestPermission(val permissionType: Int) : Effect()
    }
}
