package com.midetia.scooternavigation.ui.search

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.NavigationStatus

/**
 * This function will be responsible for handling Navigation event if
 * there is a planned route in progress.
 *
 * @param navigation
 * Updated navigation from the Scooter
 */
public suspend fun SearchViewModel.onPlannedRoute(navigation: Scooter.Navigation) {
    // Only the planned-route flag changes; every other state field is carried over by the copy.
    setState {
        copy(
            // Provide the state for is the scooter has planned route or not
            isRoutePlaned = NavigationStatus.hasPlannedRoute(navigation)
        )
    }
}
