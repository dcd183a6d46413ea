/*
 * Sets hasRoutePlanned from the scooter's navigation data; a null navigation counts as no planned
 * route.
 */
package com.midetia.scooternavigation.ui.tripplanner

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.NavigationStatus

internal suspend fun TripPlannerViewModel.observePlannedRoute(navigation: Scooter.Navigation?) {
    setState {
        copy(
            hasRoutePlanned = navigation?.let { NavigationStatus.hasPlannedRoute(it) } ?: false,
        )
    }
}
