/*
 * Hides the modal sheet through the design-system hide extension, handing it a block that sends
 * OnDismiss and then DoneButtonClick, in that order.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.material3.SheetState

import com.obbetia.designsystem.components.utils.hide
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

internal suspend fun hideSheetThenDismiss(
    modalBottomSheetState: SheetState,
    onEventSent: (TripPlannerContract.Event) -> Unit
) {
    modalBottomSheetState.hide {
        onEventSent(TripPlannerContract.Event.OnDismiss)
        onEventSent(TripPlannerContract.Event.DoneButtonClick)
    }
}
