/*
 * Backs a screen that lists two setup items, notification access and battery restriction, and
 * turns UI events into state changes, navigation or permission-request effects, logging analytics
 * through BLEAppManager. Construction reads both statuses into State flags, resets pairing and
 * then builds the shared permissions list, which State.listOfPermissions holds by reference.
 * ReqPermission sets a clicked flag for one item, and BottomSheetClicked clears both flags and
 * asks the UI to request that permission. ScreenResumed marks the next ungranted entry as granted
 * and rereads each entry's enabled status from the system checks.
 */
package com.obbetia.bluetooth.ui.permission

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.models.PermissionDataModel
import com.obbetia.bluetooth.ui.permission.RedirectPermissionContract.Effect
import com.obbetia.bluetooth.ui.permission.RedirectPermissionContract.Event
import com.obbetia.bluetooth.ui.permission.RedirectPermissionContract.State
import com.obbetia.common.di.ApplicationInstance
import javax.inject.Inject

@HiltViewModel
class RedirectPermissionViewModel @Inject constructor(
    @ApplicationInstance val app: Application
): BaseViewModel<State, Event, Effect>(app) {


    /**
     * Observable list shared with State. Entries are replaced by index rather than edited, so
     * Compose sees each change. After the initial build, notification access sits at index 0 and
     * battery restriction at index 1.
     */
    val permissions = mutableStateListOf<PermissionDataModel>()

    /**
     * Type ids are compared with event.permissionType and PermissionDataModel.permissionType.
     * Because these are properties rather than constants, the when branches that use them compare
     * by equality.
     */
    private var BLUETOOTH_HAS_NOTIFICATION_ACCESS = 0
    private val BATTERY_RESTRICTION = 1

    override fun setInitialState(): State {
        return State(
            false, false, false, false,
            mutableStateListOf()
        )
    }

    init {
        // send the event analytics
        BLEAppManager.sendBLEEvents(
            "enable_feat_viewed",
            hashMapOf(
                "notification" to BLEAppManager.isNotificationPermissionGranted(app),
                "battery_optimization" to (BLEAppManager.isBatteryOptimisedIgnored(app)
                        && BLEAppManager.isBatterySaverDisabled(app))
            )
        )
        checkPermissions()
        BLEAppManager.resetPairingState()
        // Passing true clears and rebuilds the list, which drops any isGranted marks set earlier.
        updateGrantedPermissionList(true)
    }


    private fun updateGrantedPermissionList(isInitial: Boolean) {
        // State gets the same list object, so the entries that getListOfPermissions adds or
        // replaces right after show through without another setState.
        setState { copy(listOfPermissions = this@RedirectPermissionViewModel.permissions) }
        getListOfPermissions(isInitial)
    }


    override fun handleEvents(event: Event) {
        when (event) {
            Event.ContinueClicked -> {
                BLEAppManager.sendBLEEvents(
                    "enable_feat_start_pairing_clicked",
                    hashMapOf(
                        "pairing_clicked" to true
                    )
                )
                // Navigates to the connected-device screen when a device was saved earlier, and to
                // the no-device flow otherwise.
                setEffect { if (BLEAppManager.getLastSavedDevice(app) != null) Effect.Navigation.ConnectedDevice else Effect.Navigation.NoDevicePaired }
            }

            Event.OnBackPress -> {
                BLEAppManager.sendBLEEvents(
                    "enable_feat_back_clicked",
                    hashMapOf(
                        "screen" to "enable_features",
                    )
                )
                setEffect { Effect.Navigation.OnBackPress }
            }

            is Event.ReqPermission -> {
                // Only records which item was tapped. A type other than the two ids matches no
                // branch and changes nothing.
                when (event.permissionType) {
                    BLUETOOTH_HAS_NOTIFICATION_ACCESS -> {
                        BLEAppManager.sendBLEEvents(
                            "enable_feat_notif_enable_clicked",
                            hashMapOf("is_bt_on" to BLEAppManager.isBTOn(app))
                        )
                        setState {
                            copy(
                                notificationClicked = true
                            )
                        }
                    }

                    BATTERY_RESTRICTION -> {
                        BLEAppManager.sendBLEEvents(
                            "enable_feat_enable_btry_optimisation_clicked",
                            hashMapOf("is_bt_on" to BLEAppManager.isBTOn(app))
                        )
                        setState {
                            copy(
                                batteryClicked = true
                            )
                        }
                    }
                }
            }

            Event.ScreenResumed -> {
                // Marks at most one entry per resume, the first one with isGranted false. With
                // both ungranted, the first resume marks notification access and the next resume
                // marks battery restriction. Once every entry is granted, nothing is refreshed.
                val permission = permissions.firstOrNull { !it.isGranted }
                permission?.let {
                    updatePermissionGranted(it.permissionType)
                    updateGrantedPermissionList(false)
                }

            }

            is Event.BottomSheetClicked -> {
                // The request effect is emitted for any type, but analytics are sent only for the
                // two known ids.
                if (event.permissionType == BLUETOOTH_HAS_NOTIFICATION_ACCESS) {
                    BLEAppManager.sendBLEEvents(
                        "enable_feat_enable_notif_clicked",
                        hashMapOf("is_bt_on" to BLEAppManager.isBTOn(app))
                    )
                } else if (event.permissionType == BATTERY_RESTRICTION) {
                    BLEAppManager.sendBLEEvents(
                        "enable_feat_show_btry_optimisation_clicked",
                        hashMapOf("is_bt_on" to BLEAppManager.isBTOn(app))
                    )
                }
                // Both clicked flags are cleared before the request, so neither item stays in its
                // clicked state.
                setState { copy(notificationClicked = false, batteryClicked = false) }
                setEffect { Effect.RequestPermission(event.permissionType) }
            }
        }
    }

    private fun checkPermissions() {
        // Battery counts as handled only when optimisation is ignored and battery saver is off. If
        // either check is false, the flag is false.
        setState {
            copy(
                notificationAccessGranted = BLEAppManager.hasNotificationAccess(app),
                batteryOptimisationIgnored = BLEAppManager.isBatteryOptimisedIgnored(app) && BLEAppManager.isBatterySaverDisabled(app)
            )
        }
    }

    private fun getListOfPermissions(isInitial: Boolean): List<PermissionDataModel> {
        BLEAppManager.sendBLEEvents(
            "enable_feat_status",
            hashMapOf(
                "notification" to BLEAppManager.isNotificationPermissionGranted(app),
                "battery_optimization" to (BLEAppManager.isBatteryOptimisedIgnored(app)
                        && BLEAppManager.isBatterySaverDisabled(app))
            )
        )
        // The initial pass fixes the order of the two entries. Later passes keep each entry,
        // including its isGranted value, and refresh only isEnabled.
        if (isInitial) {
            permissions.clear()
            permissions.add(
                PermissionDataModel(
                    BLUETOOTH_HAS_NOTIFICATION_ACCESS,
                    app.getString(R.string.ble_notification_access_title),
                    app.getString(R.string.ble_notification_access_desc),
                    R.drawable.ic_notificaiton,
                    BLEAppManager.hasNotificationAccess(app)
                )
            )
            permissions.add(
                PermissionDataModel(
                    BATTERY_RESTRICTION,
                    app.getString(R.string.title_battery_restriction),
                    app.getString(R.string.desc_battery_restriction),
                    R.drawable.ic_battery_restriction,
                    BLEAppManager.isBatteryOptimisedIgnored(app) && BLEAppManager.isBatterySaverDisabled(app)
                )
            )
        } else {
            for (i in permissions.indices) {
                when (permissions[i].permissionType) {
                    BLUETOOTH_HAS_NOTIFICATION_ACCESS -> {
                        // Assigning a copy instead of changing the entry lets the snapshot list
                        // notice the replacement.
                        permissions[i] =
                            permissions[i].copy(isEnabled = BLEAppManager.hasNotificationAccess(app))
                    }

                    BATTERY_RESTRICTION -> {
                        permissions[i] =
                            permissions[i].copy(isEnabled = BLEAppManager.isBatteryOptimisedIgnored(app)  && BLEAppManager.isBatterySaverDisabled(app))
                    }
                }
            }
        }
        return permissions
    }

    private fun updatePermissionGranted(permissionType: Int) {
        // When no entry has the type, indexOfFirst gives -1 and the list is left untouched.
        val index = permissions.indexOfFirst { it.permissionType == permissionType }
        if (index != -1) {
            permissions[index] = permissions[index].copy(isGranted = true)
        }
    }

}
