/*
 * Renders the Bluetooth connectivity screen from a supplied state, turns user actions into events,
 * and passes navigation effects from an optional effect flow back to the caller. The composable
 * reads ConnectivityContract.State, reports every action through onEventSent and acts only on
 * Navigation effects. Toast, error and progress effects reach empty branches. When a device is
 * present and a sheet is requested or the device is unpaired, it checks prerequisites in a fixed
 * order and shows a sheet for the first one still missing, opening the matching system settings on
 * confirm. Once all are met it either asks to confirm unpairing or dismisses the sheet request.
 */
package com.obbetia.bluetooth.ui.connectivity.composables

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obbetia.base.BLEAppManager
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract
import com.obbetia.bluetooth.ui.pair.composables.PermissionBottomSheet
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetController
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The flow parameter is nullable. When it is null no effects are collected, but the screen still
 * renders and sends events.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BluetoothConnectivityScreen(
    state: ConnectivityContract.State,
    flow: Flow<ConnectivityContract.Effect>?,
    onEventSent: (ConnectivityContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: ConnectivityContract.Effect.Navigation) -> Unit
) {
    val bottomSheetState = rememberModalBottomSheetState()
    // This is the application context, not an Activity, so every intent started from it here sets
    // FLAG_ACTIVITY_NEW_TASK.
    val context = LocalContext.current.applicationContext
    val coroutineScope = rememberCoroutineScope()
    // The result callback is empty, so this composable ignores grant or denial. The screen changes
    // only when the caller passes in a new state.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { }

    // The key is a constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves. A different flow instance passed in on a later recomposition is
    // not picked up.
    LaunchedEffect(key1 = "side-effects_key") {
        // Because of the safe call, a null flow makes the effect finish at once. Otherwise
        // collect() suspends for as long as the flow emits.
        flow?.onEach { effect ->
            when (effect) {
                is ConnectivityContract.Effect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is ConnectivityContract.Effect.ShowToast -> {}
                is ConnectivityContract.Effect.Error -> {}
                is ConnectivityContract.Effect.ShowProgress -> {}
            }
        }?.collect()
    }

    // The Scaffold's content padding is applied to the main view so it sits below the top bar.
    Scaffold(
        topBar = {
            AtherTopAppBar(
                titleText = stringResource(id = R.string.bluetooth_connectivity),
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL,
                    navigationIcon = com.obbetia.designsystem.R.drawable.ic_arrow_left_20,
                ),
                onBackClick = {
                    onEventSent(ConnectivityContract.Event.OnBackPress)
                }
            )
        }
    ) {
        BluetoothConnectivityView(
            modifier = Modifier.padding(it),
            state = state,
            onEvent = onEventSent,
        )

        // This sheet is checked separately from the prerequisite chain below, so both kinds of
        // sheet can be shown at the same time.
        if (state.showSeamlessConnectionBS) {
            AtherBottomSheetController(SheetIdentifier.SEAMLESS_BLUETOOTH_CONNECTION) {
                onEventSent(ConnectivityContract.Event.OnBottomSheetSeamlessClicked)
            }
        }

        // Without a device nothing in the chain runs. With a device, either an explicit sheet
        // request or the unpaired flag is enough to enter it.
        if (state.device != null && (state.showBottomSheet || state.isUnpaired)) {

            // Order matters: each branch is reached only when every earlier flag is true. For
            // example, with Bluetooth and location on but notification access and contacts both
            // missing, only the notification sheet shows. The contacts sheet appears only after a
            // new state reports notification access.
            if (!state.isBTAndLocOn) {
                PermissionBottomSheet(
                    title = "Alert",
                    description = stringResource(R.string.turn_on_bt_location),
                    isConfirm = {
                        onEventSent(ConnectivityContract.Event.OnBottomSheetClicked)
                    })
            } else if (!state.hasNotificationAccess) {
                // On confirm, the dismiss event is sent first, then the notification listener
                // settings screen is opened by its action string.
                PermissionBottomSheet(
                    title = stringResource(R.string.ble_notification_access_title),
                    description = stringResource(R.string.ble_notification_access_desc),
                    isConfirm = {
                        onEventSent(ConnectivityContract.Event.OnBottomSheetClicked)
                        val enableNotificationListenerAlertDialog =
                            Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        enableNotificationListenerAlertDialog.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(enableNotificationListenerAlertDialog)
                    })
            } else if (!state.isContactPermissionGranted) {
                // The intent is built with one action that is then overwritten, so the activity
                // that opens is the app details settings page for the package given in the URI.
                // CLEAR_TASK together with NEW_TASK clears any existing task of that activity
                // before opening it.
                PermissionBottomSheet(
                    title = stringResource(R.string.contact_permission_title),
                    description = stringResource(R.string.ble_contact_desc),
                    isConfirm = {
                        onEventSent(ConnectivityContract.Event.OnBottomSheetClicked)
                        val intent =
                            Intent("android.intent.action.OPEN_DOCUMENT")
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.data = Uri.fromParts("package", "com.peldedex", null)
                        context.startActivity(intent)
                    })
            } else if (!state.isNearbyPermissionGranted) {
                // BLUETOOTH_SCAN is checked before BLUETOOTH_CONNECT, so one tap requests at most
                // one of them. The app details settings page is then opened in the same tap
                // whether or not a request was launched.
                PermissionBottomSheet(
                    title = stringResource(R.string.nearby_permission_title),
                    description = stringResource(R.string.ble_nearby_desc),
                    isConfirm = {
                        onEventSent(ConnectivityContract.Event.OnBottomSheetClicked)
                        if (context.checkSelfPermission(
                                Manifest.permission.BLUETOOTH_SCAN
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            launcher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN))
                        } else if (context.checkSelfPermission(
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            launcher.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
                        }
                        val intent =
                            Intent("android.intent.action.OPEN_DOCUMENT")
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.data = Uri.fromParts("package", "com.peldedex", null)
                        context.startActivity(intent)
                    })
            } else if (!state.isBatteryRestrictionDisabled) {
                // This sheet and the battery saver sheet below use the same title and description.
                // Only the settings action they open differs.
                PermissionBottomSheet(
                    title = stringResource(R.string.title_battery_restriction),
                    description = stringResource(R.string.desc_battery_restriction),
                    isConfirm = {
                        onEventSent(ConnectivityContract.Event.OnBottomSheetClicked)
                        val settingsIntent = Intent()
                        settingsIntent.action =
                            Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                        settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(settingsIntent)
                    })
            } else if (!state.isBatterySaverDisabled) {
                PermissionBottomSheet(
                    title = stringResource(R.string.title_battery_restriction),
                    description = stringResource(R.string.desc_battery_restriction),
                    isConfirm = {
                        onEventSent(ConnectivityContract.Event.OnBottomSheetClicked)
                        val settingsIntent = Intent()
                        settingsIntent.action =
                            Settings.ACTION_BATTERY_SAVER_SETTINGS
                        settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(settingsIntent)
                    })
            } else if (state.isUnpairDevice) {
                // With isConfirmation set, the sheet passes a boolean to the callback: true
                // confirms the unpair, false cancels it.
                PermissionBottomSheet(
                    title = stringResource(R.string.title_unpair),
                    description = stringResource(R.string.description_unpair),
                    isConfirmation = true,
                    isConfirm = { isConfirmation ->
                        if (isConfirmation) {
                            onEventSent(ConnectivityContract.Event.OnUnpairDeviceConfirmation)
                        } else {
                            onEventSent(ConnectivityContract.Event.OnBottomSheetClicked)
                            // Only the cancel path sends this analytics event, with a single flag
                            // parameter.
                            BLEAppManager.sendBLEEvents(
                                eventName = "bt_connectivity_unpair_cancel_clicked",
                                param = hashMapOf("unpair_clicked" to true)
                            )
                        }
                    })
            } else {
                // When every prerequisite is met and no unpair is pending, no sheet is shown. The
                // request is dismissed directly while composing, so this call repeats on every
                // recomposition until the state clears the sheet condition.
                onEventSent(ConnectivityContract.Event.OnBottomSheetClicked)
            }
        }
    }

}
