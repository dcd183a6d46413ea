/*
 * Expands the given bottom sheet, suspending until the expand call returns.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.material3.SheetState

internal suspend fun expandBottomSheet(sheetState: SheetState) {
    sheetState.expand()
}
