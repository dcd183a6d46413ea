/*
 * Shows a search results panel in which a non-blank query first adds an area header, spacing and a
 * divider, and a place list sorted by distance always follows. Header clicks and place clicks are
 * forwarded to the caller's callbacks.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.obbetia.common.datastore.models.Place
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing

/**
 * Displays the search results panel.
 *
 * - Renders "Chargers in area" header when [searchQuery] is non-null and non-blank.
 * - Shows a list of [searchResults] sorted by ascending distance.
 */
@Composable
fun SearchResultsView(
    searchQuery: String? = null,
    compact: Boolean = false,
    searchResults: List<Place>,
    onChargerInAreaClick: () -> Unit,
    onSearchResultClick: (Int, Place) -> Unit,
) {

    // Null, empty and whitespace-only queries all skip the header block, so only the list is
    // shown.
    if (searchQuery != null && searchQuery.isNotBlank()) {

        // The compact flag only changes the gap above the header.
        if (compact)
            VerticalSpacer(AtherSpacing.medium)
        else
            VerticalSpacer(AtherSpacing.xxLarge)

        ChargersInAreaView(
            areaName = searchQuery,
            onClick = { onChargerInAreaClick() },
        )

        VerticalSpacer(AtherSpacing.medium)

        HorizontalDivider(
            modifier = Modifier.background(color = AtherColorTokens.Stroke.primaryLight)
        )
    }

    VerticalSpacer(AtherSpacing.xxLarge)

    // The sort reruns only when the searchResults key changes, not on every recomposition.
    val sortedResults = remember(searchResults) {
        // sortedWith is stable, so places at equal distance keep their input order; for example,
        // 500, 120, 500 becomes 120, 500, 500.
        searchResults.sortedWith(compareBy { it.distanceInMeters })
    }

    // The index reported by PlacesListView refers to sortedResults, so it can differ from the
    // place's position in searchResults.
    PlacesListView(
        places = sortedResults,
        onPlaceClick = { index, place -> onSearchResultClick(index, place) },
    )
}
