/*
 * Renders the pairing screen from caller-supplied state, reporting back-button and body
 * interactions through onEventSent. One-off effects are collected while the screen is composed:
 * navigation effects go to onNavigationRequested, and toasts are ignored.
 */
package com.obbetia.bluetooth.ui.pair.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.pair.PairContract
import com.obbetia.designsystem.R as DesignR
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun PairScooterScreen(
    state: PairContract.State,
    effectFlow: Flow<PairContract.Effect>?,
    onEventSent: (event: PairContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: PairContract.Effect.Navigation) -> Unit,
) {
    // The constant key launches this once on entering composition, so recomposition with a
    // different effectFlow instance does not restart collection.
    LaunchedEffect(key1 = "side-effects_key") {
        // A null effectFlow skips collection and the coroutine ends at once.
        effectFlow?.onEach { effect ->
            when (effect) {
                is PairContract.Effect.ShowToast -> { }
                is PairContract.Effect.Navigation -> onNavigationRequested(effect)
            }
        }?.collect()
    }

    // The scaffold's padding is passed to PairScooterView so content stays clear of the top bar.
    Scaffold(
        topBar = {
            AtherTopAppBar(
                titleText = stringResource(id = R.string.bluetooth),
                options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL, navigationIcon = DesignR.drawable.ic_arrow_left_20),
                onBackClick = { onEventSent(PairContract.Event.OnBackPress) },
            )
        },
    ) { paddingValues ->
        PairScooterView(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onEvent = onEventSent,
        )
    }
}
