/*
 * Carries out one search effect by branching on its type. It can play haptic feedback on the view,
 * pass navigation on to the caller, show a short toast, re-place a marker on the state's map, or
 * move the effect's map camera to fit its points. The shared peek height is read only for the
 * camera move, at the moment that effect runs.
 */
package com.midetia.scooternavigation.ui.search.composables

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.common.utils.showToast
import com.obbetia.maps.MapPadding
import com.midetia.scooternavigation.ui.search.SearchContract

internal suspend fun handleSearchEffect(
    effect: SearchContract.Effect,
    view: View,
    onNavigationRequested: (SearchContract.Effect.Navigation) -> Unit,
    context: Context,
    state: SearchContract.State,
    density: Density,
    peekHeight: MutableState<Dp>
) {
    when (effect) {
        is SearchContract.Effect.Vibrate -> view.performHapticFeedbackCompact(effect.hapticFeedbackType)
        is SearchContract.Effect.Navigation -> onNavigationRequested(effect)
        is SearchContract.Effect.ShowToast -> context.showToast(effect.message, Toast.LENGTH_SHORT)
        is SearchContract.Effect.ResetMarker ->
            state.atherMap?.let { atherMap ->
                atherMap.removeMarker(effect.atherMarkerOptions)
                // Adding right after removing redraws the marker from the same options, and a null
                // map in the state skips both calls.
                atherMap.addMarker(effect.atherMarkerOptions)
            }

        is SearchContract.Effect.RecenterMap -> {
            // Turns the dp peek height into pixels using the density, so a 190.dp peek at density
            // 2 becomes 380 px, giving 480 as the fourth padding value.
            val peekHeightPx = with(density) { peekHeight.value.roundToPx() }
            effect.atherMap.moveCamera(
                effect.latLngList,
                MapPadding(100, 100, 100, peekHeightPx + 100)
            )
        }
    }
}
