package com.obbetia.home.ui.home

import com.obbetia.designsystem.components.models.NavStatusType

/**
 * Parked and Preload keep the current route; any other status drops it and the cached trip.
 * getPreload runs in every case.
 */
fun HomeViewModel.updateNavigationInfo(navStatusType: NavStatusType) {
    // Outside Parked and Preload the route is cleared along with the cached trip
    if (navStatusType !is NavStatusType.Parked &&
        navStatusType !is NavStatusType.Preload
    ) {
        setState {
            copy(
                selectedRouteInfo = emptyList(),
            )
        }
        clearCachedTrip()
    }

    getPreload()
}
