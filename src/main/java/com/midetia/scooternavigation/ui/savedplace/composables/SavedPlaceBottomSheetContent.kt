/*
 * Animates the saved-place bottom sheet between its sheet types and hands each type's body to
 * SavedPlaceSheetContent, picking the slide direction by whether the incoming sheet is SEARCH.
 */
package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.obbetia.designsystem.components.navigation.AddPlaceConstant
import com.obbetia.designsystem.components.utils.leftToRight
import com.obbetia.designsystem.components.utils.rightToLeft
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract

@Composable
fun ColumnScope.SavedPlaceBottomSheetContent(
    state: SavedPlaceContract.State,
    sheetHeight: Dp,
    onEventSent: (event: SavedPlaceContract.Event) -> Unit,
) {
    // Keyed on state.bottomSheetType, so a change of type swaps the content; a change into SEARCH
    // uses leftToRight, and any other target, such as RECENT_PLACES, uses rightToLeft.
    AnimatedContent(
        targetState = state.bottomSheetType,
        transitionSpec = {
            if (state.bottomSheetType == AddPlaceConstant.SheetType.SEARCH)
                leftToRight
            else
                rightToLeft
        },
        label = ""
    ) { sheetType ->
        SavedPlaceSheetContent(sheetType, state, sheetHeight, onEventSent)
    }
}
