/*
 * When the sheet type is ADD_STOP_DETAILS, waits 500 ms, then switches to Dispatchers.main and
 * sends a recenter event; for any other sheet type it does nothing.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import com.obbetia.common.utils.Dispatchers
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun recenterMapAfterAddStopDetails(
    state: TripPlannerContract.State,
    onEventSent: (TripPlannerContract.Event) -> Unit
) {
    if (state.bottomSheetType == TripPlannerContract.TripPlannerBottomSheetType.ADD_STOP_DETAILS) {
        delay(500L)

        withContext(Dispatchers.main) {
            notifyRecenterMap(onEventSent)
        }
    }
}
