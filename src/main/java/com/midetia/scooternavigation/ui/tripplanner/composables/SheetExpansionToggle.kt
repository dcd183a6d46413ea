/*
 * Fully expands the bottom sheet when expand is true, or else partially expands it, and suspends
 * until it finishes.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.material3.SheetState

internal suspend fun toggleSheetExpansion(
    expand: Boolean,
    bottomSheetState: SheetState
) {
    if (expand) bottomSheetState.expand()
    else bottomSheetState.partialExpand()
}
