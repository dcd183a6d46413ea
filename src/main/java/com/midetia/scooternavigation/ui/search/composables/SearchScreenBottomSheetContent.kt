/*
 * Renders the body of the search screen's bottom sheet, drawing one card or list for each sheet
 * type and turning every user action into an event sent through onEventSent. Callbacks are wrapped
 * in remember, keyed on the values they capture, so each lambda is rebuilt only when those values
 * change. Several branches write the shared peekHeight holder, either from measured layout sizes
 * or from fixed values, and the search branch resets the shared open-keyboard flag. After the
 * branch is drawn, the shared currentBottomSheetType holder is compared with
 * state.bottomSheetType, and a SetPreviousBottomSheet event is emitted when they differ. Two
 * private helpers handle the search-bar click and sending a place to the scooter.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obbetia.common.datastore.models.Place
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.navigation.RecentPlacesView
import com.obbetia.designsystem.components.navigation.SearchView
import com.obbetia.designsystem.components.utils.KeyboardState
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.utils.getLatLng
import com.obbetia.navigation.models.FlowType
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.helpers.SavedPlaceManager
import com.midetia.helpers.di.rememberSavedPlaceManager
import com.midetia.scooternavigation.ui.search.SearchContract
import com.midetia.scooternavigation.ui.search.chargercard.ChargerCardButtonState
import com.midetia.scooternavigation.ui.search.chargercard.GridChargerCard
import com.midetia.scooternavigation.ui.search.chargercardList.ChargerCardListView
import com.midetia.scooternavigation.ui.search.locatemyscootercard.LocateMyScooterCard
import com.midetia.scooternavigation.ui.search.mmiplacecard.EvtetroPlaceCard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * bottomSheetType decides what is drawn, but the tracking at the end compares against
 * state.bottomSheetType, so the two inputs are used for different jobs. initialSheetType decides
 * whether a back press leaves through backToL1Screen or is reported as OnBackPress. The
 * MutableState parameters belong to the caller and are written from inside this composable.
 */
