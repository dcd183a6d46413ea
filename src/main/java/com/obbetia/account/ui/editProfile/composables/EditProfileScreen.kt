/*
 * Draws the profile editing screen: a profile form, a bottom sheet for searching or picking a home
 * or work address, and a full map location picker. Data comes in through
 * EditProfileContract.State, and every user action goes out as an Event through onEventSent.
 * One-off effects from effectFlow either navigate or update two local values, progress and a
 * pending toast message. Whether the sheet is expanded follows state.showSearchLocationView, and
 * state.sheetType chooses between the search list and the recent places list. The location
 * permission result and live user location updates are sent back as events too.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.account.ui.editProfile.composables

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obbetia.account.R
import com.obbetia.account.ui.editProfile.EditProfileContract
import com.obbetia.account.ui.editProfile.SheetType
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.utils.LocationHelper
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetScaffold
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.navigation.LocationPicker
import com.obbetia.designsystem.components.navigation.RecentPlacesView
import com.obbetia.designsystem.components.navigation.SearchView
import com.obbetia.designsystem.components.utils.leftToRight
import com.obbetia.designsystem.components.utils.rightToLeft
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.rememberAtherMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.PermissionHandler

/**
 * A null showSearchLocation leaves the search view as the state already has it; true or false
 * sends an open or close event once, on first composition.
 */
