/*
 * Renders the account screen and turns one-shot effects from a view-model flow into local UI state
 * and calls. One coroutine collects the effect flow. It forwards navigation to the caller, plays
 * haptics on the view, and writes progress and toast text into remembered state. A second effect
 * keyed on that text shows each toast. The Scaffold draws AccountView and two bottom sheets shown
 * by state flags, and every user action goes back as an event through onEventSent.
 */
package com.obbetia.account.ui.account.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.obbetia.account.R
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.LogoutBottomSheet
import com.obbetia.designsystem.components.scooterCards.ScooterSelectionSheet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AccountScreen(
    state: AccountContract.State,
    flow: Flow<AccountContract.Effect>?,
    onEventSent: (event: AccountContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: AccountContract.Effect.Navigation) -> Unit
) {

    // Progress flag and toast message, updated from effects
    var progress by remember {
        mutableStateOf(false)
    }
    var message by remember {
        mutableStateOf("")
    }
    val context = LocalContext.current
    val view = LocalView.current

    // The constant key starts collection once and keeps it running across recompositions until the
    // screen leaves composition, so a different flow passed in later is not collected; a null flow
    // collects nothing.
    LaunchedEffect(key1 = "side-effects_key") {
        flow?.onEach {
            when (it) {
                is AccountContract.Effect.Navigation -> {
                    // Navigation is not performed here; the caller decides how to act on it.
                    onNavigationRequested(it)
                }

                is AccountContract.Effect.DataLoaded -> {
                    // Nothing to handle
                }

                is AccountContract.Effect.Vibrate -> {
                    view.performHapticFeedbackCompact(hapticFeedbackType = it.hapticFeedbackType)
                }

                is AccountContract.Effect.ShowProgress -> {
                    progress = it.showProgress
                }

                is AccountContract.Effect.ShowToast -> {
                    // Assigning the text changes the message key and relaunches the toast effect
                    // below.
                    message = it.message
                }

                is AccountContract.Effect.Error -> {
                    progress = false
                    // An error also clears progress, and a null errorMessage falls back to the
                    // generic string resource.
                    message = it.errorMessage ?: context.getString(R.string.something_went_wrong)
                }
            }
        }?.collect()
    }

    // Each new non-blank message shows one toast. The message is then cleared, so a later
    // identical message still shows.
    LaunchedEffect(message) {
        // The blank check stops the reset to "" from showing an empty toast, since that reset also
        // relaunches this effect.
        if (message.isNotBlank()) {
            context.showToast(message)
            message = ""
        }
    }

    Scaffold { paddingValues: PaddingValues ->

        AccountView(
            modifier = Modifier.padding(paddingValues), state = state, onEvent = onEventSent
        )
        // Visibility is driven only by state, so dismissing sends an event and the sheet closes
        // only when the state flag is cleared.
        if (state.showScooterSelectionSheet) {
            ScooterSelectionSheet(
                sheetTitle = stringResource(R.string.my_scooters),
                scooterList = state.scooterList,
                scooterImageList = state.scooterImagesList,
                scooterNamesList = state.scooterNamesList,
                selectedScooterId = state.selectedScooterId,
                onScooterClicked = { vin, regNo, id, name ->
                    onEventSent(
                        AccountContract.Event.ScooterCardClicked(
                            vin, regNo, id, name
                        )
                    )
                },
                onDismissed = { onEventSent(AccountContract.Event.BottomSheetDismissClicked) },
            )

        }
        // This sheet sends the same dismiss event as the scooter sheet, so one handler serves
        // both.
        if (state.showLogoutSheet) {
            LogoutBottomSheet(
                onDismissClicked = { onEventSent(AccountContract.Event.BottomSheetDismissClicked) },
                onLogoutClicked = { onEventSent(AccountContract.Event.Logout) })
        }
    }
}
