/*
 * Clears search results for a blank or whitespace-only query, and otherwise runs a place search.
 */
package com.midetia.scooternavigation.ui.tripplanner

import kotlin.collections.emptyList

internal suspend fun TripPlannerViewModel.observeQueryChange(
        query: String
) {
    if(query.isBlank()){
        setState { copy(searchResults = emptyList()) }
        return
    }
    searchPlaces(query)
}
