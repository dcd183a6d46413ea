/*
 * Suspends the calling coroutine while the given sheet state shows the halo sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.scooterLink.composables

import androidx.compose.material3.SheetState

/**
 * Shows the provided halo sheet.
 */
suspend fun showHaloSheet(haloSheetState: SheetState) {
    haloSheetState.show()
}