@Composable
internal fun AnimatedContentScope.SearchScreenBottomSheetContent(
    bottomSheetType: SearchContract.BottomSheetType,
    state: SearchContract.State,
    isBaseVariant: Boolean,
    onEventSent: (SearchContract.Event) -> Unit,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    initialSheetType: SearchContract.BottomSheetType,
    backToL1Screen: () -> Unit,
    peekHeight: MutableState<Dp>,
    openKeyboard: MutableState<Boolean>,
    keyboardState: State<KeyboardState>,
    density: Density,
    currentBottomSheetType: MutableState<SearchContract.BottomSheetType?>,
) {
    // Each enum entry has its own branch. A branch whose selected item is null draws nothing, and
    // so does SAVED_PLACES.
    when (bottomSheetType) {
        SearchContract.BottomSheetType.SEARCH -> {
            // A LaunchedEffect keyed on Unit runs its block once when this branch enters
            // composition and is cancelled when the branch leaves. It is not rerun on
            // recomposition, so the search peek effect runs again only when the sheet comes back
            // to SEARCH.
            LaunchedEffect(
                Unit,
                searchSheetPeekEffect(
                    peekHeight = peekHeight
                )
            )
            SearchView(
                modifier = Modifier.fillMaxSize(),
                searchText = state.searchText,
                searchResults = state.searchResults,
                searchedArea = state.searchedArea,
                chargersList = state.chargersList,
                recentPlaces = state.recentPlaces,
                searchHintText = stringResource(
                    R.string.map_widget_search_text_default
                ),
                onSearchChange = remember(
                    onEventSent
                ) {

                    { newSearchText, isCrossButtonClick ->
                        if (isCrossButtonClick) {
                            // Only a cross-button clear is logged. Both clearing and typing then
                            // go through the same OnSearchChange event.
                            logAnalyticEvent("map_btm_card_search_cross_clicked")
                        }
                        onEventSent(SearchContract.Event.OnSearchChange(newSearchText))
                    }

                },
                onChargersInAreaClick = remember(onEventSent) {
                    { onEventSent(SearchContract.Event.OnChargersInAreaClick) }
                },
                onSearchResultClick = remember(onEventSent) {
                    { index: Int, place: Place ->
                        onEventSent(
                            SearchContract.Event.OnSearchResultClick(
                                index,
                                place
                            )
                        )
                    }
                },
                onChargerSeeAllClick = remember(onEventSent) {
                    {
                        onEventSent(SearchContract.Event.OnChargerSeeAllClick)
                    }
                },
                onNearByChargerClick = remember(onEventSent) {
                    { index: Int, locationsData: Place ->
                        onEventSent(
                            SearchContract.Event.OnNearByChargerClick(
                                index,
                                locationsData
                            )
                        )
                    }
                },
                onRecentSeeAllClick = remember(onEventSent) {
                    {
                        onEventSent(SearchContract.Event.OnRecentSeeAllClick)
                    }
                },
                onRecentPlaceClick = remember(onEventSent) {
                    { index: Int, place: Place ->
                        onEventSent(
                            SearchContract.Event.OnRecentPlaceClick(
                                index,
                                place
                            )
                        )
                    }
                },
                onLocateOnMapClick = remember(onEventSent) {
                    { onEventSent(SearchContract.Event.OnLocateOnMapClick) }
                },
                onNavigateToHomeClick = remember(onEventSent) {
                    { onEventSent(SearchContract.Event.NavigateToHomeClick) }
                },
                onNavigateToWorkClick = remember(onEventSent) {
                    { onEventSent(SearchContract.Event.NavigateToWorkClick) }
                },
                onNavigateToSavedClick = remember(onEventSent) {
                    { isWorkLabelClick ->
                        onEventSent(
                            SearchContract.Event.NavigateToSavedClick(
                                isWorkLabelClick
                            )
                        )
                    }
                },
                onSearchClick = remember(scope, bottomSheetState) {
                    {
                        // The remember is keyed on scope and bottomSheetState, so the click always
                        // expands the sheet state that is current at composition.
                        onSearchClicked(scope, bottomSheetState)
                    }
                },
                shouldOpenKeyboard = searchScreenOpenKeyboard(
                    openKeyboard = openKeyboard
                ),
                isBaseVariant = isBaseVariant,
            )
            // This check runs during composition. When the keyboard reports Opened, the
            // open-request flag is written back to false. That write schedules another
            // recomposition, which reads the updated flag.
            if (searchScreenKeyboardState(
                    keyboardState = keyboardState
                ) == KeyboardState.Opened
            ) {
                setSearchScreenOpenKeyboard(
                    openKeyboard = openKeyboard,
                    value = false
                )
            }
        }

        SearchContract.BottomSheetType.MMI_PLACE -> {
            // When selectedPlace is null, the MMI_PLACE branch draws an empty sheet.
            state.selectedPlace?.let { place ->
                EvtetroPlaceCard(
                    modifier = Modifier
                        .onPlaced(remember(density) {
                            { layoutCoordinates: LayoutCoordinates ->
                                peekHeight.setSearchScreenPeekHeight(
                                    value = with(density) {
                                        // The peek height is the card's measured height, converted
                                        // from pixels, plus xLarge spacing. For example, a card
                                        // 480 px tall at density 3 gives 160.dp plus xLarge.
                                        // onPlaced fires on each placement, so the peek follows
                                        // changes in the card's size.
                                        layoutCoordinates.size.height.toDp() + AtherSpacing.xLarge
                                    }
                                )
                            }
                        }),
                    place = place,
                    isSendingToScooter = state.isSendingToScooter,
                    onBackClick = remember(initialSheetType, backToL1Screen, onEventSent) {
                        {
                            // If the sheet was first opened directly on this place card, back
                            // leaves the screen. Otherwise back is reported as OnBackPress, so the
                            // event handler decides which sheet comes next.
                            if (initialSheetType == SearchContract.BottomSheetType.MMI_PLACE) {
                                backToL1Screen()
                            } else {
                                onEventSent(SearchContract.Event.OnBackPress)
                            }
                        }
                    },
                    onSendToScooterClick = remember(onEventSent, state) {
                        { place: Place ->
                            sendPlaceToScooter(onEventSent, state, place)
                        }
                    }
                )

            }
        }

        // SAVED_PLACES draws nothing here, but the sheet-type tracking below still runs for it.
        SearchContract.BottomSheetType.SAVED_PLACES -> {
        }

        SearchContract.BottomSheetType.CHARGER_DETAILS -> {
            // selectedCharger is a pair whose second part supplies the coordinates for the
            // favorite key.
            state.selectedCharger?.let { charger ->
                val savedPlaces by rememberSavedPlaceManager().savedPlaceKeys.collectAsState(
                    emptySet()
                )
                // isFavorite is found by building a favorite key from the charger's coordinates
                // and checking it against the collected saved keys. Those keys start as an empty
                // set until the flow emits, so the card first shows the charger as not a favorite.
                // isBaseVariant picks the button state, and the buttons are disabled while a send
                // to the scooter is in progress.
                GridChargerCard(
                    modifier = Modifier.fillMaxSize(),
                    isFavorite = savedPlaces.contains(
                        SavedPlaceManager.getFavoriteKey(charger.second.getLatLng())
                    ),
                    state = if (isBaseVariant) ChargerCardButtonState.SELECTED_CHARGER_BASE_VARIANT else ChargerCardButtonState.SELECTED_CHARGER,
                    selectedCharger = charger,
                    onCloseClick = remember(onEventSent) {
                        { onEventSent(SearchContract.Event.RecentChargerCloseClick) }
                    },
                    onFavClick = remember(onEventSent) {
                        { _: Boolean ->
                            onEventSent(SearchContract.Event.OnFavoriteClick)
                        }
                    },
                    onDirectionsClick = remember(onEventSent) {
                        { onEventSent(SearchContract.Event.OnNavigateToMap) }
                    },
                    onPlaced = remember {
                        { dp: Dp ->
                            peekHeight.setSearchScreenPeekHeight(
                                value = dp
                            )
                        }
                    },
                    onReportProblem = remember(onEventSent) {
                        { onEventSent(SearchContract.Event.OnReportIssueClicked) }
                    },
                    onReportSafety = remember(onEventSent) {
                        {
                            onEventSent(SearchContract.Event.OnSafetyGuidelinesClicked)
                        }
                    },
                    isEnabled = !state.isSendingToScooter,
                )
            }
        }

        SearchContract.BottomSheetType.CHARGERS_LIST -> {
            // The peek effect is keyed on chargersList, so it restarts whenever the list changes,
            // not just when the branch is first entered.
            LaunchedEffect(
                state.chargersList,
                chargersListPeekEffect(peekHeight = peekHeight)
            )
            // onPeekHeightChange adds 100.dp to the height the list reports. For example, a
            // reported 250.dp becomes a 350.dp peek.
            ChargerCardListView(
                modifier = Modifier
                    .then(
                        if (state.chargersInAreaLoading) {
                            // These peek writes happen during composition, while the modifier is
                            // being built. Loading is checked first, so a list that is loading and
                            // also empty gets the 200.dp peek and minimum height. An empty list
                            // that has finished loading gets 100.dp. A non-empty list fills the
                            // sheet and leaves the peek to the effect and to onPeekHeightChange.
                            peekHeight.setSearchScreenPeekHeight(200.dp)
                            Modifier.heightIn(min = 200.dp)
                        } else if (state.chargersList.isEmpty()) {
                            peekHeight.setSearchScreenPeekHeight(100.dp)
                            Modifier.heightIn(min = 100.dp)
                        } else {
                            Modifier.fillMaxSize()
                        }
                    ),
                chargersInAreaLoading = state.chargersInAreaLoading,
                locationsData = state.chargersList,
                buttonState = ChargerCardButtonState.SEARCH_CHARGER_LIST,
                onSeeRouteClick = remember(onEventSent) {
                    { onEventSent(SearchContract.Event.OnSeeRouteClick(FlowType.CHARGER)) }
                },
                onSeeDetailsClick = remember(onEventSent) {
                    { index: Int, locationsData: LocationsData ->
                        onEventSent(
                            SearchContract.Event.OnSeeDetailsClick(index, locationsData)
                        )
                    }
                },
                onBackClick = remember(initialSheetType, backToL1Screen, onEventSent) {
                    {
                        // This uses the same rule as the place card: back leaves the screen only
                        // when the sheet was first opened on the chargers list.
                        if (initialSheetType == SearchContract.BottomSheetType.CHARGERS_LIST) {
                            backToL1Screen()
                        } else {
                            onEventSent(SearchContract.Event.OnBackPress)
                        }
                    }
                },
                onPeekHeightChange = remember {
                    { dp ->
                        peekHeight.setSearchScreenPeekHeight(
                            value = dp.plus(100.dp)
                        )
                    }
                }
            )
        }

        SearchContract.BottomSheetType.RECENT_PLACES -> {
            // The recent-places peek effect runs once each time this branch enters composition.
            LaunchedEffect(
                Unit,
                recentPlacesPeekEffect(peekHeight = peekHeight)
            )
            // Close always sends OnBackPress, regardless of initialSheetType. A place click reuses
            // the same OnRecentPlaceClick event as the search sheet.
            RecentPlacesView(
                modifier = Modifier.fillMaxSize(),
                recentPlaces = state.recentPlaces,
                onPlaceClick = remember(onEventSent) {
                    { index: Int, place: Place ->
                        onEventSent(
                            SearchContract.Event.OnRecentPlaceClick(
                                index,
                                place
                            )
                        )
                    }
                },
                onCloseClick = remember(onEventSent) {
                    { onEventSent(SearchContract.Event.OnBackPress) }
                }
            )
        }

        SearchContract.BottomSheetType.LOCATE_MY_SCOOTER -> {
            // The peek height is the height the card reports plus medium spacing.
            LocateMyScooterCard(
                scooterName = state.scooterName,
                scooterAddress = state.scooterAddress,
                scooterDistance = state.formattedDistance,
                scooterStateText = state.lastSyncText,
                isScooterSynced = state.isSynced,
                onNavigateClick = remember(onEventSent) {
                    { onEventSent(SearchContract.Event.OnLocateMyScooterNavigateClick) }
                },
                onCloseClick = remember(onEventSent) {
                    { onEventSent(SearchContract.Event.OnLocateMyScooterCloseClick) }
                },
                onPeekHeightChange = remember {
                    { height ->
                        peekHeight.setSearchScreenPeekHeight(
                            value = height + AtherSpacing.medium
                        )
                    }
                }
            )
        }
    }
    // Report the previously shown sheet whenever the displayed sheet type changes
    if (searchScreenCurrentSheetType(
            currentSheetType = currentBottomSheetType
        ) == null
    ) {
        // A null holder means tracking has not started yet. It is seeded with SEARCH rather than
        // with state.bottomSheetType, and no event is sent. If the state starts on another type,
        // the next composition sees the mismatch and reports SEARCH as the previous sheet.
        setSearchScreenCurrentSheetType(
            currentSheetType = currentBottomSheetType,
            value = SearchContract.BottomSheetType.SEARCH
        )
    } else if (searchScreenCurrentSheetType(
            currentSheetType = currentBottomSheetType
        ) != state.bottomSheetType
    ) {
        // The event is sent before the holder is updated, so it carries the old value. For
        // example, with the holder at SEARCH and the state moving to CHARGER_DETAILS,
        // SetPreviousBottomSheet(SEARCH) is sent and the holder becomes CHARGER_DETAILS. The next
        // pass then matches and sends nothing.
        onEventSent.invoke(
            SearchContract.Event.SetPreviousBottomSheet(
                previousSheet = searchScreenCurrentSheetType(
                    currentSheetType = currentBottomSheetType
                )
            )
        )
        setSearchScreenCurrentSheetType(
            currentSheetType = currentBottomSheetType,
            value = state.bottomSheetType
        )
    }
}

/**
 * Logs the click, then launches the expand effect in the caller's scope. The function returns at
 * once, and the sheet change runs in that coroutine.
 */
private fun onSearchClicked(scope: CoroutineScope, bottomSheetState: SheetState) {
    logAnalyticEvent("map_btm_card_search_clicked")
    scope.launch(block = searchSheetExpandEffect(bottomSheetState))
}

private fun sendPlaceToScooter(
    onEventSent: (SearchContract.Event) -> Unit,
    state: SearchContract.State,
    place: Place
) {
    // flowType comes from the state the lambda captured. Because its remember is keyed on state,
    // that is the state from the latest composition.
    onEventSent(SearchContract.Event.SendToScooter(place, state.flowType))
}
