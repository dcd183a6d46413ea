/*
 * Renders the search flow as a map under a persistent bottom sheet, or, in its place, a
 * full-screen safety guidelines view or a location picker, plus a modal sheet for confirming a
 * ride plan change and for reporting a charger. Every user action and platform callback (location
 * permission, user location, back press, map and pin events) becomes a SearchContract.Event passed
 * to onEventSent, and the screen re-renders from the SearchContract.State it receives. Navigation
 * effects from effectFlow go straight to onNavigationRequested. Local state is limited to sheet
 * geometry, the scrim flag and keyboard flags, and LaunchedEffect blocks keyed on state fields
 * move the sheet whenever the sheet type or peek height changes.
 */
package com.midetia.scooternavigation.ui.search.composables

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import com.obbetia.common.utils.LocationHelper
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetScaffold
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheetOptions
import com.obbetia.designsystem.components.bottomsheets.BottomSheetScaffoldOption
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.navigation.LocationPicker
import com.obbetia.designsystem.components.safetyguidelines.SafetyGuideLinesView
import com.obbetia.designsystem.components.utils.defaultAnimation
import com.obbetia.designsystem.components.utils.keyboardAsState
import com.obbetia.designsystem.components.utils.leftToRight
import com.obbetia.designsystem.components.utils.rightToLeft
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.maps.rememberAtherMap
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.search.SearchContract
import com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard.ReportChargerCard
import com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard.ReportChargerSuccessfulCard
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.composables.TripInProgressSheet
import com.midetia.scooternavigation.ui.tripplanner.composables.TripPlannerModalData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.PermissionHandler

/**
 * expandSheet, locationType and flowType are used only to send the first ShowBottomSheet event.
 * initialSheetType is also sent there, decides what back does, and is passed down to the sheet
 * content.
 */
