/*
 * Suspends until the given sheet state's hide call returns, with no follow-up event.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.material3.SheetState

internal suspend fun hideSheet(
    modalBottomSheetState: SheetState
) {
    modalBottomSheetState.hide()
}
