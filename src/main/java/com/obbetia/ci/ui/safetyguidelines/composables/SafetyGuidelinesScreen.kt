/*
 * Shows the safety guidelines screen and passes its interactions out to the caller. A keyed
 * LaunchedEffect collects one-shot effects from the optional flow while the screen is in
 * composition. It hands navigation effects to the caller and shows toast effects itself. The back
 * button and call-support button become events sent through onEventSent, and state decides whether
 * the call-support button is shown.
 */
package com.obbetia.ci.ui.safetyguidelines.composables

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obbetia.ci.R
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesContract.Effect
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesContract.Event
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesContract.State
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.safetyguidelines.SafetyGuideLinesView
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun SafetyGuidelinesScreen(
    state: State,
    flow: Flow<Effect>?,
    onEventSent: (Event) -> Unit,
    onNavigationRequested: (navigationEffect: Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // The constant key starts this effect once and does not restart it on recomposition. When flow
    // is null, nothing is collected.
    LaunchedEffect(HANDLER) {
        // collect suspends until the flow ends or the effect leaves composition, which cancels
        // this coroutine.
        flow?.onEach { effect ->
            when (effect) {
                is Effect.Navigation -> onNavigationRequested(effect)
                is Effect.ShowToast -> {
                    // context was read during composition above because LocalContext cannot be
                    // read inside this non-composable coroutine.
                    context.showToast(effect.message, Toast.LENGTH_SHORT)
                }
            }
        }?.collect()
    }

    AppTheme {
        Scaffold(
            topBar = {
                AtherTopAppBar(
                    modifier = Modifier.background(
                        AtherColorTokens.Surface.Default.primaryAccentLight
                    ),
                    titleText = stringResource(R.string.safety_guidelines),
                    onBackClick = {
                        onEventSent(Event.OnBackPress)
                    }
                )
            }) { paddingValues ->
            SafetyGuideLinesView(
                modifier = Modifier.padding(paddingValues),
                showCallSupportButton = state.showCallSupportButton,
                onCallSupportClick = {
                    onEventSent(Event.OnCallSupportClick)
                },
            )
        }
    }
}

/**
 * Fixed key so the LaunchedEffect keeps a single collector across recompositions.
 */
private const val HANDLER = "side-effects_key"
