/*
 * Builds a scaffolded screen with a small top bar above a body view and routes all user input
 * upward as events. State flows down to the body view, and actions go up through onEventSent.
 * One-off effects from the flow are collected here: navigation effects are passed to the caller,
 * and toast effects show a short toast.
 */
package com.obbetia.auth.ui.multipleEmail.composables

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundContract.Effect
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundContract.Event
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundContract.State
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun MultipleEmailFoundScreen(
    state: State,
    flow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // remember keeps one FocusRequester across recompositions, so the body view's focus target
    // stays stable.
    val focusRequester = remember { FocusRequester() }

    // The constant key starts this collection once and keeps it running through recompositions,
    // and a null flow collects nothing.
    LaunchedEffect(key1 = "side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                is Effect.Navigation -> onNavigationRequested(effect)
                is Effect.ShowToast -> context.showToast(effect.message, Toast.LENGTH_SHORT)
            }
        }?.collect()
    }

    // System back sends the same event as the top bar's arrow, so both exits share one handling
    // path.
    BackHandler {
        onEventSent(Event.Button.OnBackClicked)
    }


    Scaffold(
        topBar = {
            AtherTopAppBar(
                Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
                TopAppBarOptions(TopAppBarSize.SMALL),
                titleText = "",
                onBackClick = { onEventSent(Event.Button.OnBackClicked) },
            )
        }
    ) {
        // The padding values from the Scaffold keep the body from being drawn under the top bar.
        MultipleEmailFoundView(Modifier.padding(it), state, focusRequester, onEventSent)
    }
}
