/*
 * Builds the app's single navigation host, mapping each screen and feature graph to the callbacks
 * that move between them. Every callback runs on one shared NavController taken from the app
 * state. Most back actions go through a file-level throttle, so a fast second tap is ignored for
 * one second. The host also turns the no-internet sheet back on whenever the back stack changes.
 * For signed-in users it forwards new intents to the deep link handler, and it starts or stops the
 * charging foreground service on request.
 */
package com.peldedex.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.util.Consumer
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import com.obbetia.account.navigation.accountGraph
import com.obbetia.account.navigation.navigateToAccountGraph
import com.obbetia.account.navigation.navigateToVoiceAssistanceScreen
import com.obbetia.auth.navigation.authGraph
import com.obbetia.auth.navigation.navigateToAddUpdateScreen
import com.obbetia.auth.navigation.navigateToEmailLoginScreen
import com.obbetia.auth.navigation.navigateToMultipleEmailFoundScreen
import com.obbetia.auth.navigation.navigateToOTPScreen
import com.obbetia.auth.navigation.navigateToSignupScreen
import com.obbetia.bluetooth.navigation.bluetoothGraph
import com.obbetia.bluetooth.navigation.navigateToBluetoothPair
import com.obbetia.bluetooth.navigation.navigateToBluetoothScan
import com.obbetia.bluetooth.navigation.navigateToCallReject
import com.obbetia.bluetooth.navigation.navigateToConnectivity
import com.obbetia.bluetooth.navigation.navigateToGetStarted
import com.obbetia.bluetooth.navigation.navigateToPermissionDenied
import com.obbetia.bluetooth.navigation.navigateToRedirectPermission
import com.obbetia.ci.navigation.ciGraph
import com.obbetia.ci.navigation.navigateToCI
import com.obbetia.ci.navigation.navigateToCIPayments
import com.obbetia.ci.navigation.navigateToCIKnowMoreView
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.datastore.models.SavedPlaceNavigation
import com.obbetia.common.di.rememberSessionManager
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.analytics.EventType
import com.obbetia.halo.navigation.haloGraph
import com.obbetia.halo.navigation.navigateToHaloConnectedScreen
import com.obbetia.halo.navigation.navigateToHaloScanScreen
import com.obbetia.home.navigation.allAboutScooterScreenGraph
import com.obbetia.home.navigation.documentGraph
import com.obbetia.home.navigation.homeGraph
import com.obbetia.home.navigation.navigateToAllAboutScooterScreenGraph
import com.obbetia.home.navigation.navigateToDetailDocumentGraph
import com.obbetia.home.navigation.navigateToDocumentGraph
import com.obbetia.home.navigation.navigateToHomeGraph
import com.obbetia.home.navigation.liveLocationTrackGraph
import com.obbetia.home.navigation.navigateToLiveLocationGraph
import com.obbetia.home.navigation.scooterLinkedScreenGraph
import com.obbetia.home.navigation.navigateToScooterLinkedScreenGraph
import com.obbetia.home.navigation.vehicleScreenGraph
import com.obbetia.home.navigation.navigateToVehicleScreenGraph
import com.obbetia.mytickets.navigation.ticketGraph
import com.obbetia.mytickets.navigation.navigateToTicketConversation
import com.obbetia.mytickets.navigation.navigateToTicketGraph
import com.obbetia.mytickets.navigation.navigateToTicketReplyScreen
import com.obbetia.mytickets.navigation.navigateToReportIssueScreen
import com.obbetia.navigation.Screen
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.pwa.navigation.navigateToPWAScreen
import com.obbetia.pwa.navigation.pwaScreen
import com.obbetia.ridestories.navigation.navigateToMonthlyHighlight
import com.obbetia.ridestories.navigation.navigateToRideDetails
import com.obbetia.ridestories.navigation.navigateToRideStoriesGraph
import com.obbetia.ridestories.navigation.rideStoriesGraph
import com.obbetia.subscription.navigation.navigateToSubscriptionGraph
import com.obbetia.subscription.navigation.subscriptionGraph
import com.obbetia.support.navigation.navigateToSupport
import com.obbetia.support.navigation.supportScreen
import com.obbetia.vehicleservice.VehicleServiceActivity
import com.midetia.scooternavigation.navigation.navigateToAddEditSavedPlace
import com.midetia.scooternavigation.navigation.navigateToSavedPlace
import com.midetia.scooternavigation.navigation.navigateToSearch
import com.midetia.scooternavigation.navigation.navigateToTripPlanner
import com.midetia.scooternavigation.navigation.scooterNavigationGraph
import com.midetia.scooternavigation.ui.search.SearchContract
import com.peldedex.services.notificationmanager.ChargeForegroundService
import com.peldedex.ui.ather.AtherAppState
import com.peldedex.ui.main.ContactState
import com.peldedex.ui.main.MainActivity
import com.peldedex.utils.navigateToInternalDeepLink
import com.google.gson.Gson
import timber.log.Timber

