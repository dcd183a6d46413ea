/*
 * Renders the support screen without holding state of its own: it draws everything from the given
 * state and reports user actions upward through onEventSent. One-off effects from effectFlow
 * become navigation callbacks or short toasts. When state asks for a permission check, it runs a
 * call-permission request and, on grant, opens the dialer with the roadside number. A scooter
 * selection sheet is layered over the main view while the state flag is set.
 */
package com.obbetia.support.ui.support.composables

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.obbetia.common.utils.OnLifecycleEvent
import com.obbetia.common.utils.launchDialer
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.scooterCards.ScooterSelectionSheet
import com.obbetia.support.ui.support.SupportContract
import com.obbetia.support.utils.requestCallPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.PermissionHandler

@Composable
fun SupportScreen(
    state: SupportContract.State,
    effectFlow: Flow<SupportContract.Effect>?,
    onEventSent: (event: SupportContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: SupportContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // The constant key starts this collector once, when the screen enters composition, and
    // recomposition never restarts it; a null flow means no effects are ever handled.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is SupportContract.Effect.Navigation -> onNavigationRequested(effect)
                is SupportContract.Effect.ShowToast -> {
                    context.showToast(message = effect.message, Toast.LENGTH_SHORT)
                }
            }
        }?.collect()
    }

    // The Unit key makes OnScreenLoad fire once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        onEventSent(SupportContract.Event.OnScreenLoad)
    }
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {}
            // Leaving the foreground sends a reset with false; ON_START deliberately does nothing.
            Lifecycle.Event.ON_STOP -> {
                onEventSent(SupportContract.Event.ResetPermissionState(false))
            }
            else -> {}
        }
    }
    if (state.checkPermission){
        // This is sent from composition itself, so it fires again on every recomposition in which
        // checkPermission is still true.
        onEventSent(SupportContract.Event.ResetPermissionState(false))
        // Both outcomes send the reset with true; only a grant goes on to open the dialer with the
        // number held in this composition's state.
        PermissionHandler(
            requestCallPermission(),
            onAllPermissionsGranted = {
                onEventSent(SupportContract.Event.ResetPermissionState(true))
               context.launchDialer( state.supportRoadsideNumber)
            },
            onPermissionDenied = {
                onEventSent(SupportContract.Event.ResetPermissionState(true))
            }
        )
    }
    Scaffold {innerPadding->
        SupportView(Modifier.padding(innerPadding), state = state, onEventSent = onEventSent)
        if (state.showScooterSelectionSheet) {
            ScooterSelectionSheet(
                sheetTitle = stringResource(id = R.string.choose_a_scooter),
                scooterNamesList = state.scooterNamesList,
                scooterImageList = state.scooterImagesList,
                scooterList = state.scooterList,
                selectedScooterId = state.selectedScooterId.orEmpty(),
                onScooterClicked = { vin, _, scooterId, _ ->
                    onEventSent(
                        SupportContract.Event.OnScooterCardClicked(
                            vin,
                            scooterId
                        )
                    )
                },
                onDismissed = {
                    onEventSent(SupportContract.Event.HideScooterListSheet)
                }
            )
        }
    }

}
