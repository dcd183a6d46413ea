package com.midetia.scooternavigation.ui.search

/**
 * This function will be called when the query changes and it will invoke the
 * search result or will reset to default state if not search results required.
 */
public suspend fun SearchViewModel.onQueryChange(query: String) {
    // Check what to do with the given query
    when {
        // Blank query clears the searched places
        query.isBlank() -> {
            // A query of only whitespace also counts as blank, so it clears the results instead of
            // starting a search.
            setState { copy(searchResults = emptyList()) }
        }
        // Search the place by query
        else -> searchPlaces(query)
    }
}
