package com.midetia.scooternavigation.ui.tripplanner

import kotlin.collections.emptyList

private suspend fun TripPlannerViewModel.observeQueryChange(
        query: String
) {
    // A blank query clears suggestions without searching, so whitespace never triggers a lookup.
    if(query.isBlank()){
        setState { copy(suggestions = emptyList()) }
        return
    }
    searchPlaces(query)
}
