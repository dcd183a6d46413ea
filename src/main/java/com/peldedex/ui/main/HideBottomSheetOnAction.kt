package com.peldedex.ui.main

import androidx.compose.material3.SheetState

/**
 * Suspends until the hide animation completes.
 */
suspend fun hideBottomSheetOnAction(sheetState: SheetState) {
    sheetState.hide()
}
