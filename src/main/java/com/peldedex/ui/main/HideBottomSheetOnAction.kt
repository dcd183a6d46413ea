/*
 * Hides a Material 3 bottom sheet after an action, suspending until the animation finishes.
 */
package com.peldedex.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideBottomSheetOnAction(sheetState: SheetState) {
    sheetState.hide()
}
