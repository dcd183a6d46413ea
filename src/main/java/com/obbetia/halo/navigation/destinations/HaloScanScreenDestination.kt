/*
 * Connects the scan screen to its view model. The screen gets the current view state and the
 * effect flow, and sends user events back through setEvent. Each navigation effect is handled
 * here, either by calling one of the caller's navigation lambdas or by acting directly on the
 * Android context.
 */
package com.obbetia.halo.navigation.destinations

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.obbetia.common.utils.openUri
import com.obbetia.halo.ui.scan.HaloScanContract
import com.obbetia.halo.ui.scan.HaloScanViewModel
import com.obbetia.halo.ui.scan.composables.HaloScanScreen

@Composable
fun HaloScanScreenDestination(
    viewModel: HaloScanViewModel,
    navigateToHome: () -> Unit,
    navigateToScooterLinkScreen: () -> Unit,
    onBackClick: () -> Unit
) {
    // This is a delegated read, so a change in the view model's state recomposes this destination.
    val viewState by viewModel.viewState
    val context = LocalContext.current

    HaloScanScreen(
        state = viewState,
        flow = viewModel.effect,
        onNavigationRequested = {
            when (it) {
                HaloScanContract.Effect.Navigation.NavigateToBluetooth -> {
                    // Opens the system Bluetooth settings directly instead of going through a
                    // caller lambda.
                    context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                }

                HaloScanContract.Effect.Navigation.Back -> {
                    onBackClick()
                }

                HaloScanContract.Effect.Navigation.NavigateToHome -> {
                    navigateToHome()
                }

                HaloScanContract.Effect.Navigation.NavigateToScooterLinkScreen -> {
                    navigateToScooterLinkScreen()
                }

                is HaloScanContract.Effect.Navigation.OpenUrl -> {
                    context.openUri(it.url)
                }
            }
        },
        onEventSent = {
            viewModel.setEvent(it)
        }
    )
}
