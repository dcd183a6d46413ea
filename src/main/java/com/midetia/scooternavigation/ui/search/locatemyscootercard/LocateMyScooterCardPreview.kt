package com.midetia.scooternavigation.ui.search.locatemyscootercard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Private and only for the preview tooling. The values are sample data for rendering, so the text
 * fields can be any strings.
 */
@PreviewManual
@Composable
private fun LocateMyScooterCardPreview() {
    // Passes no-op lambdas for all three click handlers, so taps in the preview do nothing.
    LocateMyScooterCard(
        modifier = Modifier,
        topText = "450x",
        subText = "sdsad",
        spareRange = "100m",
        cableId = "1200000",
        isFm = true,
        onDrawerArrowClick = {},
        onHelpClick = {},
        onMoreClick = {}
    )
}
