@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.scooterLink.composables

import androidx.compose.material3.SheetState

/**
 * Shows the provided modal bottom sheet.
 */
suspend fun showSheet(sheetState: SheetState) {
    // Suspends until the show animation completes or the call is cancelled.
    sheetState.show()
}
