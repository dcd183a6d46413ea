/*
 * Draws the trip planner screen from the given state and sends every user action out through
 * onEventSent as an event. One-shot effects from effectFlow become toasts, camera moves or
 * navigation requests. The screen has three modes: the safety guidelines, a location picker map,
 * or the map under a bottom sheet scaffold with optional modal sheets. Local remembered values
 * (peek height, scrim flag, markers, waypoints) are derived from the state in LaunchedEffect
 * blocks and then passed to the scaffold and the map. The sheet is expanded or partially expanded
 * inside effects keyed on the sheet type, the loading flag and the peek height.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import android.Manifest
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.LocationHelper
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetController
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetScaffold
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheetOptions
import com.obbetia.designsystem.components.bottomsheets.BottomSheetScaffoldOption
import com.obbetia.designsystem.components.bottomsheets.CustomDragHandle
import com.obbetia.designsystem.components.bottomsheets.InteractionType
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.navigation.LocationPicker
import com.obbetia.designsystem.components.safetyguidelines.SafetyGuideLinesView
import com.obbetia.designsystem.components.utils.TripMarkerGenerator
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.currentScreenHeight
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.MapPadding
import com.obbetia.maps.rememberAtherMap
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard.ReportChargerCard
import com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard.ReportChargerSuccessfulCard
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.tripPlannerBottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.PermissionHandler

/**
 * When effectFlow is null, no effects are collected, but the state is still drawn and events are
 * still sent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripPlannerScreen(
    state: TripPlannerContract.State,
    effectFlow: Flow<TripPlannerContract.Effect>?,
    onEventSent: (TripPlannerContract.Event) -> Unit,
    onNavigationRequested: (TripPlannerContract.Effect.Navigation) -> Unit
) {

    // The view's context is used only to show toasts from the effect collector.
    val view = LocalView.current
    val context = LocalContext.current
    val screenHeight = currentScreenHeight
    // Half the screen height is passed to the sheet content as its maximum height.
    val sheetContentHeight = currentScreenHeight / 2
    // The State object is kept apart from the delegate on the next line so that the sheet content
    // can receive it and write to it. Reads and writes through the delegate hit the same value,
    // which starts at 100.dp.
    val addBottomSheetPeekHeightState = remember { mutableStateOf(100.dp) }
    var addBottomSheetPeekHeight by addBottomSheetPeekHeightState
    // Starts as null and is handed to the sheet content as a writable State; nothing else on this
    // screen reads it.
    val bottomSheetTypeState = remember { mutableStateOf<TripPlannerContract.TripPlannerBottomSheetType?>(null) }
    // Recomputed each time the sheet-type effect runs: true only for CHARGER_LIST and
    // MULTI_STOPS_SEARCH.
    var addScrim by remember { mutableStateOf(false) }
    // This scope is tied to the composition, so sheet animations and the hide-then-send sequences
    // below are cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // The constant key keeps a single collector alive while this composable is in the composition.
    // collect() suspends until that coroutine is cancelled, and effect types without a branch are
    // ignored.
    LaunchedEffect(key1 = "side-effects_key", block = {
        effectFlow?.onEach { effect ->
            when (effect) {
                is TripPlannerContract.Effect.ShowToast -> {
                    // A short toast with the message carried by the effect.
                    Toast.makeText(
                        view.context,
                        effect.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is TripPlannerContract.Effect.RecenterMap -> {
                    // The points from the effect are fitted on the map instance carried inside
                    // the effect, not on the state's map.
                    effect.atherMap.moveCamera(effect.latLngList, MapPadding(100))
                }

                is TripPlannerContract.Effect.Navigation -> {
                    // Navigation is not handled here; the caller receives the effect as is.
                    onNavigationRequested(effect)
                }

                else -> {}
            }
        }?.collect()
    })

    // Asks for both the fine and the coarse location permission and turns the outcome into
    // LocPermGranted or LocPermDenied, so the view model decides what follows.
    PermissionHandler(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ),
        onAllPermissionsGranted = { onEventSent(TripPlannerContract.Event.LocPermGranted) },
        onPermissionDenied = { onEventSent(TripPlannerContract.Event.LocPermDenied) }
    )

    // Each location update is sent with its bearing as a single pair.
    LocationHelper.UserLocationCallback(onLocationUpdates = { location, bearing ->
        onEventSent(TripPlannerContract.Event.UserLocReceived(Pair(location, bearing)))
    })

    // Handles the remove-charger-suggestion sheet. FILLED removes the charger, and OUTLINE counts
    // as a cancel and is sent as an ordinary dismissal. Every other interaction or button type is
    // ignored. The analytics event is logged before the UI event is sent.
    val localOnRemoveChargerClicked: (InteractionType) -> Unit = {
        when (it) {
            is InteractionType.ButtonClick -> {
                // Only button clicks matter here, and the button style decides the action.
                when (it.type) {
                    // The remove action.
                    ButtonType.FILLED -> {
                        // Logged before the event is sent.
                        logAnalyticEvent("tp_remove_charger_suggestion_remove_clicked")
                        // The view model carries out the removal.
                        onEventSent(TripPlannerContract.Event.RemoveChargerClick)
                    }

                    // The cancel action.
                    ButtonType.OUTLINE -> {
                        // Logged before the dismissal is sent.
                        logAnalyticEvent("tp_remove_charger_suggestion_cancel_clicked")
                        // Cancel is sent as the same dismissal event the sheet sends on its own.
                        onEventSent(TripPlannerContract.Event.BottomSheetDismissed)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }


    // While this handler is composed, system back presses go only to the view model as BackPress
    // and never reach the default back behaviour.
    BackHandler(onBack = {
        onEventSent(TripPlannerContract.Event.BackPress)
    })

    // The sheet, pager, marker and waypoint state below is remembered inside the Box content and
    // belongs to it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = {
            val sheetState = rememberBottomSheetScaffoldState(
                bottomSheetState = rememberStandardBottomSheetState(
                    initialValue = if (state.isLoading || state.showBottomSheet.not())
                        SheetValue.PartiallyExpanded
                    else
                        SheetValue.Expanded,
                    confirmValueChange = { it -> it != SheetValue.Hidden })
            )
            val pagerState = rememberPagerState { state.tripData.size }
            // Create mutable state for markers
            val markers = remember { mutableStateMapOf<String, String?>() }

            val waypoints = remember { mutableStateListOf<TripInfoForRide>() }

            val bottomSheetState = sheetState.bottomSheetState

            LaunchedEffect(
                key1 = state.bottomSheetType,
                key2 = sheetState.bottomSheetState.targetValue
            ) {
                // The effect also re-runs on targetValue, so any move of the multi-stop sheet away
                // from Expanded is followed by another expand(). The sheet is expanded when either
                // its target or its current value is not Expanded.
                if (state.bottomSheetType == TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH) {
                    // Checking both values also covers a sheet that is still animating toward
                    // Expanded.
                    if (sheetState.bottomSheetState.targetValue != SheetValue.Expanded || sheetState.bottomSheetState.currentValue != SheetValue.Expanded) {
                        // expand() suspends until the animation finishes; if it is cancelled, the
                        // next key change starts it again.
                        sheetState.bottomSheetState.expand()
                    }
                }
                // The scrim flag is set on every run, not only for the multi-stop sheet.
                addScrim =
                    (state.bottomSheetType == TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST || state.bottomSheetType == TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH)
            }

            LaunchedEffect(key1 = state.bottomSheetType, key2 = state.isLoading, key3 = addBottomSheetPeekHeight) {
                // Loading always wins: the sheet opens fully so the 300.dp spinner can be seen,
                // whatever the sheet type is.
                if (state.isLoading) {
                    // Expands the sheet so the spinner is fully in view.
                    sheetState.bottomSheetState.expand()
                } else {
                    // Add more conditions for your other sheet types if needed
                    when (state.bottomSheetType) {
                        // The multi-stop search sheet is always shown fully open.
                        TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH -> {
                            // Opens the sheet fully.
                            sheetState.bottomSheetState.expand()
                        }

                        // Add-stop details is shown at peek height.
                        TripPlannerContract.TripPlannerBottomSheetType.ADD_STOP_DETAILS -> {
                            // Lowers the sheet to its peek height.
                            sheetState.bottomSheetState.partialExpand()
                        }

                        // Charger details is also shown at peek height.
                        TripPlannerContract.TripPlannerBottomSheetType.CHARGER_DETAILS -> {
                            // Lowers the sheet to its peek height.
                            sheetState.bottomSheetState.partialExpand()
                        }

                        else -> {}
                    }
                }
                // The peek height is loading 300.dp, multi-stop 0.dp, charger list 100.dp, and any
                // other type keeps the current value, which the sheet content may have written.
                // Because that value is also a key, writing a new one restarts this effect once.
                // For example, going from 100.dp to 300.dp while loading reruns the effect, which
                // computes 300.dp again and stops there.
                val peekHeight = if (state.isLoading) {
                    // Matches the height of the spinner box in the sheet content.
                    300.dp
                } else {
                    // Used only when not loading; the sheet type picks the height.
                    when (state.bottomSheetType) {
                        // Multi-stop search shows no peek.
                        TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH -> {
                            // The scaffold option forces the same 0.dp for this type.
                            0.dp
                        }

                        // Charger list uses a fixed peek.
                        TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST -> {
                            // The same value the peek height starts with.
                            100.dp
                        }

                        else -> {
                            // Keeps the value the sheet content last wrote, so this effect does
                            // not override it.
                            addBottomSheetPeekHeight
                        }
                    }
                }
                // Writing the same value again does not change the key, so it does not trigger
                // another run.
                addBottomSheetPeekHeight = peekHeight
                withContext(kotlinx.coroutines.Dispatchers.Default) {
                    state.tripPlannerBottomSheetState()
                }
            }

            LaunchedEffect(key1 = state.tripData, key2 = pagerState.settledPage) {
                // Sent on every settled page change and whenever the trip data changes, before the
                // markers are rebuilt.
                onEventSent.invoke(TripPlannerContract.Event.OnPageChanged(pagerState.settledPage))

                // getOrNull returns null when the settled page is out of range, for example when
                // tripData is empty, and the markers are then only cleared. Dropping the first and
                // last entries keeps only the stops in between. For example, a route with 4
                // entries gives 2 waypoints, and one with 2 or fewer entries gives none.
                var data = state.tripData.getOrNull(pagerState.settledPage)?.tripInfoForRide
                data = data?.drop(1)?.dropLast(1)

                // Debug log of the intermediate stops for the settled page.
                Timber.d(data.toString())
                // Clearing before refilling keeps the previous page's stops off the map. The map's
                // custom markers are cleared as well.
                markers.clear()
                waypoints.clear()

                // Removes the markers drawn for the previous page from the map itself.
                state.atherMap?.clearCustomMarkers()

                // Refills only when the settled page has trip data; otherwise the map stays clear.
                data?.let { list ->
                    waypoints.addAll(list)
                    // Each intermediate stop gets one marker entry, keyed by its tag.
                    list.forEach {
                        // Every intermediate stop must have a tag. The charger flag picks which
                        // generator table is used, and a tag missing from that table stores null,
                        // which is filtered out before the map gets the markers.
                        markers[it.tag!!] =
                            if (it.isCharger) TripMarkerGenerator.chargerMarkers[it.tag] else TripMarkerGenerator.normalMarkers[it.tag]
                    }
                }
            }

                if (state.showSafetyGuidelines) {
                    // The guidelines replace the whole map and sheet UI while shown, so the sheet
                    // state above stays remembered but is not drawn.
                    Scaffold(
                        topBar = {
                            AtherTopAppBar(
                                modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryAccentLight),
                                titleText = stringResource(id = R.string.safety_guidelines),
                                onBackClick = {
                                    coroutineScope.launch {
                                        // Closes the guidelines, then expands the sheet they covered.
                                        onSafetyGuidelinesBack(onEventSent, bottomSheetState)
                                    }
                                }
                            )
                        }) { innerPadding ->
                        SafetyGuideLinesView(
                            modifier = Modifier.padding(innerPadding),
                            showCallSupportButton = state.showCallSupportButton,
                            onCallSupportClick = {
                                onEventSent(TripPlannerContract.Event.OnSafetyGuidelinesCallSupportClicked)
                            }
                        )
                    }
                } else if (state.showLocationPicker) {
                    // The picker needs a selected scooter; without one, nothing is drawn in this
                    // mode.
                    state.selectedScooter?.let {
                        // The picker map is wrapped in a one-second fade.
                        AnimatedVisibility(
                            visible = true,
                            enter = fadeIn(
                                animationSpec = tween(1000)
                            ),
                            exit = fadeOut(animationSpec = tween(1000))
                        ) {
                            // The map is remembered for the given scooter and sent to the view
                            // model as MapLoaded.
                            val atherMap = rememberAtherMap(it)

                            // MapLoaded is sent once here and again from onMapLoaded below, so the
                            // view model receives it more than once.
                            LaunchedEffect(key1 = Unit) {
                                // Sends the remembered map to the view model as soon as the picker
                                // is composed.
                                onEventSent.invoke(TripPlannerContract.Event.MapLoaded(atherMap))
                            }

                            // The confirm callback gives the address first, but the event takes
                            // the place name first.
                            LocationPicker(
                                atherMap = atherMap,
                                scooter = it,
                                pinData = state.locationPinData,
                                userLocation = state.userLocation,
                                onBackClick = {
                                    onEventSent(TripPlannerContract.Event.LocationPickerBackClicked)
                                },
                                onPinMoved = { location ->
                                    onEventSent(TripPlannerContract.Event.OnPinMoved(location))
                                },
                                onMapLoaded = {
                                    onEventSent(TripPlannerContract.Event.MapLoaded(atherMap))
                                },
                                onConfirmClicked = { address, placeName ->
                                    onEventSent(
                                        TripPlannerContract.Event.LocateMapResultClicked(
                                            placeName,
                                            address
                                        )
                                    )
                                })
                        }
                    }
                } else {
                    // The scaffold option is rebuilt only when the sheet type, loading flag, peek
                    // height or scrim flag changes. The map gets the peek height, the non-null
                    // markers and the pager's current page, not the settled one, so it follows a
                    // swipe while it is still in progress.
                    AtherBottomSheetScaffold(
                        option = remember(
                            state.bottomSheetType,
                            state.isLoading,
                            addBottomSheetPeekHeight,
                            addScrim
                        ) {
                            // The scaffold's swipe and peek settings depend on the sheet type.
                            BottomSheetScaffoldOption(
                                sheetSwipeEnabled = when (state.bottomSheetType) {
                                    // Dragging is turned off for the charger list, charger details
                                    // and multi-stop sheets, so only the effects above move those
                                    // sheets.
                                    TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST,
                                    TripPlannerContract.TripPlannerBottomSheetType.CHARGER_DETAILS,
                                    TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH -> false

                                    else -> true
                                },
                                // The multi-stop search sheet has no peek: it is shown fully expanded.
                                sheetPeekHeight = if (state.bottomSheetType == TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH) 0.dp else addBottomSheetPeekHeight,
                                addScrim = addScrim
                            )
                        },
                        sheetContent = {
                            if (state.isLoading) {
                                // A fixed 300.dp spinner, the same height the peek is set to while
                                // loading.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(300.dp)
                                        .background(color = AtherColorTokens.Surface.Default.primaryLight),
                                    contentAlignment = Alignment.Center,
                                    content = {
                                        CircularProgressIndicator()
                                    }
                                )
                            } else {
                                // Animates between sheet types. TripPlannerBottomSheetContent
                                // returns a function that is called with the animation scope and
                                // the target type. It receives the writable peek-height and
                                // sheet-type State objects.
                                AnimatedContent(
                                    targetState = state.bottomSheetType,
                                    label = ""
                                ) { targetType ->
                                    TripPlannerBottomSheetContent(
                                        state = state,
                                        onEventSent = onEventSent,
                                        pagerState = pagerState,
                                        maxSheetHeight = sheetContentHeight,
                                        scope = coroutineScope,
                                        bottomSheetState = bottomSheetState,
                                        peekHeight = addBottomSheetPeekHeightState,
                                        currentBottomSheetType = bottomSheetTypeState
                                    )(this, targetType)
                                }
                            }
                        },
                        scaffoldState = sheetState,
                        content = {
                            TripPlannerMapView(
                                Modifier.fillMaxWidth(),
                                addBottomSheetPeekHeight,
                                state,
                                waypoints,
                                markers.mapNotNull { (tag, marker) -> marker?.let { tag to it } }.toMap(),
                                pagerState.currentPage,
                                onEventSent
                            )
                        }
                    )

                    // The remove-suggestion sheet is drawn over the scaffold and reports its
                    // buttons through the handler above.
                    if (state.showRemoveChargerSuggestion) {
                        // Shows the remove-suggestions sheet; a dismissal goes to the view model
                        // the same way as cancel.
                        AtherBottomSheetController(
                            identifier = SheetIdentifier.REMOVE_SUGGESTIONS,
                            onItemInteraction = localOnRemoveChargerClicked,
                            onDismiss = {
                                onEventSent(TripPlannerContract.Event.BottomSheetDismissed)
                            }
                        )
                    }

                    // The predicate lets every change through unless the sheet is TP_API_FAIL. In
                    // that case, a change is allowed only when showBottomSheet is true and the
                    // target is Hidden. For example, TP_API_FAIL with showBottomSheet false
                    // rejects every change.
                    val modalBottomSheetState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                        confirmValueChange = {
                            (state.showBottomSheet && it == SheetValue.Hidden) ||
                                state.tripPlannerModalBottomSheet != TripPlannerContract.TripPlannerModalBottomSheet.TP_API_FAIL
                        }
                    )

                    // The modal content follows state.tripPlannerModalBottomSheet. Only the three
                    // ride-plan kinds have texts; every other kind gets empty strings.
                    if (state.showModalBottomSheet) {
                        // The title, body and button texts depend on which ride-plan sheet is
                        // open.
                        val tripPlannerData = when (state.tripPlannerModalBottomSheet) {
                            // The discard sheet gets discard and cancel texts and an extra false
                            // argument.
                            TripPlannerContract.TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN -> TripPlannerModalData(
                                stringResource(R.string.discard_ride_plan),
                                stringResource(R.string.change_of_plans_remove_this_ride_plan_and_create_a_new_one),
                                stringResource(R.string.text_discard),
                                stringResource(R.string.cancel),
                                false
                            )

                            // The texts for the editing sheet list cancel before continue.
                            TripPlannerContract.TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE -> TripPlannerModalData(
                                stringResource(R.string.editing_planned_ride),
                                stringResource(R.string.new_route_will_be_starting_from_scooter_s_current_location),
                                stringResource(R.string.cancel),
                                stringResource(R.string.text_coutinue)
                            )

                            // The replace-plan sheet ends with the send-to-scooter text and passes
                            // swapButtons = false.
                            TripPlannerContract.TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE -> TripPlannerModalData(
                                stringResource(R.string.replace_existing_ride_plan),
                                stringResource(R.string.this_new_plan_will_replace_previous_plan_sent_to_scooter),
                                stringResource(R.string.cancel),
                                stringResource(R.string.send_to_scooter),
                                swapButtons = false
                            )

                            else -> TripPlannerModalData("", "", "", "")
                        }

                        // Back does not dismiss the report-charger sheet; back dismisses every
                        // other kind.
                        val options = AtherModalBottomSheetOptions(
                            properties = ModalBottomSheetDefaults.properties(
                                shouldDismissOnBackPress = state.tripPlannerModalBottomSheet != TripPlannerContract.TripPlannerModalBottomSheet.REPORT_CHARGER
                            ),
                            dragHandle = {
                                when (state.tripPlannerModalBottomSheet) {
                                    // The three ride-plan sheets show a drag handle only when
                                    // their data asks for one.
                                    TripPlannerContract.TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN,
                                    TripPlannerContract.TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE,
                                    TripPlannerContract.TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE -> {
                                        // The flag comes from the texts chosen above.
                                        if (tripPlannerData.showDragHandle) {
                                            // Drawn only when that flag is set.
                                            CustomDragHandle()
                                        }
                                    }

                                    else -> CustomDragHandle()
                                }
                            }
                        )

                        // Every dismissal sends OnDismiss. Dismissing the report-charger sheet
                        // also logs an analytics event first.
                        AtherModalBottomSheet(
                            onDismissRequest = {
                                if (state.tripPlannerModalBottomSheet == TripPlannerContract.TripPlannerModalBottomSheet.REPORT_CHARGER) {
                                    // Logged only for the report-charger sheet, before the shared
                                    // OnDismiss.
                                    logAnalyticEvent("report_charger_sheet_dimissed")
                                }
                                onEventSent(TripPlannerContract.Event.OnDismiss)
                            },
                            options = options,
                            state = modalBottomSheetState
                        ) {
                            // The body of the modal depends on the sheet kind.
                            when (state.tripPlannerModalBottomSheet) {
                                // The three ride-plan sheets share one layout and differ only in
                                // their texts.
                                TripPlannerContract.TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN,
                                TripPlannerContract.TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE,
                                TripPlannerContract.TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE -> {
                                    // hide() suspends until the sheet has slid away, so each event
                                    // is sent after the animation and carries the sheet kind,
                                    // which tells the view model which dialog was answered.
                                    TripInProgressSheet(
                                        tripPlannerModalData = tripPlannerData,
                                        onClickPrimary = {
                                            coroutineScope.launch {
                                                // Lets the slide-away animation finish first.
                                                modalBottomSheetState.hide()
                                                // The event names the sheet kind that was answered.
                                                onEventSent(
                                                    TripPlannerContract.Event.OnPrimaryClick(
                                                        state.tripPlannerModalBottomSheet
                                                    )
                                                )
                                            }
                                        },
                                        onClickSecondary = {
                                            coroutineScope.launch {
                                                // Lets the slide-away animation finish first.
                                                modalBottomSheetState.hide()
                                                // The secondary choice also names its sheet kind.
                                                onEventSent(
                                                    TripPlannerContract.Event.OnSecondaryClick(
                                                        state.tripPlannerModalBottomSheet
                                                    )
                                                )
                                            }
                                        }
                                    )
                                }

                                // The report form submits the chosen issues and comment. The
                                // source tag is fixed, and the location id is empty when no
                                // charger is selected.
                                TripPlannerContract.TripPlannerModalBottomSheet.REPORT_CHARGER -> {
                                    // An empty name is shown when no charger is selected.
                                    val locationName = state.selectedCharger?.second?.locationName ?: ""
                                    // The submit callback builds the request from the issues, the
                                    // comment and the selected charger.
                                    ReportChargerCard(
                                        locationName,
                                        state.chargerIssues,
                                        { issues, comment ->
                                            coroutineScope.launch {
                                                // The request carries the selected charger's id,
                                                // so the ViewModel reports the right charger.
                                                onEventSent(
                                                    TripPlannerContract.Event.OnReportChargerSubmitClick(
                                                        ReportIssueApiRequest(
                                                            comment,
                                                            "ATHER_APP",
                                                            issues,
                                                            state.selectedCharger?.second?.locationUUID ?: ""
                                                        )
                                                    )
                                                )
                                            }
                                        },
                                        state.apiCallInProgress
                                    )
                                }

                                // After a report succeeds, closing the card hides the sheet.
                                TripPlannerContract.TripPlannerModalBottomSheet.REPORT_CHARGER_SUCCESSFUL -> {
                                    // The card's single action closes the sheet.
                                    ReportChargerSuccessfulCard {
                                        // The hide runs in its own coroutine.
                                        coroutineScope.launch {
                                            modalBottomSheetState.hide()
                                        }.invokeOnCompletion {
                                            // invokeOnCompletion also runs when the hide is
                                            // cancelled, so OnDismiss is sent only if the sheet
                                            // really ended up invisible.
                                            if (!modalBottomSheetState.isVisible) {
                                                // The view model is told only after the sheet has
                                                // actually gone.
                                                onEventSent(TripPlannerContract.Event.OnDismiss)
                                            }
                                        }
                                    }
                                }

                                // Both actions hide the sheet first. The first one sends
                                // OnPrimaryClick tagged TP_API_FAIL, and the second sends a plain
                                // OnDismiss.
                                TripPlannerContract.TripPlannerModalBottomSheet.TP_API_FAIL -> {
                                    // Failure sheet with one action to act on the failure and one
                                    // to dismiss it.
                                    TripPlannerApiFailSheet(
                                        {
                                            // First action.
                                            coroutineScope.launch {
                                                // Hidden before the event is sent.
                                                modalBottomSheetState.hide()
                                                // The event is tagged with the failure sheet kind.
                                                onEventSent(
                                                    TripPlannerContract.Event.OnPrimaryClick(
                                                        TripPlannerContract.TripPlannerModalBottomSheet.TP_API_FAIL
                                                    )
                                                )
                                            }
                                        },
                                        {
                                            // Second action.
                                            coroutineScope.launch {
                                                // Hidden before the event is sent.
                                                modalBottomSheetState.hide()
                                                // A plain dismissal.
                                                onEventSent(TripPlannerContract.Event.OnDismiss)
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
        })
}
