/*
 * Stores one shared composable that renders RecentPlacesView with no places and handlers that do
 * nothing.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obbetia.common.datastore.models.Place

/**
 * Lambda #1 declared in RecentPlacesView.kt.
 */
internal object `ComposableSingletons$RecentPlacesViewKt` {
    /**
     * The bare Modifier companion adds no layout changes, and the empty list shows the view with
     * zero entries.
     */
    var `lambda-1`: @Composable () -> Unit = {
        RecentPlacesView(
            modifier = Modifier,
            recentPlaces = emptyList<Place>(),
            onPlaceClick = { _: Int, _: Place -> },
            onCloseClick = {},
        )
    }
}