/**
 * File-level flag shared by every onBackPress call in every graph, so a back tap on one screen
 * also blocks back taps on the next screen for the same second; it lives for the whole process,
 * not one composition.
 */
private var isBackPressAllowed = true
/**
 * Bound to the main looper, so the delayed reset runs on the UI thread, the same thread that reads
 * the flag in onBackPress.
 */
private val handler = Handler(Looper.getMainLooper())

// Ignores further back presses for one second after a navigateUp.
private fun onBackPress(navController: NavController) {
    // Example: taps 200 ms apart pop only one screen, because the second tap finds the flag false;
    // a tap 1000 ms or more after the first pops again.
    if (isBackPressAllowed) {
        navController.navigateUp()
        isBackPressAllowed = false
        // The reset is queued only after navigateUp returns, so the one-second window counts from
        // the navigation, not from the tap.
        handler.postDelayed({ isBackPressAllowed = true }, 1000)
    }
}

/**
 * Registers every top-level destination and graph, wires each callback to a NavController call, an
 * activity call or an app-state call, and installs the new-intent listener for deep links.
 */
@Composable
fun AtherNavHost(
    appState: AtherAppState,
    modifier: Modifier = Modifier,
    startDestination: String = Screen.SplashScreen.route
) {
    // All navigation in this host, and in every callback below, goes through this one controller,
    // which the app state owns.
    val navController = appState.navController
    // The cast requires the host to sit inside MainActivity; any other Context throws
    // ClassCastException on the first composition.
    val activity = LocalContext.current as MainActivity
    // Starts at true, as MainActivity's switch does: the sheet itself shows only while offline.
    val showNoInternet = remember { mutableStateOf(true) }
    // Observed as state, so each push or pop gives a new entry and restarts the LaunchedEffect
    // keyed on it.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // Allows the no-internet bottom sheet on every back stack change.
    LaunchedEffect(navBackStackEntry) {
        // Each new back stack entry sets the switch on, so losing the network shows the sheet
        // on whatever screen is open.
        showNoInternet.value = true
        // Whether the sheet actually appears is decided inside the activity; this call only passes
        // the switch value, which is always true here.
        activity.showNoInternetBottomSheet(showNoInternet.value)
    }

    // The start destination defaults to the splash route, so a caller that passes nothing always
    // begins on the splash screen.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {

        // The splash screen fades out as it leaves, and the onboarding screen below fades in, so
        // the two blend during that hand-off.
        composable(
            route = Screen.SplashScreen.route,
            exitTransition = {
                fadeOut()
            }
        ) {
            // Receives the activity and controller, so the splash content chooses the next route
            // itself.
            splashContent(activity, navController)
        }
        composable(
            route = Screen.OnboardingScreen.route,
            enterTransition = {
                fadeIn()
            }
        ) {
            // Onboarding content also gets the controller and the activity and decides its own
            // next step.
            onboardingContent(
                navController,
                activity
            )
        }
        // Back goes through the throttled onBackPress, and the PWA button passes the controller's
        // navigateToPWAScreen as a method reference.
        subscriptionGraph(
            onBackClick = { onBackPress(navController) },
            onPWAButtonClick = navController::navigateToPWAScreen
        )
        // Back on Home calls moveTaskToBack(true) instead of popping, so the activity and its back
        // stack stay alive in the background rather than finishing.
        homeGraph(
            navController = navController,
            onBackClick = { activity.moveTaskToBack(true) },
            onAddOrUpdateScreen = navController::navigateToAddUpdateScreen,
            onOTPScreen = navController::navigateToOTPScreen,
            onVehicleSettingClick = { navController.navigateToVehicleScreenGraph() },
            onViewAllHighlightsClick = { isPreviousRide, rideId ->
                navController.navigateToRideStoriesGraph(
                    isPreviousRide = isPreviousRide,
                    recentRideId = rideId
                )
            },
            onMapClick = {
                navController.navigateToSearch()
            },
            onLocateMyScooterClick = {
                navController.navigateToSearch(
                    bottomSheetType = SearchContract.BottomSheetType.LOCATE_MY_SCOOTER,
                    flowType = FlowType.LOCATE_MY_SCOOTER
                )
            },
            onViewMMIRouteClick = { locationType, flowType ->
                navController.navigateToSearch(
                    bottomSheetType = SearchContract.BottomSheetType.MMI_PLACE,
                    locationType = locationType,
                    flowType = flowType,
                )
            },
            onMonthlyHighlightClick = { navController.navigateToMonthlyHighlight() },
            nestedGraphs = {
                scooterNavigationGraph(
                    navController = navController,
                    navigateToAddAddress = {
                        navController.navigateToSavedPlace(source = SavedPlaceNavigation.HOME)
                    },
                    onSendToScooterClick = {
                        appState.showSendToScooter(true)
                        navController.popBackStack(
                            route = Screen.Home.route,
                            inclusive = false
                        )
                    },
                    onBackClick = { onBackPress(navController) }
                )
                rideStoriesGraph(
                    onBackClick = { onBackPress(navController) },
                    navController = navController,
                )
                scooterLinkedScreenGraph(navController)
                vehicleScreenGraph(
                    onBackClick = {
                        navController.popBackStack(
                            route = Screen.Home.route,
                            inclusive = false
                        )
                    },
                    onActiveSubscriptionsClick = { navController.navigateToSubscriptionGraph() },
                    onDocumentsClick = { navController.navigateToDocumentGraph() },
                    allAboutScooterClick = { navController.navigateToAllAboutScooterScreenGraph() },
                    vehicleServiceClick = { navController.navigateToSupport() },
                    onCallRejectClick = { navController.navigateToCallReject() },
                    liveLocationTrackClick = { navController.navigateToLiveLocationGraph() }
                )
                liveLocationTrackGraph(onBackClick = { onBackPress(navController) })
                allAboutScooterScreenGraph(
                    navController = navController,
                    onBackClick = { onBackPress(navController) }
                )
                documentGraph(
                    onBackClick = { onBackPress(navController) },
                    navigateToDetailedDocument = navController::navigateToDetailDocumentGraph
                )
                bluetoothGraph(
                    onBackClick = { onBackPress(navController) },
                    addScooterClick = { navController.navigateToBluetoothPair() },
                    addADeviceClick = { navController.navigateToBluetoothScan() },
                    onDeviceConnected = { navController.navigateToConnectivity() },
                    onPermissionScreen = { navController.navigateToPermissionDenied() },
                    onRedirectPermission = { navController.navigateToRedirectPermission() },
                    onDeviceUnpaired = { navController.navigateToGetStarted() },
                    onSaveClicked = { navController.navigateToCallReject() },
                    getStarted = { navController.navigateToGetStarted() },
                    navigateToHalo = { navController.navigateToHaloScanScreen() }
                )
                haloGraph(
                    navigateToHome = {
                        navController.navigate(Screen.Home.route) {
                            // Pops everything above Home but keeps Home itself; saveState false
                            // drops the state of the popped halo screens.
                            popUpTo(Screen.Home.route) {
                                inclusive = false
                                saveState = false
                            }
                            // With launchSingleTop the Home entry left on top is reused rather
                            // than stacked a second time, and restoreState false stops any saved
                            // Home state from being brought back.
                            launchSingleTop = true
                            restoreState = false
                        }
                    },
                    navigateToScooterLinkScreen = {
                        navController.navigate(Screen.ScooterLinkScreen.route) {
                            // Same clearing as the Home case but anchored on the scooter link
                            // screen, so halo screens above it are removed and that screen is
                            // reused.
                            popUpTo(Screen.ScooterLinkScreen.route) {
                                inclusive = false
                                saveState = false
                            }
                            launchSingleTop = true
                            restoreState = false
                        }
                    },
                    onBackClick = {
                        onBackPress(navController)
                    }
                )
            },
            onRideDetailsClick = { rideId -> navController.navigateToRideDetails(rideId) },
            enableBottomBar = {
                appState.enableBottomBar(it)
            },
            onNavigateToTripPlanner = { showEditScreen, locationType, pushTimeInMillis, flowType ->
                navController.navigateToTripPlanner(
                    showEditScreen = showEditScreen,
                    locationType = locationType ?: LocationType.NORMAL,
                    pushTimeInMillis = pushTimeInMillis ?: 0L,
                    flowType = flowType
                )
            },
            navigateToAddAddress = {
                navController.navigateToSavedPlace(source = SavedPlaceNavigation.HOME)
            },
            navigateToScooterLink = { navController.navigateToScooterLinkedScreenGraph() },
            onPWAButtonClick = navController::navigateToPWAScreen,
            onBluetoothClick = { navController.navigateToBluetoothScan() },
            onPermissionDeniedScreen = { navController.navigateToPermissionDenied() },
            onDeviceConnectedScreen = { navController.navigateToConnectivity() },
            navigateToNearByCharger = {
                navController.navigateToSearch(
                    bottomSheetType = SearchContract.BottomSheetType.CHARGERS_LIST
                )
            },
            navigateToOnboardingScreen = {
                navController.navigate(Screen.OnboardingScreen.route) {
                    // Pops up to and including the graph's start destination, which empties the
                    // back stack before onboarding is pushed, so back from onboarding leaves the
                    // app.
                    popUpTo(navController.graph.findStartDestination().id) {
                        inclusive = true
                        saveState = false
                    }
                    // launchSingleTop keeps a single onboarding entry if the route is already on
                    // top, and restoreState false means onboarding always opens fresh.
                    launchSingleTop = true
                    restoreState = false
                }
            },
            onScheduleServiceClick = {
                activity.startActivity(
                    Intent(
                        activity,
                        VehicleServiceActivity::class.java
                    )
                )
            },
            onSeeNearbyChargersClick = {
                navController.navigateToSearch()
            },
            onHaveAnIssueClick = {
                navController.navigateToReportIssueScreen(
                    selfServData = Gson().toJson(it)
                )
            },
            onStartStickyNotification = {
                startStickyNotification(activity, it)
            },
            onCloseStickyNotification = {
                stopStickyNotification(activity)
            },
            onNavigateToDeepLink = { deeplinkPath, vinNumber ->
                activity.navigateToInternalDeepLink(navController, deeplinkPath, vinNumber)
            },
            navigateToVA = { navController.navigateToVoiceAssistanceScreen() },
            navigateToLiveLocation = { navController.navigateToLiveLocationGraph() },
            onNavigateToSavedPlace = {
                navController.navigateToSavedPlace(source = SavedPlaceNavigation.HOME)
            },
            showNoInternetConnection = {
                // Home asks for the sheet: the switch is set on, never flipped off.
                showNoInternet.value = true
                activity.showNoInternetBottomSheet(showNoInternet.value)
            },
            navigateToHaloScreen = {
                navController.navigateToHaloConnectedScreen()
            },
            navigateToHaloScanScreen = {
                navController.navigateToHaloScanScreen()
            },
        )
        // Back goes through the throttled onBackPress, and a document tap goes to the detail route
        // through navigateToDetailDocumentGraph.
        documentGraph(
            onBackClick = { onBackPress(navController) },
            navigateToDetailedDocument = navController::navigateToDetailDocumentGraph
        )
        // Returning to number login pops to that route with inclusive false, so the number login
        // screen stays and is shown again with its state.
        authGraph(
            onBackClickToNumberLogin = {
                navController.popBackStack(route = Screen.Auth.NumberLogin.route, inclusive = false)
            },
            onBackClick = {
                onBackPress(navController)
            },
            onEmailLoginClick = { navController.navigateToEmailLoginScreen() },
            onOTPRequested = navController::navigateToOTPScreen,
            onMultipleEmailFound = navController::navigateToMultipleEmailFoundScreen,
            onSignup = navController::navigateToSignupScreen,
            onHomeNavigation = {
                checkContactAndNavigateToHome(activity, navController)
            },
            logout = {
                navController.navigate(Screen.OnboardingScreen.route) {
                    // Logout clears the stack down to, and including, the start destination before
                    // onboarding, so back cannot return to a signed-in screen.
                    popUpTo(navController.graph.findStartDestination().id) {
                        inclusive = true
                        saveState = false
                    }
                    // Single top together with restoreState false gives one fresh onboarding entry
                    // whatever was on the stack.
                    launchSingleTop = true
                    restoreState = false
                }
            }
        )
        // The charger list opens search with the CHARGERS_LIST sheet, and the map click opens
        // search with no sheet type given.
        ciGraph(
            onBackClick = { onBackPress(navController) },
            paymentClick = { navController.navigateToCIPayments() },
            knowMoreViewClick = {
                navController.navigateToCIKnowMoreView()
            },
            onNavigateToPWAClick = navController::navigateToPWAScreen,
            navigateToNearByCharger = {
                navController.navigateToSearch(
                    bottomSheetType = SearchContract.BottomSheetType.CHARGERS_LIST
                )
            },
            onMapClick = {
                navController.navigateToSearch()
            }
        )
        // The account graph gets the controller directly, as well as callbacks for CI, PWA,
        // logout, the sticky notification and saved-place editing.
        accountGraph(
            navController = navController,
            onNavigateToCIClick = {
                navController.navigateToCI(
                    navOptions = navOptions {
                        // The account entry is popped as CI is pushed, so back from CI skips the
                        // account screen; launchSingleTop avoids stacking a second CI entry.
                        popUpTo(Screen.Account.route) { inclusive = true }
                        launchSingleTop = true
                    }
                )
            },
            onBackClick = { onBackPress(navController) },
            onNavigateToPWAClick = navController::navigateToPWAScreen,
            onLogoutClick = {
                navController.navigate(Screen.OnboardingScreen.route) {
                    // Clears the whole back stack, so back from onboarding after logout leaves the
                    // app rather than returning to a session screen.
                    popUpTo(navController.graph.findStartDestination().id) {
                        // inclusive true removes the start destination too, so onboarding becomes
                        // the only entry.
                        inclusive = true
                        saveState = false
                    }
                    // Same single-top, no-restore rule as the other logout paths, so all three
                    // routes to onboarding leave the same stack.
                    launchSingleTop = true
                    restoreState = false
                }
            },
            onStartStickyNotification = {
                startStickyNotification(activity, it)
            },
            onCloseStickyNotification = {
                stopStickyNotification(activity)
            },
            navigateToEditAddress = { type, action, key, from ->
                navController.navigateToAddEditSavedPlace(
                    savedPlaceType = type,
                    savedPlaceAction = action ?: SavedPlaceActionType.ADD,
                    key = key ?: "",
                    navigationFrom = from
                )
            }
        )
        // Schedule-service and vehicle-service clicks both start VehicleServiceActivity, so the
        // same separate activity is reached from two entry points.
        supportScreen(
            onBackClick = { onBackPress(navController) },
            onTicketButtonClick = { navController.navigateToTicketGraph() },
            onHaveAnIssueClick = {
                navController.navigateToReportIssueScreen(
                    selfServData = Gson().toJson(it)
                )
            },
            onScheduleServiceClick = {
                activity.startActivity(
                    Intent(
                        activity,
                        VehicleServiceActivity::class.java
                    )
                )
            },
            onVehicleServiceClick = {
                activity.startActivity(
                    Intent(
                        activity,
                        VehicleServiceActivity::class.java
                    )
                )
            },
            onVehicleManualClick = {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://links.example/brand")
                )
                activity.startActivity(browserIntent)
            },
            onSeeNearbyChargersClick = {
                navController.navigateToSearch()
            },
            nestedGraphs = {
                ticketGraph(
                    onBackClick = {
                        onBackPress(navController)
                    },
                    onTicketCreationSuccess = {
                        navController.popBackStack()
                        navController.navigateToTicketGraph()
                    },
                    onConversationClick = navController::navigateToTicketConversation,
                    onAddButtonClick = navController::navigateToTicketReplyScreen
                )
            },
            onHomeScreenNavigation = { navController.navigateToHomeGraph() },
            onStartStickyNotification = { startStickyNotification(activity, it) },
            onStopStickyNotification = { stopStickyNotification(activity) }
        )
        // Wired the same way as the subscription graph near the top, with throttled back and the
        // PWA method reference.
        subscriptionGraph(
            onBackClick = {
                onBackPress(navController)
            },
            onPWAButtonClick = navController::navigateToPWAScreen
        )
        // The PWA screen can go to the account graph, but its trip-planner callback ignores all
        // four arguments and only logs an error, so no navigation happens.
        pwaScreen(
            onBackClick = { onBackPress(navController) },
            navigateToAccount = { navController.navigateToAccountGraph() },
            navigateToTripPlanner = {_, _, _, _ ->
                Timber.e("AtherNavHost - navigate to trip planner called from PWA Screen")
            }
        )
    }
    // Remembered across recompositions so the intent listener below reads the session at the
    // moment each intent arrives.
    val sessionManager = rememberSessionManager()
    // Keyed on Unit, so the listener is added once for as long as this host stays composed and is
    // removed on dispose, leaving the activity holding no stale listener.
    DisposableEffect(key1 = Unit) {
        // Called for each intent the activity receives after launch through its new-intent path.
        val listener = Consumer<Intent> { intent ->
            if (sessionManager.getUserSession().userToken.isNotBlank()) {
                // handleDeepLink navigates only when the intent matches a deep link registered in
                // the graph; otherwise it does nothing.
                appState.navController.handleDeepLink(intent)
            }
        }
        // The listener is removed in onDispose below, so each add is paired with a remove.
        activity.addOnNewIntentListener(listener)
        onDispose {
            activity.removeOnNewIntentListener(listener)
        }
    }
}

