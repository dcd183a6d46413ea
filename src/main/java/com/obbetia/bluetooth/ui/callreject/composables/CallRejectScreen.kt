/*
 * Builds the call-reject screen: a scaffold with a small top bar, whose back button sends
 * OnBackPress, and a CallRejectView body. While the screen is composed, it collects the effect
 * flow and passes only Navigation effects to onNavigationRequested. Error, progress and toast
 * effects are ignored.
 */
package com.obbetia.bluetooth.ui.callreject.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.callreject.CallRejectContract
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun CallRejectScreen(
    state: CallRejectContract.State,
    flow: Flow<CallRejectContract.Effect>?,
    onEventSent: (event: CallRejectContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: CallRejectContract.Effect.Navigation) -> Unit
) {
    // The constant key starts the collector once and keeps it across recompositions. A different
    // flow passed later is not collected, because the key never changes.
    LaunchedEffect("side-effects_key") {
        // A null flow skips collection. collect() suspends until the flow completes or the effect
        // is cancelled when the screen leaves composition.
        flow?.onEach { effect ->
            when (effect) {
                is CallRejectContract.Effect.Navigation -> onNavigationRequested(effect)
                is CallRejectContract.Effect.Error -> Unit
                is CallRejectContract.Effect.ShowProgress -> Unit

                is CallRejectContract.Effect.ShowToast -> Unit

            }
        }?.collect()
    }
    // The scaffold's padding goes to CallRejectView, so the body is not drawn under the top bar.
    Scaffold(
        topBar = {
            AtherTopAppBar(
                titleText = stringResource(id = R.string.decline_with_call_text),
                onBackClick = { onEventSent(CallRejectContract.Event.OnBackPress) },
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL,
                    navigationIcon = com.obbetia.designsystem.R.drawable.ic_arrow_left_20
                )
            )
        },
    ) { padding ->
        CallRejectView(
            modifier = Modifier.padding(padding),
            state,
            onEventSent
        )
    }
}
