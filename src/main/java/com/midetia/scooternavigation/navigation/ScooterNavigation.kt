/*
 * Builds the scooter navigation nested graph with four destinations (search, trip planner, saved
 * places list, add/edit saved place), plus NavController extensions that build the route for each.
 * Forward data travels as route arguments. The extensions encode them, each destination declares
 * their NavTypes and defaults, and args classes read them back from the entry's Bundle. Results
 * travel backward through SavedStateHandle. The saved places list hands a picked place key to the
 * trip planner, and the add/edit screen hands a showSearchPlace flag to the saved places list. The
 * host supplies the lambdas used to leave the graph.
 */
package com.midetia.scooternavigation.navigation

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.navigation.NavGraph
import com.obbetia.navigation.Screen
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.midetia.scooternavigation.navigation.args.AddEditSavedPlaceArgs
import com.midetia.scooternavigation.navigation.args.SavedPlaceArgs
import com.midetia.scooternavigation.navigation.args.SearchScreenArgs
import com.midetia.scooternavigation.navigation.destinations.AddPlaceDestination
import com.midetia.scooternavigation.navigation.destinations.SavedPlaceDestination
import com.midetia.scooternavigation.navigation.destinations.SearchScreenDestination
import com.midetia.scooternavigation.navigation.destinations.TripPlannerDestination
import com.midetia.scooternavigation.ui.search.SearchContract
import com.midetia.scooternavigation.ui.search.SearchContract.BottomSheetType
import com.midetia.scooternavigation.ui.search.SearchViewModel
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerViewModel

/**
 * Gathers the search screen's options into one route and navigates to it. navOptions is passed
 * through unchanged, so null means plain default navigation.
 */
fun NavController.navigateToSearch(
    expandBottomSheet: Boolean = true,
    bottomSheetType: SearchContract.BottomSheetType = SearchContract.BottomSheetType.SEARCH,
    locationType: LocationType = LocationType.NORMAL,
    flowType: FlowType = FlowType.CHARGER,
    navOptions: NavOptions? = null
) {
    // The sheet type travels as its string form. The Search destination decodes sheetType with an
    // enum NavType of BottomSheetType, so that string has to parse back as one of that enum's
    // constants.
    this.navigate(
        route = Screen.Search.createRoute(
            expandBottomSheet = expandBottomSheet,
            bottomSheetType = bottomSheetType.toString(),
            locationType = locationType,
            flowType = flowType
        ),
        navOptions = navOptions
    )
}

/**
 * flowType has no default here. The TripPlanner destination declares showEdit, pushTime and
 * flowType without defaults, so every route to it must carry them. Callers that skip
 * pushTimeInMillis send 0.
 */
fun NavController.navigateToTripPlanner(
    showEditScreen: Boolean = false,
    locationType: LocationType = LocationType.NORMAL,
    pushTimeInMillis: Long = 0L,
    flowType: FlowType,
    navOptions: NavOptions? = null
) {
    this.navigate(
        route = Screen.TripPlanner.createRoute(
            isEdit = showEditScreen,
            locationType = locationType,
            pushTime = pushTimeInMillis,
            flowType = flowType
        ),
        navOptions = navOptions
    )
}

/**
 * source tells the saved places destination which screen opened it. Inside this graph, Search
 * passes SEARCH and TripPlanner passes NAVIGATION.
 */
fun NavController.navigateToSavedPlace(
    navOptions: NavOptions? = null,
    isEditEnabled: Boolean = false,
    source: SavedPlaceNavigation
) {
    this.navigate(
        route = Screen.SavedScreen.createRoute(
            isEditEnabled = isEditEnabled,
            source = source
        ),
        navOptions = navOptions
    )
}

/**
 * Opens the add or edit form for one saved place. navigationFrom later decides where that form
 * pops back to: EditProfile for PROFILE, the saved places list for any other value.
 */
fun NavController.navigateToAddEditSavedPlace(
    navOptions: NavOptions? = null,
    savedPlaceType: SavedPlaceType,
    savedPlaceAction: SavedPlaceActionType,
    key: String = "",
    navigationFrom: AddPlaceNavigation
) {
    this.navigate(
        route = Screen.AddPlaceScreen.createRoute(
            savedPlaceType = savedPlaceType,
            savedPlaceAction = savedPlaceAction,
            key = key,
            navigationFrom = navigationFrom
        ),
        navOptions = navOptions
    )
}

/**
 * Registers the graph on a builder. The three lambdas are the host's exits out of the graph, while
 * navController drives every move between the four destinations inside it.
 */
