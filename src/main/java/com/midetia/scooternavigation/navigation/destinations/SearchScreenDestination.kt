/*
 * Connects the search view model to the search screen and turns its navigation effects into the
 * callbacks the caller passes in. State read from the view model goes down to the screen, and
 * events come back through setEvent. Most effects just call a lambda. The trip planner effect also
 * passes its multi-stop flag, location type and flow type.
 */
package com.midetia.scooternavigation.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.utils.launchDialer
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.midetia.scooternavigation.ui.search.SearchContract
import com.midetia.scooternavigation.ui.search.SearchViewModel
import com.midetia.scooternavigation.ui.search.composables.SearchScreen

@Composable
fun SearchScreenDestination(
    viewModel: SearchViewModel = hiltViewModel(),
    isSheetExpanded: Boolean,
    sheetType: SearchContract.BottomSheetType,
    locationType: LocationType,
    flowType: FlowType,
    onBackClick: () -> Unit,
    onSendToScooterClick: () -> Unit,
    onSeeRouteClick: (showMultipleStopsBottomSheet: Boolean, locationType: LocationType, flowType: FlowType) -> Unit,
    fromVehicleService: Boolean = false,
    backToHome: () -> Unit = {},
    navigateToAddAddress: () -> Unit,
    navigateToSavedPlace: (isEditable: Boolean) -> Unit,
) {
    // Reading through the delegate makes this composable recompose whenever viewState changes.
    val state by viewModel.viewState
    val context = LocalContext.current
    // Keyed on Unit, so it runs once each time this destination enters composition. Later changes
    // to fromVehicleService or backToHome are not sent again.
    LaunchedEffect(Unit){
        viewModel.setEvent(SearchContract.Event.FromVehicleService(fromVehicleService, backToHome))
    }
    SearchScreen(
        state = state,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        expandSheet = isSheetExpanded,
        initialSheetType = sheetType,
        locationType = locationType,
        flowType = flowType,
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {
                SearchContract.Effect.Navigation.Back -> {
                    onBackClick()
                }

                SearchContract.Effect.Navigation.SendToScooter -> {
                    onSendToScooterClick()
                }

                is SearchContract.Effect.Navigation.TripPlanner -> {
                    onSeeRouteClick(
                        navigationEffect.showMultiStop,
                        navigationEffect.locationType,
                        navigationEffect.flowType
                    )
                }

                is SearchContract.Effect.Navigation.AddHomeOrWork -> {
                    navigateToAddAddress()
                }

                is SearchContract.Effect.Navigation.SavedPlace -> {
                    navigateToSavedPlace(navigationEffect.isEditable)
                }

                is SearchContract.Effect.Navigation.CallSupport -> {
                    // Uses the Context captured from LocalContext at composition to open the
                    // dialer with the number carried by the effect.
                    context.launchDialer(navigationEffect.number)
                }
            }
        },
        backToL1Screen = onBackClick
    )
}
