/*
 * Builds the page lambda for the add-stop details pager, where each page index picks one tripData
 * entry and renders it with AddStopView. The private class holds state, scope, sheet state, event
 * callback and peek height, so the returned lambda needs only the page index. AddStopView's
 * callbacks write the peek height and expand or collapse the sheet.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class AddStopPagerContent(
    private val state: TripPlannerContract.State,
    private val scope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val onEventSent: (TripPlannerContract.Event) -> Unit,
    private val peekHeight: MutableState<Dp>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Indexes tripData directly, so the pager's page count must not exceed tripData.size or
        // this throws IndexOutOfBoundsException.
        val data = state.tripData[page]
        // Only the first page is primary, and only while its trip is feasible
        val isPrimaryTrip = data.tripState !is TripState.NotFeasible && page == 0
        // Five or more stops means the limit is reached: four stops gives false, five gives true.
        val isStopLimitReached = state.multiStopItems.size >= 5
        AddStopView(
            Modifier.wrapContentHeight(),
            page,
            data,
            isStopLimitReached,
            state.locationType,
            isPrimaryTrip,
            state.isSendingToScooter,
            { height: Dp -> peekHeight.value = height },
            { expand: Boolean ->
                scope.launch {
                    // Sheet animation suspends, so it runs in the captured scope instead of in
                    // composition.
                    toggleSheetExpansion(expand, bottomSheetState)
                }
            },
            onEventSent
        )
    }
}

/**
 * The pager page content of the ADD_STOP_DETAILS sheet: one trip option per page.
 */
internal fun AddStopDetailsPageContent(
    state: TripPlannerContract.State,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    onEventSent: (TripPlannerContract.Event) -> Unit,
    peekHeight: MutableState<Dp>
): @Composable PagerScope.(Int) -> Unit {
    val content = AddStopPagerContent(state, scope, bottomSheetState, onEventSent, peekHeight)
    // Turns the class's invoke into a PagerScope receiver lambda, passing the receiver as the
    // first argument.
    return { page -> content(this, page) }
}