@Composable
fun SearchScreen(
    state: SearchContract.State,
    effectFlow: Flow<SearchContract.Effect>?,
    onEventSent: (event: SearchContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: SearchContract.Effect.Navigation) -> Unit,
    expandSheet: Boolean,
    initialSheetType: SearchContract.BottomSheetType,
    locationType: LocationType,
    flowType: FlowType,
    backToL1Screen: () -> Unit,
) {
    val view = LocalView.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardState = keyboardAsState()
    // remember has no keys, so this is worked out from the state once, on first composition, and
    // later state changes do not reset it; the sheet content gets the MutableState itself and is
    // the only code that can change it afterwards.
    val openKeyboardState = remember {
        mutableStateOf(state.isFullyExpanded && state.bottomSheetType == SearchContract.BottomSheetType.SEARCH)
    }
    // Set only by the bottomSheetType effect below, and true only while the sheet shows
    // CHARGERS_LIST; it ends up in the scaffold options.
    var addScrim by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Starts at 200.dp and is handed to the sheet content as a MutableState so the content can
    // resize the peek; each change rebuilds the scaffold options and re-runs the peek height
    // effect below.
    val peekHeightState = remember {
        mutableStateOf(200.dp)
    }
    val peekHeight by peekHeightState
    // Starts as null and is only handed to the sheet content; nothing in this function reads it.
    val currentBottomSheetType = remember {
        mutableStateOf<SearchContract.BottomSheetType?>(null)
    }

    // Keyed on expandSheet, so it runs on entry and again whenever that flag changes, but it only
    // acts while state.isFirstRun is true. ShowBottomSheet goes out before UpdateFirstRunStatus,
    // so the first sheet request is sent before the flag is cleared, and once the flag is false a
    // later change of expandSheet sends nothing.
    LaunchedEffect(expandSheet) {
        if (state.isFirstRun) {
            onEventSent(
                SearchContract.Event.ShowBottomSheet(
                    expandSheet,
                    initialSheetType,
                    locationType,
                    flowType
                )
            )
            onEventSent(SearchContract.Event.UpdateFirstRunStatus)
        }
    }

    // The constant key starts one collector for as long as the screen stays composed and cancels
    // it when the screen leaves. A null flow collects nothing, and effects that are not Navigation
    // are dropped here.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach { effect ->
            if (effect is SearchContract.Effect.Navigation) {
                onNavigationRequested(effect)
            }
        }?.collect()
    }

    // Requests fine and coarse location together; grant and denial are reported only as events,
    // and the view model decides what follows.
    PermissionHandler(permissions = listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
        onAllPermissionsGranted = { onEventSent(SearchContract.Event.LocationPermissionGranted) },
        onPermissionDenied = {
            onEventSent(SearchContract.Event.PermissionDenied)
        })

    // Each update arrives with a bearing, and both are packed into one Pair for
    // OnUserLocationReceived.
    LocationHelper.UserLocationCallback { location, bearing ->
        onEventSent(SearchContract.Event.OnUserLocationReceived(Pair(location, bearing)))
    }

    // Chargers list and MMI place screens return to the L1 screen; everything else is handled by the view model
    BackHandler {
        // The choice depends on initialSheetType, not on the current state.bottomSheetType, so a
        // chargers list opened after a SEARCH start still sends OnBackPress.
        if (initialSheetType != SearchContract.BottomSheetType.CHARGERS_LIST && initialSheetType != SearchContract.BottomSheetType.MMI_PLACE) {
            onEventSent(SearchContract.Event.OnBackPress)
        } else {
            backToL1Screen()
        }
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {

        val focusManager = LocalFocusManager.current
        // initialValue is read only when the state is first created. confirmValueChange refuses
        // Hidden, so neither swipes nor calls can hide the sheet, and it only moves between
        // expanded and partially expanded.
        val bottomSheetState = rememberStandardBottomSheetState(
            initialValue = if (state.isFullyExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded,
            confirmValueChange = {
                Timber.d("Search Screen Sheet Value $it")
                it != SheetValue.Hidden
            }
        )
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState)

        // Passing true skips the partially expanded stop, so the modal sheet opens fully expanded
        // and is hidden straight from there.
        val modalBottomSheetState = rememberModalBottomSheetState(true)


        // Also runs on first composition, so the starting position logs an event as well. Because
        // Hidden is refused, the else branch is in practice the Expanded case. clearFocus(true)
        // forces focus off the search field, which also closes the keyboard when the sheet drops
        // to its peek.
        LaunchedEffect(key1 = bottomSheetState.currentValue) {
            if (bottomSheetState.currentValue == SheetValue.PartiallyExpanded) {
                logAnalyticEvent("map_btm_card_swiped_down")
                focusManager.clearFocus(true)
            } else {
                logAnalyticEvent("map_btm_card_swiped_up")
            }
        }


        // The scrim flag is set before the sheet moves. For example, switching to CHARGERS_LIST
        // turns the scrim on and partially expands, while switching to MMI_PLACE turns it off and
        // expands; any other type leaves the sheet where it is. If the type changes again during
        // the animation, this effect is cancelled and restarted for the new type.
        LaunchedEffect(key1 = state.bottomSheetType) {
            addScrim = state.bottomSheetType == SearchContract.BottomSheetType.CHARGERS_LIST
            when (state.bottomSheetType) {
                SearchContract.BottomSheetType.LOCATE_MY_SCOOTER -> bottomSheetState.expand()
                SearchContract.BottomSheetType.MMI_PLACE -> bottomSheetState.expand()

                SearchContract.BottomSheetType.CHARGER_DETAILS -> bottomSheetState.partialExpand()
                SearchContract.BottomSheetType.CHARGERS_LIST -> bottomSheetState.partialExpand()
                else -> {
                    // no-op
                }
            }
        }

        // Asks again for the position the sheet already holds, so that when the sheet content
        // changes the peek height, a partially expanded sheet settles at the new height instead of
        // staying at the old one.
        LaunchedEffect(key1 = peekHeight) {
            when (bottomSheetState.currentValue) {
                SheetValue.Hidden -> {
                    bottomSheetState.hide()
                }

                SheetValue.Expanded -> {
                    bottomSheetState.expand()
                }

                SheetValue.PartiallyExpanded -> {
                    bottomSheetState.partialExpand()
                }
            }
        }

        // The guidelines view replaces the map and sheet scaffold completely. The sheet states
        // remembered above stay alive, which lets the back action expand the sheet once it is
        // shown again.
        if (state.showSafetyGuidelines) {
            Scaffold(topBar = {
                AtherTopAppBar(
                    modifier = Modifier.background(color = AtherColorTokens.Surface.Default.primaryAccentLight),
                    titleText = stringResource(id = R.string.safety_guidelines),
                    onBackClick = {
                        coroutineScope.launch {
                            // Closes the guidelines, then expands the sheet they covered.
                            sendSafetyGuidelinesBackAndExpand(onEventSent, bottomSheetState)
                        }
                    }
                )
            }) { paddingValues ->
                SafetyGuideLinesView(
                    modifier = Modifier.padding(paddingValues),
                    showCallSupportButton = state.showCallSupportButton,
                    onCallSupportClick = { onEventSent(SearchContract.Event.OnSafetyGuidelinesCallSupportClicked) })
            }
        } else {
            // The picker also replaces the scaffold, but only when a scooter is selected; with
            // showLocationPicker set and no selected scooter, nothing is drawn inside the Box.
            if (state.showLocationPicker) {
                state.selectedScooter?.let {
                    // visible is constant, so the only transition that plays is the 1000 ms
                    // fade-in when the picker enters composition.
                    AnimatedVisibility(
                        visible = true,
                        enter = fadeIn(animationSpec = tween(1000)),
                        exit = fadeOut(animationSpec = tween(1000)),
                    ) {
                        // The same map object is given to the picker and sent to the view model,
                        // so both work with one instance.
                        val map = rememberAtherMap(it)

                        // Sends OnMapLoaded once when the picker enters; the picker's own
                        // onMapLoaded callback sends it again, so the view model can receive the
                        // event more than once for the same map.
                        LaunchedEffect(Unit) {
                            onEventSent(SearchContract.Event.OnMapLoaded(map))
                        }

                        // The picker hands back address first and then placeName, and
                        // LocateMapResultClicked takes them in the opposite order, placeName
                        // first.
                        LocationPicker(
                            scooter = it,
                            onPinMoved = { latLng ->
                                onEventSent(
                                    SearchContract.Event.OnPinMoved(
                                        latLng
                                    )
                                )
                            },
                            atherMap = map,
                            pinData = state.locationPinData,
                            onMapLoaded = {
                                onEventSent(SearchContract.Event.OnMapLoaded(map))
                            },
                            onConfirmClicked = { address, placeName ->
                                onEventSent(
                                    SearchContract.Event.LocateMapResultClicked(
                                        placeName, address
                                    )
                                )
                            },
                            userLocation = state.userLocation,
                            onBackClick = {
                                onEventSent(SearchContract.Event.LocationPickerBackClicked)
                            })
                    }
                }
            } else {
                // Scooters without app navigation are treated as the base variant
                val isBaseVariant =
                    state.selectedScooter?.features?.appNavigation != 1
                // isBaseVariant above is also true when no scooter is selected or its features are
                // missing, because null is not 1. The options are rebuilt only when the peek
                // height, the sheet type or isFullyExpanded change. Swiping is off only for
                // LOCATE_MY_SCOOTER, and full expansion is off for LOCATE_MY_SCOOTER, MMI_PLACE
                // and CHARGER_DETAILS; for example SEARCH can fully expand but CHARGER_DETAILS
                // cannot.
                val scaffoldOption = remember(peekHeight, state.bottomSheetType, state.isFullyExpanded) {
                    BottomSheetScaffoldOption(
                        sheetSwipeEnabled = when (state.bottomSheetType) {
                            SearchContract.BottomSheetType.LOCATE_MY_SCOOTER -> false
                            else -> true
                        },
                        sheetValue = SheetValue.PartiallyExpanded,
                        sheetPeekHeight = peekHeight,
                        shouldFullyExpand = !listOf(
                            SearchContract.BottomSheetType.LOCATE_MY_SCOOTER,
                            SearchContract.BottomSheetType.MMI_PLACE,
                            SearchContract.BottomSheetType.CHARGER_DETAILS
                        ).contains(state.bottomSheetType),
                        addScrim = addScrim
                    )
                }
                // LOCATE_MY_SCOOTER is the only type passed no top bar slot; every other type gets
                // an empty one.
                AtherBottomSheetScaffold(topBar = if (state.bottomSheetType == SearchContract.BottomSheetType.LOCATE_MY_SCOOTER) {
                    null
                } else {
                    {}
                },
                    sheetContent = @Composable {
                        // The transition is chosen by the type being shown next: entering SEARCH
                        // uses leftToRight, entering RECENT_PLACES uses rightToLeft, and the rest
                        // use defaultAnimation. The content lambda renders targetType, not
                        // state.bottomSheetType, so the outgoing content keeps drawing its own
                        // type while the animation runs.
                        AnimatedContent(targetState = state.bottomSheetType, transitionSpec = {
                            when (state.bottomSheetType) {
                                SearchContract.BottomSheetType.SEARCH -> {
                                    leftToRight
                                }

                                SearchContract.BottomSheetType.RECENT_PLACES -> {
                                    rightToLeft
                                }

                                else -> {
                                    defaultAnimation
                                }
                            }
                        }, label = "") { targetType ->
                            SearchScreenBottomSheetContent(
                                bottomSheetType = targetType,
                                state = state,
                                isBaseVariant = isBaseVariant,
                                onEventSent = onEventSent,
                                scope = coroutineScope,
                                bottomSheetState = bottomSheetState,
                                initialSheetType = initialSheetType,
                                backToL1Screen = backToL1Screen,
                                peekHeight = peekHeightState,
                                openKeyboard = openKeyboardState,
                                keyboardState = keyboardState,
                                density = density,
                                currentBottomSheetType = currentBottomSheetType,
                            )
                        }

                    }, option = scaffoldOption, scaffoldState = bottomSheetScaffoldState, content = {
                        SearchMapView(
                            sheetPeekHeight = peekHeight,
                            state = state,
                            onEventSent = onEventSent,
                            initialSheetType = initialSheetType,
                            backToL1Screen = backToL1Screen
                        )
                    })


                // Modal bottom sheet for ride plan change confirmation and charger reports

                if (state.showModalBottomSheet) {
                    // remember has no keys, but this block leaves composition whenever
                    // showModalBottomSheet is false, so the options are rebuilt each time the
                    // modal opens, based on the modal type at that moment. A charger report cannot
                    // be dismissed with back.
                    val modalOptions = remember {
                        AtherModalBottomSheetOptions(
                            properties = ModalBottomSheetProperties(
                                securePolicy = SecureFlagPolicy.Inherit,
                                shouldDismissOnBackPress = state.tripPlannerModalBottomSheet != TripPlannerContract.TripPlannerModalBottomSheet.REPORT_CHARGER
                            )
                        )
                    }
                    // Every dismissal sends OnDismiss; a dismissed charger report is also logged
                    // as an analytics event.
                    AtherModalBottomSheet(onDismissRequest = {
                        onEventSent(SearchContract.Event.OnDismiss)
                        if (state.tripPlannerModalBottomSheet == TripPlannerContract.TripPlannerModalBottomSheet.REPORT_CHARGER) {
                            logAnalyticEvent("report_charger_sheet_dimissed")
                        }
                    }, state = modalBottomSheetState, options = modalOptions, content = {
                        when (state.tripPlannerModalBottomSheet) {
                            TripPlannerContract.TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE -> {
                                // Here Cancel is the primary button and send to scooter is the
                                // secondary one.
                                val modalData = TripPlannerModalData(
                                    titleText = stringResource(R.string.replace_existing_ride_plan),
                                    descriptionText = stringResource(
                                        R.string.this_new_plan_will_replace_previous_plan_sent_to_scooter
                                    ),
                                    primaryBtnTex = stringResource(R.string.cancel),
                                    secondaryBtnText = stringResource(R.string.send_to_scooter),
                                )
                                // Both buttons send the current modal type with their event, so
                                // the view model can tell which sheet the click came from.
                                TripInProgressSheet(tripPlannerModalData = modalData, onClickPrimary = {
                                    onEventSent(
                                        SearchContract.Event.OnPrimaryClick(
                                            state.tripPlannerModalBottomSheet
                                        )
                                    )
                                }, onClickSecondary = {
                                    onEventSent(
                                        SearchContract.Event.OnSecondaryClick(
                                            state.tripPlannerModalBottomSheet
                                        )
                                    )
                                })
                            }

                            TripPlannerContract.TripPlannerModalBottomSheet.REPORT_CHARGER -> {
                                // With no selected charger, both the location name and the UUID
                                // fall back to empty strings. On submit, the request is built from
                                // the comment text, a fixed source tag, the selected issues and
                                // the charger's location UUID, and it is sent only as an event;
                                // apiCallInProgress drives the card's loading state.
                                ReportChargerCard(location = state.selectedCharger?.second?.locationName
                                    ?: "",
                                    issuesList = state.chargerIssues,
                                    onSubmitClicked = { selectedIssues, commentText ->
                                        val id = state.selectedCharger?.second?.locationUUID ?: ""
                                        val request = ReportIssueApiRequest(
                                            commentText,
                                            "ATHER_APP",
                                            selectedIssues,
                                            id
                                        )
                                        onEventSent(
                                            SearchContract.Event.OnReportChargerSubmitClick(
                                                request
                                            )
                                        )
                                    },
                                    isLoading = state.apiCallInProgress
                                )
                            }

                            TripPlannerContract.TripPlannerModalBottomSheet.REPORT_CHARGER_SUCCESSFUL -> {
                                // The sheet is hidden with its animation first, and OnDismiss is
                                // sent only after that job completes, so the card does not
                                // disappear from under a running animation.
                                ReportChargerSuccessfulCard() {
                                    coroutineScope.launch {
                                        modalBottomSheetState.hide()
                                    }.invokeOnCompletion {
                                        // If the hide is cancelled and the sheet is still visible,
                                        // no event is sent and the modal stays open.
                                        if (!modalBottomSheetState.isVisible) {
                                            onEventSent(SearchContract.Event.OnDismiss)
                                        }
                                    }
                                }
                            }

                            else ->{
                                // Any other modal type leaves the sheet empty and is recorded only
                                // as a non-fatal error, and the user can still dismiss the sheet
                                // normally.
                                logNonFatalErrorsCrashlytics(Throwable("SearchScreen - line:434 (Unreachable)"))
                            }
                        }
                    })
                } }
        }
    }
}
