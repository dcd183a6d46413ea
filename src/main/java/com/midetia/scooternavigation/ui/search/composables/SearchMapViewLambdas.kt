package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.runtime.Composable
import com.midetia.scooternavigation.ui.search.SearchContract

/**
 * Holds a SearchMapView lambda in a single shared instance, built with the initial state and a
 * SEARCH bottom sheet, so callers can reuse it without rebuilding it.
 */
object SearchMapViewLambdas {
    // Search map view with the initial state, no-op callbacks and the default modifier and offset
    internal val initialSearchMapView: @Composable () -> Unit = {
        SearchMapView(
            state = SearchContract.State.initialState,
            onEventSent = {},
            initialSheetType = SearchContract.BottomSheetType.SEARCH,
            backToL1Screen = {}
        )
    }
}
