/*
 * Hides the modal sheet through the design-system hide extension with a block that builds a report
 * request. The request holds the comment, the issue ids, a fixed source literal and the selected
 * charger's location UUID, and is sent as OnReportChargerSubmitClick.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.material3.SheetState

import com.obbetia.designsystem.components.utils.hide
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

internal suspend fun hideSheetThenSubmitReport(
    modalBottomSheetState: SheetState,
    onEventSent: (TripPlannerContract.Event) -> Unit,
    comment: String,
    issues: List<Int>,
    state: TripPlannerContract.State
) {
    modalBottomSheetState.hide {
        val request = ReportIssueApiRequest(
            comment,
            "ATHER_APP",
            issues,
            state.selectedCharger?.second?.locationUUID ?: ""
        )
        onEventSent(TripPlannerContract.Event.OnReportChargerSubmitClick(request))
    }
}
