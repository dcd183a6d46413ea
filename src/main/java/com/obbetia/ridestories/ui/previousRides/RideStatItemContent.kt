/*
 * Renders the ride stat group at a lazy-list index as a RideStateCard, passing the state's
 * showRideLocations flag and the event callback through.
 */
package com.obbetia.ridestories.ui.previousRides

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.obbetia.ridestories.ui.model.RideData
import kotlin.Pair

class RideStatItemContent(
    private val items: List<Pair<String, List<RideData>>>,
    private val viewState: PreviousRidesContract.State,
    private val event: (PreviousRidesContract.Event) -> Unit
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        with(lazyItemScope) {
            // items[index] throws for an index outside items, so the list's item count must match
            // items.size.
            RideStateCard(
                items[index],
                viewState.showRideLocations,
                event,
            )
        }
    }
}
