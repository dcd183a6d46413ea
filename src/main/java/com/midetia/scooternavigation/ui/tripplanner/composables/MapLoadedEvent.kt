/*
 * Wraps a loaded AtherMap in a MapLoaded event and passes it to the event callback.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import com.obbetia.maps.AtherMap
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

private fun notifyMapLoaded(
    onEventSent: (TripPlannerContract.Event) -> Unit,
    map: AtherMap
) {
    onEventSent(TripPlannerContract.Event.MapLoaded(map))
}
