/*
 * Sends an OnMapLoaded event carrying the loaded map to the given event callback.
 */
package com.midetia.scooternavigation.ui.search.composables

import com.obbetia.maps.AtherMap
import com.midetia.scooternavigation.ui.search.SearchContract

internal suspend fun notifyMapLoaded(
    onEventSent: (event: SearchContract.Event) -> Unit,
    atherMap: AtherMap
) {
    onEventSent.invoke(SearchContract.Event.OnMapLoaded(atherMap))
}