fun NavGraphBuilder.scooterNavigationGraph(
    navController: NavController,
    navigateToAddAddress: () -> Unit,
    onSendToScooterClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Navigating to NavGraph.ScooterNavigation.route lands on Search, the start destination.
    navigation(
        startDestination = Screen.Search.route,
        route = NavGraph.ScooterNavigation.route
    ) {
        composable(
            route = Screen.Search.route,
            arguments = listOf(
                navArgument("expandSheet") {
                    // These defaults apply only when the incoming route, such as a deep link,
                    // leaves an argument out.
                    defaultValue = true
                    type = NavType.BoolType
                },
                navArgument("sheetType") {
                    defaultValue = BottomSheetType.SEARCH
                    type = NavType.EnumType(BottomSheetType::class.java)
                },
                navArgument("locationType") {
                    defaultValue = LocationType.NORMAL
                    type = NavType.EnumType(LocationType::class.java)
                },
                navArgument("flowType") {
                    // For a route without flowType, the fallback is HOME. This differs from
                    // navigateToSearch, whose own parameter default is CHARGER.
                    defaultValue = FlowType.HOME
                    type = NavType.EnumType(FlowType::class.java)
                },
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "https://app.vendor.example/app/home/search"
                },
                navDeepLink {
                    uriPattern = Screen.Search.deepLink
                }
            )
        ) { navBackStack ->
            val searchArgument = SearchScreenArgs(navBackStack.arguments ?: Bundle())
            // Scoped to this back stack entry, so each Search entry on the stack gets its own view
            // model, which is cleared when that entry is popped.
            val searchViewModel = hiltViewModel<SearchViewModel>(navBackStack)
            SearchScreenDestination(
                viewModel = searchViewModel,
                isSheetExpanded = searchArgument.expandSheet,
                sheetType = searchArgument.sheetType,
                locationType = searchArgument.locationType,
                flowType = searchArgument.flowType,
                onBackClick = onBackClick,
                onSendToScooterClick = onSendToScooterClick,
                onSeeRouteClick = { showEditScreen, searchType, flowType ->
                    navController.navigateToTripPlanner(
                        showEditScreen = showEditScreen,
                        locationType = searchType,
                        flowType = flowType
                    )
                },
                navigateToAddAddress = navigateToAddAddress,
                navigateToSavedPlace = { isEditEnabled ->
                    navController.navigateToSavedPlace(
                        isEditEnabled = isEditEnabled,
                        source = SavedPlaceNavigation.SEARCH
                    )
                }
            )
        }
        composable(
            route = Screen.TripPlanner.route,
            arguments = listOf(
                navArgument("showEdit") {
                    // Declared without a default, so the route must supply showEdit. The same
                    // holds for pushTime and flowType below.
                    type = NavType.BoolType
                },
                navArgument("locationType") {
                    defaultValue = LocationType.NORMAL
                    type = NavType.EnumType(LocationType::class.java)
                },
                navArgument("pushTime") {
                    type = NavType.LongType
                },
                navArgument("flowType") {
                    type = NavType.EnumType(FlowType::class.java)
                },
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.TripPlanner.deepLink
                }
            )
        ) { navBackStack ->
            val tripPlannerViewModel = hiltViewModel<TripPlannerViewModel>(navBackStack)
            // Key of a saved place picked on the saved places screen
            val savedPlaceKey by navBackStack.savedStateHandle.getStateFlow<String?>("savedPlaceKey", null)
                .collectAsState()
            // Keyed on the picked key, which is cleared once added, so coming back to this screen
            // does not add it again; a null key adds nothing to the route.
            LaunchedEffect(savedPlaceKey) {
                savedPlaceKey?.let { placeKey ->
                    tripPlannerViewModel.setEvent(TripPlannerContract.Event.AddSavedPlaceToRoute(placeKey))
                    navBackStack.savedStateHandle.remove<String>("savedPlaceKey")
                }
            }
            // gotoSavedPlace opens the list with source NAVIGATION. When a place is picked there,
            // addToRoutes writes its key into this entry's savedStateHandle and navigates up. The
            // effect above then turns that key into an AddSavedPlaceToRoute event.
            TripPlannerDestination(
                model = tripPlannerViewModel,
                onBackClick = onBackClick,
                backToHome = onSendToScooterClick,
                gotoAddOrWork = navigateToAddAddress,
                gotoSavedPlace = { isEditEnabled ->
                    navController.navigateToSavedPlace(
                        isEditEnabled = isEditEnabled,
                        source = SavedPlaceNavigation.NAVIGATION
                    )
                }
            )
        }
        composable(
            route = Screen.SavedScreen.route,
            arguments = listOf(
                navArgument("isEditEnabled") {
                    // For routes without this argument, isEditEnabled falls back to true.
                    // navigateToSavedPlace, by contrast, passes false unless told otherwise.
                    defaultValue = true
                    type = NavType.BoolType
                },
                navArgument("source") {
                    defaultValue = SavedPlaceNavigation.HOME
                    type = NavType.EnumType(SavedPlaceNavigation::class.java)
                },
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.SavedScreen.deepLink
                },
                navDeepLink {
                    uriPattern = "https://app.vendor.example/app/saved-place"
                }
            )
        ) { navBackstack ->
            val savedPlacesArgs = SavedPlaceArgs(navBackstack.arguments ?: Bundle())

            // Read from this entry's own handle and false until set. The add/edit screen sets it
            // through previousBackStackEntry before popping back here, and its value is what makes
            // the list selectable.
            val showSearchPlace = navBackstack.savedStateHandle.getStateFlow("showSearchPlace", false)
                .collectAsState()

            SavedPlaceDestination(
                onBackClick = onBackClick,
                isEditMode = savedPlacesArgs.isEditEnabled,
                isSelectable = showSearchPlace.value,
                navigateToRoute = { searchPlaces, locationType ->
                    if (searchPlaces) {
                        // When searchPlaces is true, the place goes to search with the MMI_PLACE
                        // sheet. Otherwise it goes to the trip planner with no edit screen and
                        // pushTime 0. Both paths use the SAVED_PLACE flow.
                        navController.navigateToSearch(
                            bottomSheetType = BottomSheetType.MMI_PLACE,
                            locationType = locationType,
                            flowType = FlowType.SAVED_PLACE
                        )
                    } else {
                        navController.navigateToTripPlanner(
                            flowType = FlowType.SAVED_PLACE,
                            locationType = locationType
                        )
                    }
                },
                addToRoutes = { savedPlaceKey ->
                    // Hand the selected key back to the previous screen
                    navController.previousBackStackEntry?.savedStateHandle?.set("savedPlaceKey", savedPlaceKey)
                    navController.navigateUp()
                },
                showAddEditPlace = { savedPlaceType, savedPlaceAction, key, savedPlaceNavigation ->
                    navController.previousBackStackEntry.apply {
                        // Removes showSearchPlace from the entry beneath this one before the
                        // add/edit form is opened. apply with a nullable receiver makes this a
                        // no-op when the list is the bottom entry.
                        this?.savedStateHandle?.remove<Boolean>("showSearchPlace")
                    }
                    navController.navigateToAddEditSavedPlace(
                        savedPlaceType = savedPlaceType,
                        savedPlaceAction = savedPlaceAction,
                        key = key,
                        navigationFrom = savedPlaceNavigation
                    )
                }
            )
        }
        composable(
            route = Screen.AddPlaceScreen.route,
            arguments = listOf(
                navArgument("savePlaceAction") {
                    // None of these four arguments has a default, so any route or deep link
                    // reaching this destination must carry all of them.
                    type = NavType.EnumType(SavedPlaceActionType::class.java)
                },
                navArgument("savePlaceType") {
                    type = NavType.EnumType(SavedPlaceType::class.java)
                },
                navArgument("savedPlaceKey") {
                    type = NavType.StringType
                },
                navArgument("savedPlaceNavigation") {
                    type = NavType.EnumType(AddPlaceNavigation::class.java)
                },
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.AddPlaceScreen.deepLink
                }
            )
        ) { navBackstack ->
            val addEditSavedPlaceArgs = AddEditSavedPlaceArgs(navBackstack.arguments ?: Bundle())
            // The args are read once when this entry composes. Later, showSearchLocation uses them
            // only for navigationFrom, to choose where to pop back to.
            AddPlaceDestination(
                savedPlaceType = addEditSavedPlaceArgs.savedPlaceType,
                savedPlaceAction = addEditSavedPlaceArgs.savedPlaceAction,
                savedPlaceKey = addEditSavedPlaceArgs.savedPlaceKey,
                showSearchLocation = { showSearchScreen ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("showSearchPlace", showSearchScreen)
                    // Return to the screen this flow was opened from
                    navController.popBackStack(
                        route = if (addEditSavedPlaceArgs.navigationFrom == AddPlaceNavigation.PROFILE) {
                            // inclusive = false pops everything above the target and keeps the
                            // target on top. If the chosen route is not on the back stack,
                            // popBackStack returns false and leaves the stack unchanged, even
                            // though the flag has already been written.
                            Screen.EditProfile.route
                        } else {
                            Screen.SavedScreen.route
                        },
                        inclusive = false
                    )
                }
            )
        }
    }
}
