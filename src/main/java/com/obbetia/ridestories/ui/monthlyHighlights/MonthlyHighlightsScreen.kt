/*
 * Connects the monthly highlights view model to a Compose screen. The destination takes state and
 * an effect flow from a Hilt-provided view model and passes the screen two callbacks: one forwards
 * events back to the view model, the other sends navigation effects to the caller. The screen
 * collects effects once. Error and toast effects become a one-shot toast, and progress effects
 * show or hide a dimmed overlay that blocks input over the highlights content.
 */
package com.obbetia.ridestories.ui.monthlyHighlights

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.Progress
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightContract.Effect
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightContract.Effect.Navigation
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightContract.Event
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightContract.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun MonthlyHighlightDestination(
    onBackClick: () -> Unit
) {
    val viewModel: MonthlyHighlightViewModel = hiltViewModel()
    val state by viewModel.viewState
    val effect = viewModel.effect
    MonthlyHighlightsScreen(
        state,
        effect,
        remember(viewModel) {
            { event ->
                viewModel.setEvent(event)
            }
        },
        remember(onBackClick) {
            { navigationEffect ->
                when (navigationEffect) {
                    // Back is the only navigation effect handled here, and it simply calls the
                    // caller's back handler.
                    Navigation.Back -> onBackClick()
                }
            }
        }
    )
}

@Composable
fun MonthlyHighlightsScreen(
    state: State,
    effectFlow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: Navigation) -> Unit
) {
    var showProgress by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf("") }
    val context = LocalContext.current
    // The constant key starts collection once, when the screen enters composition. A different
    // effectFlow passed later is not picked up, and a null flow means nothing is collected.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is Effect.DataLoaded -> {}
                is Navigation -> {
                    onNavigationRequested(effect)
                }

                is Effect.Error -> {
                    // An error also hides any progress overlay. A null message falls back to the
                    // generic string resource.
                    showProgress = false
                    error = effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }

                is Effect.ShowToast -> {
                    // Toast requests reuse the error slot, so the effect below shows them the same
                    // way it shows errors.
                    error = effect.message
                }

                is Effect.ShowProgress -> {
                    // The flag is set directly from the effect, so a later ShowProgress(false) is
                    // what removes the overlay.
                    showProgress = effect.showProgress
                }
            }
        }?.collect()
    }

    // Each new non-blank message shows one toast. The message is then cleared, so a later
    // identical message still shows.
    LaunchedEffect(error) {
        if (error.isNotBlank()) {
            context.showToast(error)
            error = ""
        }
    }

    Box {
        Scaffold { innerPadding ->
            RideStatsTheme {
                MonthlyRideHighlights(
                    modifier = Modifier.padding(innerPadding),
                    state = state,
                    event = onEventSent
                )
            }
        }

        if (showProgress) {
            // The Column comes after the Scaffold in the Box and has zIndex 1, so it sits above
            // the content at 40% opacity and fills the whole screen.
            Column(
                modifier = Modifier
                    .alpha(0.4f)
                    .zIndex(1f)
                    .fillMaxSize()
                    .background(color = AtherColorTokens.Surface.Default.primaryDark)
                    .noRippleClickable {
                        // Swallows taps so the content below the overlay can't be used
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spinner is drawn inside the translucent column, so it gets the same 0.4
                // alpha.
                Progress(color = AtherColorTokens.Icons.primaryOnDark)
            }
        }
    }
}
