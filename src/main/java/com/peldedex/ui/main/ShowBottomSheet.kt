/*
 * Opens a Material 3 bottom sheet, suspending until its show animation completes.
 */
package com.peldedex.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun showBottomSheet(sheetState: SheetState) {
    sheetState.show()
}
