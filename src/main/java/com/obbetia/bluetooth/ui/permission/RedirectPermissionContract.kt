/*
 * Holds the screen contract for a permission screen: State is the data to render, Event covers
 * user actions such as requesting a permission or continuing, and Effect covers one-off outcomes
 * like navigation, toasts or permission requests.
 */
package com.obbetia.bluetooth.ui.permission

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.bluetooth.models.PermissionDataModel

class RedirectPermissionContract {

    /**
     * listOfPermissions is a Compose SnapshotStateList, so item changes can be observed without
     * copying State.
     */
    data class State(
        val notificationAccessGranted: Boolean,
        val batteryOptimisationIgnored: Boolean,
        val notificationClicked: Boolean,
        val batteryClicked: Boolean,
        val listOfPermissions: SnapshotStateList<PermissionDataModel>
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnBackPress : Event()
        data class ReqPermission(val permissionType: Int) : Event()
        data object ContinueClicked : Event()
        data class BottomSheetClicked(val permissionType: Int) : Event()
        data object ScreenResumed : Event()
    }

    sealed class Effect : ViewSideEffect {
        /**
         * Grouping routes under Navigation lets one type check match every navigation effect.
         */
        sealed class Navigation : Effect() {
            data object OnBackPress : Navigation()
            data object NoDevicePaired : Navigation()
            data object ConnectedDevice : Navigation()
        }

        /**
         * These are plain classes, so equality is by identity and two effects with equal values
         * stay distinct.
         */
        class ShowToast(val message: String) : Effect()
        class RequestPermission(val permissionType: Int) : Effect()
    }
}
