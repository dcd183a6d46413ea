/*
 * Renders the manage-account screen from a contract State and reports user actions back as
 * contract Events through onEvent. One-off Effects come from an optional Flow that is collected
 * while the screen is composed. Navigation effects go to onNavigationRequested, and the other
 * effects only update local remembered state. The system back gesture and the toolbar back button
 * both send BackButtonClicked.
 */
package com.obbetia.account.ui.manageAccount.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obbetia.account.R
import com.obbetia.account.ui.manageAccount.ManageAccountContract
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ManageAccountScreen(
    state: ManageAccountContract.State,
    onEvent: (ManageAccountContract.Event) -> Unit,
    flow: Flow<ManageAccountContract.Effect>?,
    onNavigationRequested: (ManageAccountContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    val showProgress = remember { mutableStateOf(false) }
    // Holds at most one pending toast text, and a blank value means there is nothing to show.
    val message = remember { mutableStateOf("") }

    // The key is constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect("side-effects_key") {
        // A null flow skips collection through the safe calls, and the bare collect() only drives
        // the onEach handler for each effect.
        flow?.onEach { effect ->
            when (effect) {
                is ManageAccountContract.Effect.Navigation -> onNavigationRequested(effect)
                is ManageAccountContract.Effect.DataLoaded -> showProgress.value = false
                is ManageAccountContract.Effect.Error -> {
                    showProgress.value = false
                    // A null errorMessage falls back to the generic string resource, so a missing
                    // message still yields toast text.
                    message.value = effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }
                is ManageAccountContract.Effect.ShowToast -> message.value = effect.message
                is ManageAccountContract.Effect.ShowProgress -> showProgress.value = effect.showProgress
            }
        }?.collect()
    }

    // Show a pending message once, then clear it
    if (message.value.isNotBlank()) {
        context.showToast(message.value)
        // Clearing the state triggers a recomposition in which the blank check fails, so each
        // message is toasted once.
        message.value = ""
    }

    BackHandler {
        onEvent(ManageAccountContract.Event.BackButtonClicked)
    }

    Scaffold(
        topBar = {
            AtherTopAppBar(
                options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
                titleText = stringResource(R.string.manage_account),
                modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryAccentLight),
                onBackClick = {
                    onEvent(ManageAccountContract.Event.BackButtonClicked)
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The content area stays empty while manageAccountData is null, and the terms callback
            // forwards its url inside the event.
            state.manageAccountData?.let {
                ManageAccountView(
                    manageAccountData = it,
                    onDeactivateClicked = { onEvent(ManageAccountContract.Event.ManageAccount.OnDeactivateClicked) },
                    onDeleteClicked = { onEvent(ManageAccountContract.Event.ManageAccount.OnDeleteClicked) },
                    onTermsAndConditionsClicked = { url ->
                        onEvent(ManageAccountContract.Event.ManageAccount.OnTermsAndConditionsClicked(url))
                    }
                )
            }

            // The sheet's visibility comes only from state, so after continue or dismiss it hides
            // only once the event handler updates showBottomSheet.
            if (state.showBottomSheet) {
                ManageAccountBottomSheet(
                    pendingAmount = state.pendingAmount,
                    onContinueClicked = { onEvent(ManageAccountContract.Event.ClearDuesButtonClicked) },
                    sheetType = state.sheetType,
                    onSheetDismissed = { onEvent(ManageAccountContract.Event.OnSheetDismissed) }
                )
            }
        }
    }
}
