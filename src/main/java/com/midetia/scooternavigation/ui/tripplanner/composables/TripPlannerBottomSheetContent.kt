/*
 * Draws the trip planner bottom sheet's body for one sheet type and sends the user's actions up as
 * events through a single callback. The caller builds the class once with the screen state, the
 * pager and sheet state, and two mutable state holders. Each `invoke` call then picks the view for
 * the requested type. While composing, it writes the sheet's peek height into the shared holder
 * and compares the last recorded sheet type with the state's type. When they differ, it reports
 * the old type as the previous sheet. Adding a charger to the route passes the pager's settled
 * page along with the chosen charger.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.designsystem.components.navigation.RecentPlacesView
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.utils.getLatLng
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.helpers.SavedPlaceManager
import com.midetia.helpers.di.rememberSavedPlaceManager
import com.midetia.scooternavigation.ui.search.chargercard.ChargerCardButtonState
import com.midetia.scooternavigation.ui.search.chargercard.GridChargerCard
import com.midetia.scooternavigation.ui.search.chargercardList.ChargerCardListView
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.AddChargerToRoute
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.AddChargerToRouteFromTripPlanner
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.CloseChargerCard
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.CloseSeeAllView
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnFavoriteClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnRecentPlaceClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnReportIssueClicked
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnSafetyGuidelinesClicked
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.SeeChargerDetails
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.SetPreviousBottomSheet
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerBottomSheetType
import com.midetia.scooternavigation.ui.tripplanner.multistops.composables.MultiStopTripDetailView

import kotlinx.coroutines.CoroutineScope

/**
 * `peekHeight` and `currentBottomSheetType` belong to the caller and are written here during
 * composition, so the caller sees the new peek height and the last sheet type after each pass.
 */
