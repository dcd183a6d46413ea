package com.midetia.scooternavigation.ui.search.locatemyscootercard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * Private and only for the preview tooling. The values are sample data for rendering, so the text
 * fields can be any strings.
 */
@Preview
@Composable
private fun LocateMyScooterCardPreview() {
    // Passes no-op lambdas for all the handlers, so taps in the preview do nothing.
    LocateMyScooterCard(
        modifier = Modifier,
        scooterName = "450x",
        scooterAddress = "sdsad",
        scooterDistance = "100m",
        scooterStateText = "Parked",
        isScooterSynced = true,
        onNavigateClick = {},
        onCloseClick = {},
        onPeekHeightChange = {}
    )
}
