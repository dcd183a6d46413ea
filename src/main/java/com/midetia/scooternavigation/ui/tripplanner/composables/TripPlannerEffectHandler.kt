/*
 * Dispatches each trip planner effect to its Android action: haptic feedback on the view, the
 * navigation callback, a short toast, or a camera move on the map the effect carries. Only the
 * recenter branch reads density and the sheet peek height.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.common.utils.showToast
import com.obbetia.maps.MapPadding
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

internal suspend fun handleTripPlannerEffect(
    view: View,
    onNavigationRequested: (TripPlannerContract.Effect.Navigation) -> Unit,
    context: Context,
    density: Density,
    peekHeight: MutableState<Dp>,
    effect: TripPlannerContract.Effect
) {
    when (effect) {
        is TripPlannerContract.Effect.Vibrate -> {
            view.performHapticFeedbackCompact(effect.hapticFeedbackType)
        }

        is TripPlannerContract.Effect.Navigation -> onNavigationRequested(effect)

        is TripPlannerContract.Effect.ShowToast ->
            context.showToast(effect.message, Toast.LENGTH_SHORT)

        is TripPlannerContract.Effect.RecenterMap -> {
            // Only the peek height goes through density, and the fixed values are added
            // unconverted. For example, a 120.dp peek height at density 2.0 gives a bottom value
            // of 240 + 100 = 340.
            val bottomPadding = 100
            val topPadding = 200
            val horizontalPadding = 100
            val mapPadding = with(density) {
                MapPadding(
                    horizontalPadding,
                    topPadding,
                    horizontalPadding,
                    peekHeight.value.roundToPx() + bottomPadding
                )
            }
            effect.atherMap.moveCamera(effect.latLngList, mapPadding)
        }
    }
}
