/*
 * Connects the support screen to its Hilt-provided view model and turns the navigation effects it
 * emits into the caller's callbacks. The screen reads the view model's state and sends user events
 * back through setEvent. Most effects call a callback directly. The have-an-issue effect instead
 * starts an activity-result launcher, and its result is mapped to the report-issue, nearby-charger
 * or schedule-service callbacks.
 */
package com.obbetia.support.navigation.destinations

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueContract
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueContractResult
import com.obbetia.support.ui.support.SupportContract
import com.obbetia.support.ui.support.SupportViewModel
import com.obbetia.support.ui.support.composables.SupportScreen

@Composable
fun SupportScreenDestination(
    onBackClick: () -> Unit,
    onTicketButtonClick: () -> Unit,
    onVehicleServiceClick: () -> Unit,
    onScheduleServiceClick: () -> Unit,
    onSeeNearbyChargersClick: () -> Unit,
    onHaveAnIssueClick: (SelfServeUserDetails) -> Unit,
    onVehicleManualClick: () -> Unit,
    onHomeScreenNavigation: () -> Unit,
    onStartStickyNotification: (chargerType: String) -> Unit,
    onStopStickyNotification: () -> Unit,
) {

    // The launcher is remembered across recompositions, and a null result does nothing, so no
    // callback fires.
    val laucher = rememberLauncherForActivityResult(contract = HaveAnIssueContract()) { result ->
        when (result) {
            is HaveAnIssueContractResult.OnReportIssue -> {
                // The user details come from the contract's result and are handed on unchanged.
                onHaveAnIssueClick(result.selfServeUserDetails)
            }

            HaveAnIssueContractResult.NearbyCharger -> onSeeNearbyChargersClick()
            HaveAnIssueContractResult.ScheduleService -> onScheduleServiceClick()
            null -> Unit
        }
    }

    // The view model is obtained from the nearest ViewModelStoreOwner, so the same instance is
    // reused while that owner lives.
    val supportViewModel = hiltViewModel<SupportViewModel>()
    // Reading through the delegate subscribes this composable, so state changes recompose the
    // screen.
    val viewState by supportViewModel.viewState
    val effect = supportViewModel.effect

    SupportScreen(
        state = viewState,
        effectFlow = effect,
        onEventSent = supportViewModel::setEvent
    ) {
        when (it) {
            SupportContract.Effect.Navigation.Back -> onBackClick()
            SupportContract.Effect.Navigation.TicketScreen -> onTicketButtonClick()
            // The launch takes null as input, and its outcome arrives in the launcher callback
            // above, not here.
            SupportContract.Effect.Navigation.HaveAnIssueScreen -> laucher.launch(null)
            SupportContract.Effect.Navigation.VehicleService -> onVehicleServiceClick()
            SupportContract.Effect.Navigation.VehicleManual -> onVehicleManualClick()
            SupportContract.Effect.Navigation.HomeScreen -> onHomeScreenNavigation()
            is SupportContract.Effect.Navigation.OnStartStickyNotification -> onStartStickyNotification(
                it.chargerType
            )

            SupportContract.Effect.Navigation.OnStopStickyNotification -> onStopStickyNotification()
        }
    }
}