@Composable
fun EditProfileScreen(
    state: EditProfileContract.State,
    effectFlow: Flow<EditProfileContract.Effect>?,
    showSearchLocation: Boolean?,
    onEventSent: (event: EditProfileContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: EditProfileContract.Effect.Navigation) -> Unit,
) {
    var showProgress by remember { mutableStateOf(false) }
    // Holds toast text waiting to be shown; a blank value means nothing is pending.
    var message by remember { mutableStateOf("") }
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Because confirmValueChange rejects Hidden, a swipe cannot dismiss the sheet; it can only
    // settle partially or fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false, // keep the partially expanded state
        confirmValueChange = { it != SheetValue.Hidden } // prevent hidden state
    )
    // The scaffold wraps the same sheetState object, so the effects below that use
    // scaffoldState.bottomSheetState and sheetState act on one sheet.
    val scaffoldState = rememberBottomSheetScaffoldState(sheetState)

    LaunchedEffect(Unit) {
        if (showSearchLocation != null) {
            if (showSearchLocation) onEventSent(EditProfileContract.Event.ShowSearchLocation)
            else onEventSent(EditProfileContract.Event.CloseSearchLocation)
        }
    }


    // Handling the side effects
    LaunchedEffect("side-effects_key") {
        // The key never changes, so collection starts once and lasts as long as the screen is
        // composed; with a null flow no effects are handled at all.
        effectFlow?.onEach { effect ->
            when (effect) {
                is EditProfileContract.Effect.Navigation -> onNavigationRequested(effect)
                is EditProfileContract.Effect.DataLoaded -> showProgress = false

                is EditProfileContract.Effect.Error -> {
                    showProgress = false
                    // An error with no message of its own falls back to the generic
                    // something_went_wrong string.
                    message = effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }

                is EditProfileContract.Effect.ShowToast -> message = effect.message

                is EditProfileContract.Effect.ShowProgress -> showProgress = effect.showProgress
            }
        }?.collect()
    }

    // Runs again each time the flag flips; expand() is skipped when the sheet is already expanded,
    // so an open sheet does not animate again.
    LaunchedEffect(state.showSearchLocationView) {
        Timber.d(state.showSearchLocationView.toString())
        if (state.showSearchLocationView) {
            if (scaffoldState.bottomSheetState.currentValue != SheetValue.Expanded)
                scaffoldState.bottomSheetState.expand()
        } else {
            scaffoldState.bottomSheetState.hide()
        }
    }
    // currentValue changes when a drag settles. While the search view is open, any settle short of
    // Expanded is pulled back up. For example, a drag down to the partial state makes currentValue
    // PartiallyExpanded, the target is not Expanded, and expand() runs.
    LaunchedEffect(sheetState.currentValue) { // changes when user drag the bottom sheet
        if (state.showSearchLocationView && sheetState.targetValue != SheetValue.Expanded) sheetState.expand()
    }

    // The toast is shown once for each new message, and message is cleared after it is displayed.
    LaunchedEffect(message) {
        // Resetting message to "" after the toast changes the effect key, so the same text sent
        // again later still shows a second toast.
        if (message.isNotBlank()) {
            context.showToast(message)
            message = ""
        }
    }

    // Back is handled in order of priority. An open picker is closed first. If no address is being
    // edited, the back press is passed on. Otherwise only the address flow is left.
    BackHandler {
        if (state.showLocationPicker) onEventSent(EditProfileContract.Event.LocationPickerBackClicked)
        else if (state.addressType == AddressType.NONE) onEventSent(EditProfileContract.Event.OnBackPress)
        else onEventSent(EditProfileContract.Event.AddAddressBackClicked)
    }

    // Fine location permission is requested only while the picker is shown, and the result is
    // reported as a granted or denied event.
    if (state.showLocationPicker) {
        val configurationLoad = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        PermissionHandler(
            configurationLoad,
            { onEventSent(EditProfileContract.Event.LocationPermissionGranted) }) { acceptedPermissions ->
            onEventSent(EditProfileContract.Event.LocationPermissionDenied)
        }
    }

    // Location updates are forwarded whether or not the picker is open, as a pair of position and
    // accuracy.
    LocationHelper.UserLocationCallback(
        onLocationUpdates = { latLng, accuracy ->
            onEventSent(EditProfileContract.Event.OnUserLocationReceived(Pair(latLng, accuracy)))
        }
    )
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The sheet takes the full available height minus 100dp, so on an 800dp tall area it is
        // 700dp and the top bar stays visible above it.
        val sheetHeight = with(LocalDensity.current) { constraints.maxHeight.toDp() } - 100.dp // leave visible part above the sheet
        // Sheet content slides by target: moving to SEARCH uses leftToRight and moving to
        // RECENT_PLACES uses rightToLeft, because the spec reads state.sheetType, which is already
        // the new value.
        AtherBottomSheetScaffold(
            scaffoldState = scaffoldState,
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The top bar is left out while the picker is shown, since the picker has its
                    // own back action.
                    if (state.showLocationPicker.not()) {
                        AtherTopAppBar(
                            titleText = if (state.showSearchLocationView) when (state.addressType) {
                                AddressType.HOME -> stringResource(R.string.add_home)
                                AddressType.WORK -> stringResource(R.string.add_work)
                                else -> {
                                    // When the search view is open with an address type other than
                                    // HOME or WORK, the keyboard is hidden during composition and
                                    // the plain profile title is shown.
                                    keyboardController?.hide()
                                    stringResource(R.string.my_profile)
                                }
                            } else {
                                stringResource(R.string.my_profile)
                            },
                            onBackClick = {
                                if (state.addressType == AddressType.NONE) onEventSent(
                                    EditProfileContract.Event.OnBackPress
                                )
                                else onEventSent(
                                    EditProfileContract.Event.AddAddressBackClicked
                                )
                            }
                        )
                    }
                }
            },
            sheetContent = {
                AnimatedContent(
                    targetState = state.sheetType,
                    transitionSpec = {
                        if (state.sheetType == SheetType.SEARCH) leftToRight else rightToLeft
                    },
                    label = ""
                ) { sheetType ->
                    when (sheetType) {
                        SheetType.SEARCH -> {
                            // The search sheet shows no chargers, and the isClear flag from a
                            // search change is not passed on; only the query text goes into the
                            // event.
                            SearchView(
                                modifier = Modifier.height(sheetHeight),
                                searchText = state.searchText,
                                searchResults = state.placesList,
                                chargersList = listOf(),
                                recentPlaces = state.recentPlaces,
                                searchHintText = stringResource(R.string.search),
                                onSearchChange = { query, isClear ->
                                    onEventSent(
                                        EditProfileContract.Event.OnSearchChange(
                                            query
                                        )
                                    )
                                },
                                onSearchResultClick = { index, place ->
                                    onEventSent(EditProfileContract.Event.LocationSelected(place))
                                },
                                onRecentSeeAllClick = {
                                    logAnalyticEvent("map_btm_card_recent_see_all_clicked",
                                        customParam = HashMap<String, String>().apply {
                                            // The source tag lets these shared map analytics
                                            // events be told apart when they come from this
                                            // screen.
                                            this["source"] = "editProfile"
                                        })
                                    onEventSent(
                                        EditProfileContract.Event.SetSheet(
                                            SheetType.RECENT_PLACES
                                        )
                                    )
                                },
                                onRecentPlaceClick = { position, place ->
                                    logAnalyticEvent("map_btm_card_recent_clicked",
                                        customParam = HashMap<String, String>().apply {
                                            this["source"] = "editProfile"
                                            // order_id is the tapped row's position as text, so
                                            // the first recent place sends "0".
                                            this["order_id"] = position.toString()
                                        })
                                    onEventSent(EditProfileContract.Event.LocationSelected(place))
                                },
                                onLocateOnMapClick = {
                                    onEventSent(EditProfileContract.Event.LocateOnMapClick)
                                },
                                showLocateOnMap = true
                            )
                        }

                        SheetType.RECENT_PLACES -> {
                            // Picking a recent place selects it just as a search result does, and
                            // closing this list returns the sheet to SEARCH.
                            RecentPlacesView(
                                modifier = Modifier.height(sheetHeight),
                                recentPlaces = state.recentPlaces,
                                onPlaceClick = { index, place ->
                                    logAnalyticEvent("map_btm_card_recent_clicked",
                                        customParam = HashMap<String, String>().apply {
                                            this["source"] = "editProfile"
                                            this["order_id"] = index.toString()
                                        })
                                    onEventSent(EditProfileContract.Event.LocationSelected(place))
                                },
                                onCloseClick = {
                                    onEventSent(EditProfileContract.Event.SetSheet(SheetType.SEARCH))
                                }
                            )
                        }
                    }
                }
            },

            ) { paddingValues ->
            if(state.showLocationPicker.not()){
                // The form is removed while the picker is shown, so only the map is on screen.
                EditProfileView(
                    modifier = Modifier.padding(paddingValues),
                    state = state,
                    onEvent = onEventSent
                )
            }
            // The map parts are composed only when state holds a scooter.
            state.scooter?.let {
                // This map is remembered outside the animated block and reported once through
                // OnMapLoaded, so the handler has a map even before the picker is opened.
                var map = rememberAtherMap(
                    scooter = it
                )
                LaunchedEffect(Unit) {
                    onEventSent(EditProfileContract.Event.OnMapLoaded(map))
                }
                AnimatedVisibility(
                    visible = state.showLocationPicker,
                    enter = fadeIn(animationSpec = tween(1000)),
                    exit = fadeOut(animationSpec = tween(1000))
                ) {
                    // Each time the picker's content enters composition it remembers another map,
                    // stores it in map and reports it again. The later OnMapLoaded events
                    // therefore point at the map the picker actually draws.
                    map = rememberAtherMap(
                        scooter = it
                    )


                    LaunchedEffect(Unit) {
                        onEventSent(EditProfileContract.Event.OnMapLoaded(map))
                    }

                    // On confirm, a Place is built from the chosen address, with the user's text
                    // as both name and title. Its type is HOME only when the address type is HOME
                    // and WORK in every other case, and it is sent as LocationSelected, just like
                    // a search pick.
                    LocationPicker(
                        scooter = it,
                        atherMap = map,
                        pinData = state.locationPinData,
                        onPinMoved = {
                            onEventSent(EditProfileContract.Event.OnPinMoved(it))
                        },
                        onMapLoaded = {
                            onEventSent(EditProfileContract.Event.OnMapLoaded(map))
                        },
                        onConfirmClicked = { address, userData ->
                            logAnalyticEvent("locate_on_map_confirm_clicked",
                                customParam = HashMap<String, String>().apply {
                                    this["source"] = "editProfile"
                                })
                            val place = Place(
                                placeId = address.placeId,
                                name = userData,
                                title = userData,
                                address = address.description,
                                latLng = address.geometry.getLatLng(),
                                type = if (state.addressType == AddressType.HOME) PlaceType.HOME else PlaceType.WORK
                            )
                            onEventSent(EditProfileContract.Event.LocationSelected(place))
                        },
                        userLocation = state.userLocation,
                        onBackClick = {
                            onEventSent(EditProfileContract.Event.LocationPickerBackClicked)
                        }
                    )
                }

            }

        }
    }
}
