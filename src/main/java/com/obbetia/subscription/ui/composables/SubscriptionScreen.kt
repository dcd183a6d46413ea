/*
 * Renders the subscription screen: a scaffold with a small top bar wraps SubscriptionView, and
 * back presses are sent as the OnBackPress event. A launched effect collects the effect flow,
 * showing toasts and passing navigation effects to the caller.
 */
package com.obbetia.subscription.ui.composables

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.subscription.R
import com.obbetia.subscription.ui.SubscriptionContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Data comes in only through state; user actions leave through onEventSent.
 */
@Composable
internal fun SubscriptionScreen(
    state: SubscriptionContract.State,
    effectFlow: Flow<SubscriptionContract.Effect>?,
    onEventSent: (event: SubscriptionContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: SubscriptionContract.Effect.Navigation) -> Unit,
) {
    // Read here because composition locals can't be read inside the coroutine; the effect uses
    // this value for toasts.
    val context = LocalContext.current
    // Collects one-off effects for as long as the screen is in composition.
    LaunchedEffect(key1 = "side-effects_key") {
        // The constant key starts collection once, and a new flow instance won't restart it; a
        // null flow collects nothing.
        effectFlow?.onEach { effect ->
            when (effect) {
                is SubscriptionContract.Effect.ShowToast -> { context.showToast(effect.message, Toast.LENGTH_SHORT) }
                is SubscriptionContract.Effect.Navigation -> onNavigationRequested(effect)
            }
        }?.collect()
    }
    // Scaffold padding keeps content from being drawn under the top bar.
    Scaffold(
        topBar = {
            AtherTopAppBar(
                options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
                titleText = stringResource(R.string.subscription),
                onBackClick = { onEventSent(SubscriptionContract.Event.OnBackPress) }
            )
        }
    ) { paddingValues ->
        SubscriptionView(modifier = Modifier.padding(paddingValues), state = state, onEventSent = onEventSent)
    }
}
