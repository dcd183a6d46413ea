/*
 * Hides the given bottom sheet, suspending until the hide call returns.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.material3.SheetState

internal suspend fun hideBottomSheet(sheetState: SheetState) {
    sheetState.hide()
}
