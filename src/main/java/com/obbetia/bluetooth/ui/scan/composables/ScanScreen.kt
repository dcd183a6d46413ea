/*
 * Hosts the scan flow's top-level screen. It reports the received token as an event and forwards
 * navigation effects from an optional flow to the caller. It also wraps ScanView in a Scaffold
 * with a small top bar whose back button sends an event rather than navigating by itself.
 */
package com.obbetia.bluetooth.ui.scan.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.scan.ScanContract.Effect
import com.obbetia.bluetooth.ui.scan.ScanContract.Event
import com.obbetia.bluetooth.ui.scan.ScanContract.State
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ScanScreen(
    token: String,
    state: State,
    effectFlow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: Effect.Navigation) -> Unit
) {

    // Called directly in composition, so TokenReceived goes out on the first composition and again
    // on each recomposition of this function.
    onEventSent(Event.TokenReceived(token))
    // Forward navigation effects to the caller
    LaunchedEffect(key1 = "side-effects_key") {
        // The constant key starts this collector once per entry into composition and never
        // restarts it if a new effectFlow is passed; a null flow collects nothing.
        effectFlow?.onEach { effect ->
            when (effect) {
                is Effect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is Effect.ShowToast -> {

                }
            }
        }?.collect()
    }
    // Passing innerPadding to ScanView keeps its content clear of the top bar.
    Scaffold(
        topBar = {
            AtherTopAppBar(
                titleText = stringResource(R.string.pairing),
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL,
                    navigationIcon = com.obbetia.designsystem.R.drawable.ic_arrow_left_20
                ),
                actions = {},
                onBackClick = {
                    onEventSent(Event.OnBackPress)
                }
            )
        }
    ) { innerPadding ->
        ScanView(Modifier.padding(innerPadding), state, onEventSent)
    }
}
