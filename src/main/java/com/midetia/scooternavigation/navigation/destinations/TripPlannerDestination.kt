/*
 * Connects the trip planner view model to its screen. It reads the current view state and effect
 * stream, passes UI events back to the model, and turns navigation effects into calls on the
 * caller's navigation callbacks or into opening the phone dialer.
 */
package com.midetia.scooternavigation.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.utils.launchDialer
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerViewModel
import com.midetia.scooternavigation.ui.tripplanner.composables.TripPlannerScreen

@Composable
fun TripPlannerDestination(
    model: TripPlannerViewModel = hiltViewModel(),
    onBackClick:  () -> Unit,
    backToHome: () -> Unit,
    gotoAddOrWork: () -> Unit,
    gotoSavedPlace: (isEditable: Boolean) -> Unit,
) {
    val state = model.viewState.value
    val effects = model.effect
    val context = LocalContext.current
    // Remembered against the model, so the screen gets the same function reference across
    // recompositions until the model instance changes.
    val setEvent = remember(model) {
        model::setEvent
    }
    // Keys include the context and every callback, so the lambda is rebuilt whenever any of them
    // changes and never calls an outdated one.
    val onNavigation = remember(
        context, onBackClick, backToHome, gotoAddOrWork, gotoSavedPlace,
    ) {
        { navigation: TripPlannerContract.Effect.Navigation ->
            when (navigation) {
                TripPlannerContract.Effect.Navigation.AddHomeOrWork -> gotoAddOrWork()
                TripPlannerContract.Effect.Navigation.Back -> onBackClick()
                TripPlannerContract.Effect.Navigation.Home -> backToHome()
                is TripPlannerContract.Effect.Navigation.SavedPlace -> {
                    // The effect's isEditable flag is passed through unchanged.
                    gotoSavedPlace(navigation.isEditable)
                }

                is TripPlannerContract.Effect.Navigation.CallSupport -> {
                    // Calling support is the one effect handled here, with the composition's
                    // context, rather than by a caller callback.
                    context.launchDialer(navigation.number)
                }
            }
        }
    }

    TripPlannerScreen(
        state = state,
        effectFlow = effects,
        onEventSent = setEvent,
        onNavigationRequested = onNavigation,

        )
}
