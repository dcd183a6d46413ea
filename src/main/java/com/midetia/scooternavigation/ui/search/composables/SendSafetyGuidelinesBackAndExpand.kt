/*
 * Sends the safety-guidelines back event and then expands the sheet, so the event is already sent
 * if expanding is cancelled.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.material3.SheetState
import com.midetia.scooternavigation.ui.search.SearchContract

internal suspend fun sendSafetyGuidelinesBackAndExpand(
    onEventSent: (event: SearchContract.Event) -> Unit,
    bottomSheetState: SheetState
) {
    onEventSent.invoke(SearchContract.Event.OnSafetyGuidelinesBackClicked)
    bottomSheetState.expand()
}
