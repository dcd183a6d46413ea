/*
 * Hides the modal sheet through the design-system hide extension, handing it a block that sends a
 * single OnSecondaryClick event carrying the tripPlannerModalBottomSheet of the passed state.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.material3.SheetState

import com.obbetia.designsystem.components.utils.hide
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

internal suspend fun hideSheetThenSecondaryClick(
    modalBottomSheetState: SheetState,
    onEventSent: (TripPlannerContract.Event) -> Unit,
    state: TripPlannerContract.State
) {
    modalBottomSheetState.hide {
        onEventSent(
            TripPlannerContract.Event.OnSecondaryClick(state.tripPlannerModalBottomSheet)
        )
    }
}
