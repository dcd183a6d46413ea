/*
 * Handles back from safety guidelines by sending OnSafetyGuidelinesBackClicked first, then
 * suspending while the bottom sheet expands, so it must run in a coroutine.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.material3.SheetState

import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

internal suspend fun onSafetyGuidelinesBack(
    onEventSent: (TripPlannerContract.Event) -> Unit,
    bottomSheetState: SheetState
) {
    onEventSent(TripPlannerContract.Event.OnSafetyGuidelinesBackClicked)
    bottomSheetState.expand()
}
