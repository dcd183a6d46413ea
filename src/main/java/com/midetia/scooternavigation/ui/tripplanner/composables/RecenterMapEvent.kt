/*
 * Sends the RecenterMap event through the given callback, which the add-stop recenter uses after
 * its delay.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

internal fun notifyRecenterMap(onEventSent: (TripPlannerContract.Event) -> Unit) {
    onEventSent(TripPlannerContract.Event.RecenterMap)
}
