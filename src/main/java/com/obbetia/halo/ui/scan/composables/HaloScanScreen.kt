/*
 * Renders the Halo scan screen from a contract state. One-shot effects from a flow are turned into
 * local UI state, and user actions are sent upward as events. One LaunchedEffect collects the
 * effect flow for the composable's lifetime and forwards navigation. A permission handler decides
 * whether a background-location dialog appears. A second LaunchedEffect shows a pairing overlay
 * for two seconds after the device connects, then reports OnDeviceConnected. System back, the
 * top-bar back button and dismissing the Bluetooth sheet all send the same OnBackPress event.
 */
package com.obbetia.halo.ui.scan.composables

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetScaffold
import com.obbetia.designsystem.components.common.AtherAlertBox
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.ButtonConfiguration
import com.obbetia.designsystem.components.common.ButtonMode
import com.obbetia.designsystem.components.common.DialogBoxData
import com.obbetia.designsystem.components.common.HeaderData
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.halo.ui.scan.HaloScanContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.PermissionBottomSheet
import unnamed.PermissionHandler
import unnamed.PermissionType

/**
 * When flow is null, the safe calls skip collection, so the screen shows no progress, toast or
 * navigation effects.
 */
@Composable
fun HaloScanScreen(
    state: HaloScanContract.State,
    flow: Flow<HaloScanContract.Effect>?,
    onNavigationRequested: (HaloScanContract.Effect.Navigation) -> Unit,
    onEventSent: (HaloScanContract.Event) -> Unit
) {
    // ShowProgress sets this flag, and an Error effect forces it back to false.
    var showProgressBar by remember {
        mutableStateOf(false)
    }
    // Holds the latest message from a ShowToast effect, or the error text from an Error effect.
    var showToast by remember {
        mutableStateOf("")
    }

    val context = LocalContext.current

    // True only during the 2000 ms window after the status becomes CONNECTED; it controls whether
    // HaloPairingView is visible.
    var animateLoading by remember {
        mutableStateOf(false)
    }

    // Starts hidden and is set to false only when background location is among the denied
    // permissions.
    var isLocationDialogHidden by remember {
        mutableStateOf(true)
    }

    // With a constant key, the effect launches once on first composition and is cancelled when the
    // screen leaves composition. A different flow passed on a later recomposition is not picked
    // up.
    LaunchedEffect(key1 = "side-effects_key") {
        // Effects are handled one at a time in emission order, and DataLoaded is deliberately
        // ignored.
        flow?.onEach { effect ->
            when (effect) {
                is HaloScanContract.Effect.Navigation -> onNavigationRequested(effect)
                is HaloScanContract.Effect.ShowProgress -> {
                    showProgressBar = effect.showProgress
                }

                is HaloScanContract.Effect.ShowToast -> showToast = effect.message

                is HaloScanContract.Effect.DataLoaded -> {}

                is HaloScanContract.Effect.Error -> {
                    showProgressBar = false
                    // A null error message falls back to the generic string resource.
                    showToast =
                        effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }
            }
        }?.collect()
    }

    // Each denied-permission check runs independently. If fine location and Bluetooth scan are
    // both denied, both toasts are shown, and a background-location denial also opens the dialog.
    PermissionHandler(
        permissions = PermissionType.HALO.permissions,
        onAllPermissionsGranted = {
            isLocationDialogHidden = true
        },
        onPermissionDenied = {
            if (it.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                isLocationDialogHidden = false
            if (it.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                context.showToast(context.getString(R.string.halo_location_permission))
            }
            if (it.contains(Manifest.permission.BLUETOOTH_CONNECT) || it.contains(Manifest.permission.BLUETOOTH_SCAN))
                context.showToast(context.getString(R.string.halo_nearby_devices_permission))
        }
    )

    if (!isLocationDialogHidden) {
        // Both the primary button and dismissal hide the dialog again, so it reappears only after
        // another denial.
        AtherAlertBox(
            headerData = HeaderData(
                headerText = stringResource(R.string.location_access),
                false,
            ),
            dialogBoxData = DialogBoxData(
                title = stringResource(R.string.allow_halo_to_access_location_in_the_background),
                description = stringResource(R.string.background_location_permission_desc),
                image = R.drawable.img_halo_multiple
            ),
            buttonConfiguration = ButtonConfiguration(
                buttonMode = ButtonMode.SINGLE,
                primaryButtonText = stringResource(R.string.go_to_settings),
            ), onClickPrimary = {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A "package" URI with this app's package name opens the app's own details
                        // page in system settings, where location access can be changed.
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                context.startActivity(intent)
                isLocationDialogHidden = true
            }, onDialogDismiss = {
                isLocationDialogHidden = true
            }
        )
    }

    // Keyed on connection status, so the effect restarts whenever it changes; if the status leaves
    // CONNECTED during the 2000 ms wait, the coroutine is cancelled and OnDeviceConnected is never
    // sent, and the restarted effect clears animateLoading.
    LaunchedEffect(state.connectionStatus) {
        if (state.connectionStatus == HaloState.CONNECTED) {
            animateLoading = true
            delay(2000)
            animateLoading = false
            // OnDeviceConnected is sent only after the overlay has been hidden and the full delay
            // has passed.
            onEventSent(HaloScanContract.Event.OnDeviceConnected)
        } else {
            animateLoading = false
        }
    }

    // Routes the system back gesture to the same event as the top-bar back button.
    BackHandler {
        onEventSent(HaloScanContract.Event.OnBackPress)
    }

    AtherBottomSheetScaffold(
        topBar = {
            AtherTopAppBar(
                titleText = "",
                onBackClick = {
                    onEventSent(HaloScanContract.Event.OnBackPress)
                }
            )
        },
        sheetContent = {},
        content = {
            Box(
                Modifier
                    .background(color = AtherColorTokens.Background.neutral)
                    .padding(it),
                contentAlignment = Alignment.TopStart
            ) {
                // HaloPairingView is placed after the scan view in the same Box, so it is drawn on
                // top of it while visible.
                HaloScanView(Modifier, onEvent = onEventSent)
                AnimatedVisibility(
                    visible = animateLoading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = {
                        HaloPairingView()
                    }
                )
            }
        }
    )

    // The sheet's visibility is owned by the caller's state, so it stays open until that state
    // changes.
    if (state.showBluetoothSheet) {
        // Dismissing the sheet leaves the screen; its button opens the Bluetooth settings.
        PermissionBottomSheet(
            title = stringResource(R.string.bluetooth_pairing),
            description = stringResource(R.string.please_go_to_your_phone_bluetooth_settings_to_pair_a_halo_and_comeback_to_ather_app_to_complete_the_pairing),
            buttonText = stringResource(R.string.okay_got_it),
            onDismiss = {
                onEventSent(HaloScanContract.Event.OnBackPress)
            },
            onRequestPermission = {
                onEventSent(HaloScanContract.Event.OpenBluetoothSettings)
            }
        )
    }
}
