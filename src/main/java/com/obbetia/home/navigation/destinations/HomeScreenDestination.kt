/*
 * Connects the home view model to app navigation. It reads the view state and enables the bottom
 * bar only while nothing is loading. It also turns every navigation effect that HomeScreen reports
 * into a call on one of the caller-supplied lambdas. An activity-result launcher for
 * HaveAnIssueContract reads the returned choice and sends the user to the issue-report,
 * nearby-charger or schedule-service flow. The caller owns the destinations and the view model
 * owns state and effects, so this function only routes between them.
 */
package com.obbetia.home.navigation.destinations

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalUriHandler
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.common.utils.isAppBTEnabled
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueContract
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueContractResult
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.home.HomeViewModel
import com.obbetia.home.ui.home.composables.HomeScreen
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType

/**
 * Each parameter is a callback invoked from the effect handler below or from the activity-result
 * callback. Adding a Navigation effect subtype means adding a branch to the when, which is
 * exhaustive over the effect type.
 */
@Composable
fun HomeScreenDestination(
    viewModel: HomeViewModel,
    onBackClick: () -> Unit,
    onMapClicked: (Boolean) -> Unit,
    onLocateMyScooterScreen: () -> Unit,
    onViewMMIRouteClick: (LocationType, FlowType) -> Unit,
    onVehicleSettingClick : () -> Unit,
    onViewAllHighlightsClick: (Boolean, Long) -> Unit,
    onMonthlyHighlightClick: () -> Unit,
    onAddOrUpdateScreen: (ScreenType) -> Unit,
    onOTPScreen: (String, OtpRequesterType) -> Unit,
    onRideDetailsClicked: (Long) -> Unit,
    navigateToAddAddress: () -> Unit,
    enableBottomBar: (Boolean) -> Unit,
    onNavigateToTripPlanner: (Boolean, LocationType, Long, FlowType) -> Unit,
    navigateToScooterLink: () -> Unit,
    onBluetoothClick: () -> Unit,
    onDeviceConnectedScreen: () -> Unit,
    onPermissionDeniedScreen: () -> Unit,
    onPWAButtonClick: (String, PWAType) -> Unit,
    navigateToNearByCharger: () -> Unit,
    navigateToOnboardingScreen: () -> Unit,
    onScheduleServiceClick: () -> Unit,
    onSeeNearbyChargersClick: () -> Unit,
    onHaveAnIssueClick: (SelfServeUserDetails) -> Unit,
    onStartStickyNotification: (String) -> Unit,
    onCloseStickyNotification: () -> Unit,
    navigateToDeepLink: (String, String) -> Unit,
    navigateToVA: () -> Unit,
    navigateToLiveLocation: () -> Unit,
    navigateToSavedPlace: (Boolean) -> Unit,
    showNoInternetConnection: () -> Unit,
    navigateToHaloScreen: () -> Unit,
    navigateToHaloScanScreen: () -> Unit,
) {
    val handler = LocalUriHandler.current
    // The property delegate makes this composable recompose when viewState changes. The effect
    // handler reads whatever state was current at the last composition.
    val state by viewModel.viewState
    // Keyed on showLoading, so this reruns only when the flag flips. For example, showLoading true
    // passes false to enableBottomBar, and it passes true again once loading ends.
    LaunchedEffect(state.showLoading) {
        enableBottomBar(!state.showLoading)
    }

    val haveAnIssueContract = HaveAnIssueContract()

    // The launcher is registered during composition so it can be launched later from the
    // NavigateToRaiseAnIssue branch. This callback maps the contract's result to one of three
    // callbacks.
    val haveAnIssueStartForResult = rememberLauncherForActivityResult(
        contract = haveAnIssueContract,
    ) { selfServeUserDetails ->
        when (selfServeUserDetails) {
            is HaveAnIssueContractResult.OnReportIssue -> {
                onHaveAnIssueClick(selfServeUserDetails.selfServeUserDetails)
            }
            HaveAnIssueContractResult.NearbyCharger -> onSeeNearbyChargersClick()
            HaveAnIssueContractResult.ScheduleService -> onScheduleServiceClick()
            // A null result is ignored and triggers no navigation.
            null -> {}
        }
    }

    // HomeScreen receives the state, the view model's effect stream and its event sink. The
    // trailing lambda is called with each navigation effect it collects.
    HomeScreen(
        viewState = state,
        effect = viewModel.effect,
        setEvent = viewModel::setEvent,
    ) { navigationEffect ->
        when (navigationEffect) {
            HomeContract.Effect.Navigation.Back -> {
                onBackClick()
            }

            is HomeContract.Effect.Navigation.ViewAllHighlights -> {
                // Arguments follow the (Boolean, Long) order of onViewAllHighlightsClick:
                // isPreviousRide first, then recentRideId.
                onViewAllHighlightsClick(navigationEffect.isPreviousRide, navigationEffect.recentRideId)
            }

            HomeContract.Effect.Navigation.MonthlyHighlights -> {
                onMonthlyHighlightClick()
            }

            HomeContract.Effect.Navigation.VehicleSettings -> {
                onVehicleSettingClick()
            }

            is HomeContract.Effect.Navigation.AddOrUpdateScreen -> {
                onAddOrUpdateScreen(navigationEffect.screenType)
            }

            is HomeContract.Effect.Navigation.OTPScreen -> {
                onOTPScreen(
                    navigationEffect.requesterValue,
                    navigationEffect.requesterType,
                )
            }

            is HomeContract.Effect.Navigation.RideDetails -> {
                onRideDetailsClicked(navigationEffect.rideId)
            }

            is HomeContract.Effect.Navigation.MapSearch -> {
                onMapClicked(navigationEffect.showSearch)
            }

            is HomeContract.Effect.Navigation.LocateMyScooter -> {
                onLocateMyScooterScreen()
            }

            is HomeContract.Effect.Navigation.TripPlanner -> {
                // All four fields are forwarded in the order the callback declares: showMultiStop,
                // locationType, pushTime, flowType.
                onNavigateToTripPlanner(
                    navigationEffect.showMultiStop,
                    navigationEffect.locationType,
                    navigationEffect.pushTime,
                    navigationEffect.flowType,
                )
            }

            HomeContract.Effect.Navigation.AddHomeOrWork -> {
                navigateToAddAddress()
            }

            HomeContract.Effect.Navigation.NavigateToRaiseAnIssue -> {
                // The contract is launched with a null input, so the issue screen starts without
                // extra data from home.
                haveAnIssueStartForResult.launch(null)
            }

            HomeContract.Effect.Navigation.NavigateToScooterNotLinkOrBooked -> {
                navigateToScooterLink()
            }

            is HomeContract.Effect.Navigation.NavigateToPWA -> {
                // Every URL from this effect is opened with PWAType.SUBSCRIPTIONS, whatever page
                // it points to.
                onPWAButtonClick(
                    navigationEffect.url,
                    PWAType.SUBSCRIPTIONS,
                )
            }

            is HomeContract.Effect.Navigation.Bluetooth -> {
                // The scooter from the current state decides the route. If app Bluetooth is
                // enabled it calls onBluetoothClick; otherwise it goes to the Halo scan screen.
                if (state.scooter.isAppBTEnabled()) {
                    onBluetoothClick()
                } else {
                    navigateToHaloScanScreen()
                }
            }

            is HomeContract.Effect.Navigation.ConnectedDevice -> {
                onDeviceConnectedScreen()
            }

            is HomeContract.Effect.Navigation.PermissionDenied -> {
                onPermissionDeniedScreen()
            }

            HomeContract.Effect.Navigation.NavigateToNearByCharger -> {
                navigateToNearByCharger()
            }

            is HomeContract.Effect.Navigation.ShowMMIRoute -> {
                // Only the location type and flow type are forwarded; the map screen receives no
                // other route data from this effect.
                onViewMMIRouteClick(
                    navigationEffect.locationType,
                    navigationEffect.flowType
                )
            }

            HomeContract.Effect.Navigation.OnboardingScreen -> {
                navigateToOnboardingScreen()
            }

            is HomeContract.Effect.Navigation.StartStickyNotification -> {
                // chargerType is passed through unchanged as the string that starts the sticky
                // notification.
                onStartStickyNotification(navigationEffect.chargerType)
            }

            HomeContract.Effect.Navigation.StopStickyNotification -> {
                onCloseStickyNotification()
            }

            is HomeContract.Effect.Navigation.NavigateToDeepLink -> {
                // A null vinNumber becomes an empty string, so the deep-link callback always
                // receives a non-null second argument.
                navigateToDeepLink(navigationEffect.path, navigationEffect.vinNumber.orEmpty())
            }

            is HomeContract.Effect.Navigation.SavedPlaceScreen -> {
                navigateToSavedPlace(navigationEffect.isEditEnabled)
            }

            HomeContract.Effect.Navigation.VoiceAssistantScreen -> {
                navigateToVA()
            }

            HomeContract.Effect.Navigation.LiveLocationScreen -> {
                navigateToLiveLocation()
            }

            HomeContract.Effect.Navigation.ShowNoInternetBottomSheet -> {
                showNoInternetConnection()
            }

            HomeContract.Effect.Navigation.NavigateToHaloScreen -> {
                navigateToHaloScreen()
            }

            is HomeContract.Effect.Navigation.OpenUrl -> {
                // The URL is opened directly through the platform UriHandler from the composition
                // local, not through a caller-supplied callback.
                handler.openUri(navigationEffect.url)
            }
        }
    }
}