/**
 * chargerType is only recorded in the analytics event and is not passed to the
 * service.
 */
private fun startStickyNotification(activity: Activity, chargerType: String) {
    // Any exception from logging or starting the service is caught and logged, so a failure here
    // never crashes the caller; for example startService throws IllegalStateException when the app
    // may not start background services.
    try {
        // Checking isRunning first keeps a repeat request from starting the service again and from
        // logging a second STARTED event.
        if (!ChargeForegroundService.isRunning) {
            logAnalyticEvent(
                eventName = "sn_charging_notification",
                eventType = EventType.STARTED,
                customParam = hashMapOf<String, Any?>().apply {
                    // The charger type is sent only as the charger_type analytics parameter; the
                    // service Intent below carries no extras.
                    put("charger_type", chargerType)
                }
            )
            // Started as a plain service with no extras, so the service gets nothing of this
            // request beyond its class.
            activity.startService(
                Intent(
                    activity,
                    ChargeForegroundService::class.java
                )
            )
        }
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}

/**
 * Stops the charging service by class; it is called from Home, Account and Support, and exceptions
 * are caught and logged.
 */
private fun stopStickyNotification(activity: Activity) {
    try {
        activity.stopService(
            Intent(
                activity,
                ChargeForegroundService::class.java
            )
        )
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}

/**
 * Called once auth succeeds: sends users with no contact to the add-contact screen, and any user
 * with a contact, verified or not, to Home.
 */
internal fun checkContactAndNavigateToHome(activity: MainActivity, navController: NavHostController) {
    // verifyContact is read once, and the when covers all three ContactState values.
    when (activity.verifyContact()) {
        ContactState.NO_CONTACT -> {
            // ScreenType.ADD opens the contact screen in add mode rather than update mode.
            navController.navigateToAddUpdateScreen(ScreenType.ADD)
        }
        ContactState.NOT_VERIFIED, ContactState.VERIFIED -> {
            // NOT_VERIFIED goes to Home just like VERIFIED, so an unverified contact does not
            // block entry.
            navController.navigateToHomeGraph(
                navOptions {
                    popUpTo(
                        Screen.SplashScreen.route
                    ) { inclusive = true }
                    // Removing the auth graph inclusively means back from Home cannot return to
                    // the login screens.
                    popUpTo("AUTH_GRAPH") { inclusive = true }
                    // launchSingleTop reuses a Home entry already on top instead of pushing a
                    // second one.
                    launchSingleTop = true
                }
            )
        }
    }
}