internal class TripPlannerBottomSheetContent(
    private val state: TripPlannerContract.State,
    private val onEventSent: (Event) -> Unit,
    private val pagerState: PagerState,
    private val maxSheetHeight: Dp,
    private val scope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val peekHeight: MutableState<Dp>,
    private val currentBottomSheetType: MutableState<TripPlannerBottomSheetType?>
) {
    /**
     * The operator lets an instance be called like a composable function, for example from an
     * animated content lambda that supplies the target type.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, targetType: TripPlannerBottomSheetType) {
        when (targetType) {
            TripPlannerBottomSheetType.MULTI_STOPS_SEARCH -> {
                MultiStopTripDetailView(
                    Modifier.fillMaxHeight(),
                    state, onEventSent
                )
            }

            // When `tripData` is empty, nothing is drawn for this type, not even an empty pager.
            TripPlannerBottomSheetType.ADD_STOP_DETAILS -> {
                if (state.tripData.isNotEmpty()) {
                    HorizontalPager(
                        state = pagerState,
                        pageContent = AddStopDetailsPageContent(
                            state,
                            scope,
                            bottomSheetState,
                            onEventSent,
                            peekHeight
                        )
                    )
                }
            }

            TripPlannerBottomSheetType.CHARGER_LIST -> {
                // The branch is chosen and the peek height is set together. While loading, both
                // are 200.dp. When loading has finished with no chargers, both are 100.dp. When
                // there are chargers, the list fills the sheet and the peek height is left to
                // `onPeekHeightChange`.
                val modifier = if (state.chargersInAreaLoading) {
                    peekHeight.value = 200.dp
                    Modifier.heightIn(min = 200.dp)
                } else if (state.chargersList.isEmpty()) {
                    peekHeight.value = 100.dp
                    Modifier.heightIn(min = 100.dp)
                } else {
                    Modifier
                        .fillMaxSize()
                        .heightIn(min = maxSheetHeight)
                }
                // Wrapping in `Modifier.then` keeps the chosen modifier unchanged as the single
                // chain passed in.
                ChargerCardListView(
                    modifier = Modifier.then(modifier),
                    chargersInAreaLoading = state.chargersInAreaLoading,
                    locationsData = state.chargersList,
                    onSeeDetailsClick = remember(onEventSent) {
                        { _, charger ->
                            onEventSent(SeeChargerDetails(charger))
                        }
                    },
                    onSeeRouteClick = {},
                    onBackClick = remember(onEventSent) {
                        {
                            // The back action sends the same close event as closing the recent
                            // places view.
                            onEventSent(CloseSeeAllView)
                        }
                    },
                    buttonState = ChargerCardButtonState.TP_CHARGER_LIST,
                    onPeekHeightChange = remember {
                        {
                            // Adds a fixed 100.dp to the height the list reports, so a reported
                            // 150.dp gives a 250.dp peek height. This `remember` has no keys, so
                            // the lambda keeps the `peekHeight` holder from the first composition.
                            peekHeight.value = it + 100.dp
                        }
                    }
                )
            }

            TripPlannerBottomSheetType.CHARGER_DETAILS -> {
                // Draws nothing while no charger is selected. The pair's second item gives the
                // location used for the favourite key.
                state.selectedCharger?.let { charger ->
                    val modifier = Modifier.fillMaxWidth()
                    // Collection starts from an empty set, so the card shows as not a favourite
                    // until the saved keys first arrive. After that it is a favourite when the
                    // charger's lat/lng key is in the set.
                    val isFav = rememberSavedPlaceManager().savedPlaceKeys.collectAsState(setOf())
                        .value.contains(
                            SavedPlaceManager.Companion.getFavoriteKey(
                                charger.second.getLatLng()
                            )
                        )
                    // Picking the charger adds it to the route through `addChargerToRoute`. The
                    // card is disabled while `state.isSendingToScooter` is true. `onPlaced` sets
                    // the peek height directly, with no extra margin.
                    GridChargerCard(
                        modifier = modifier,
                        isFavorite = isFav,
                        state = ChargerCardButtonState.SELECTED_CHARGER_TP,
                        selectedCharger = charger,
                        onCloseClick = remember(onEventSent) {
                            { onEventSent(CloseChargerCard) }
                        },
                        onFavClick = remember(onEventSent) {
                            { _ ->
                                onEventSent(OnFavoriteClick)
                            }
                        },
                        onChargerSelect = remember(onEventSent, pagerState) {
                            { charger ->
                                addChargerToRoute(onEventSent, pagerState, charger)
                            }
                        },
                        onPlaced = remember { { peekHeight.value = it } },
                        onReportProblem = remember(onEventSent) { { onEventSent(OnReportIssueClicked) } },
                        onReportSafety = remember(onEventSent) { { onEventSent(OnSafetyGuidelinesClicked) } },
                        isEnabled = !state.isSendingToScooter
                    )
                }
            }

            TripPlannerBottomSheetType.RECENT_PLACES -> {
                // Closing this view sends `CloseSeeAllView`, and tapping a place sends its index
                // with the place.
                RecentPlacesView(
                    modifier = Modifier
                        .heightIn(min = maxSheetHeight),
                    recentPlaces = state.recents,
                    onPlaceClick = remember(onEventSent) {
                        { index, place ->
                            onEventSent(
                                OnRecentPlaceClick(
                                    index, place
                                )
                            )
                        }
                    },
                    onCloseClick = remember(onEventSent) {
                        { onEventSent(CloseSeeAllView) }
                    }
                )
            }
        }
        // Report the sheet being left as the previous one whenever the sheet type changes
        if (currentBottomSheetType.value == null) {
            // The first pass only records `ADD_STOP_DETAILS` and sends no event, whatever the
            // state's type is. If the state already holds `CHARGER_LIST`, the next pass sees the
            // mismatch and reports `ADD_STOP_DETAILS` as the previous sheet.
            currentBottomSheetType.value = TripPlannerBottomSheetType.ADD_STOP_DETAILS
        } else if (currentBottomSheetType.value != state.bottomSheetType) {
            // Compares against `state.bottomSheetType`, not `targetType`. The old type is sent
            // before the holder is updated, so the event carries the sheet being left, and a
            // repeated pass with the same type sends nothing.
            onEventSent(SetPreviousBottomSheet(currentBottomSheetType.value))
            currentBottomSheetType.value = state.bottomSheetType
        }
    }

    private companion object {
        private fun addChargerToRouteFromTripPlanner(
            onEventSent: (Event) -> Unit,
            pagerState: PagerState,
            targetType: TripPlannerBottomSheetType,
            charger: Pair<AtherMapDirections, LocationsData>
        ) {
            onEventSent(
                AddChargerToRouteFromTripPlanner(
                    currentPage = pagerState.settledPage,
                    bottomSheetType = targetType,
                    selectedCharger = charger
                )
            )
        }

        /**
         * Sends `settledPage` rather than the current page, so a pager caught mid-swipe reports
         * the page it last came to rest on.
         */
        private fun addChargerToRoute(
            onEventSent: (Event) -> Unit,
            pagerState: PagerState,
            charger: Pair<AtherMapDirections, LocationsData>
        ) {
            onEventSent(
                AddChargerToRoute(
                    currentPage = pagerState.settledPage,
                    selectedCharger = charger
                )
            )
        }
    }
}
