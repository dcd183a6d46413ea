/*
 * Renders a lazy-list item that shows a 200 dp dark shimmer skeleton while the previous-rides
 * state reports loading, and nothing otherwise.
 */
package com.obbetia.ridestories.ui.previousRides

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.ShimmerSkeletonDarkView

/**
 * The state is fixed at construction, so a changed loading flag needs a new instance.
 */
class PreviousRideLoadingItem(
    private val viewState: PreviousRidesContract.State
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        with(viewState) {
            if (isLoading)
                ShimmerSkeletonDarkView(Modifier.height(200.dp))
        }
    }
}
