/*
 * Renders the saved-places screen from one state snapshot and turns user actions into
 * SavedPlaceContract.Event values sent through onEventSent, without changing any state itself. The
 * list view and the location picker swap on showLocationPicker. The delete confirmation sheet is
 * driven by its own flag. A scooter in state is needed before any map or picker is created, and
 * each map that is created is reported back so the event handler can use it.
 */
package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.navigation.LocationPicker
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.rememberAtherMap
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract
import com.midetia.scooternavigation.ui.tripplanner.composables.TripInProgressSheet
import com.midetia.scooternavigation.ui.tripplanner.composables.TripPlannerModalData
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.R

/**
 * State and isEditable are fixed for the life of the instance, so the screen only shows new state
 * when it is built again with a new snapshot.
 */
internal class SavedPlaceScreenContent(
    private val state: SavedPlaceContract.State,
    private val isEditable: Boolean,
    private val onEventSent: (event: SavedPlaceContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The list is removed while the picker is requested. If the scooter is null at the same
        // time, neither the list nor the picker is shown.
        if (state.showLocationPicker.not()) {
            SavedPlaceView(
                modifier = Modifier.padding(paddingValues),
                isLoading = state.isLoading,
                isEditable = isEditable,
                savedPlace = state.savedPlaceList,
                homeAddress = state.homeAddress,
                workAddress = state.workAddress,
                onEventSent = { event -> onEventSent(event) }
            )
        }
        // The sheet has no visibility state of its own. Delete, Cancel and dismissing the sheet
        // only send events, and the sheet stays until the state clears showDeleteBottomSheet.
        if (state.showDeleteBottomSheet) {
            AtherModalBottomSheet(
                content = {
                    TripInProgressSheet(
                        tripPlannerModalData = TripPlannerModalData(
                            titleText = stringResource(R.string.don_t_want_this_place_saved_anymore),
                            descriptionText = stringResource(R.string.saved_place_delete_msg),
                            primaryBtnTex = stringResource(R.string.delete),
                            secondaryBtnText = stringResource(R.string.cancel),
                            swapButtons = false,
                            showDragHandle = false
                        ),
                        onClickPrimary = {
                            onEventSent(SavedPlaceContract.Event.DeleteSavedPlace)
                        },
                        onClickSecondary = {
                            onEventSent(SavedPlaceContract.Event.DismissBottomSheet)
                        }
                    )
                },
                onDismissRequest = {
                    onEventSent(SavedPlaceContract.Event.DismissBottomSheet)
                }
            )
        }
        // Both maps and the picker are composed only while a scooter is present.
        state.scooter?.let { scooter ->
            var map = rememberAtherMap(
                scooter = scooter
            )
            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs once each time the scooter block enters composition,
                // not on every recomposition.
                onEventSent(SavedPlaceContract.Event.OnMapLoaded(map))
            }

            // Both the fade-in and the fade-out take 1000 ms, and the picker content stays
            // composed until the fade-out ends.
            AnimatedVisibility(
                visible = state.showLocationPicker,
                enter = fadeIn(
                    animationSpec = tween(durationMillis = 1000)
                ),
                exit = fadeOut(
                    animationSpec = tween(durationMillis = 1000)
                )
            ) {
                // The picker remembers its own map and reports it once shown
                map = rememberAtherMap(
                    scooter = scooter
                )
                LaunchedEffect(Unit) {
                    // The content leaves composition after each exit finishes, so this effect runs
                    // again every time the picker is shown. At that point map holds the picker's
                    // map, not the outer one.
                    onEventSent(SavedPlaceContract.Event.OnMapLoaded(map))
                }
                // Confirming maps locType by exact string match: "charger" gives CHARGER and
                // "area" gives AREA. Any other value, including "Charger" in a different case,
                // gives LOCATION. The result is sent as LocationSelected after the analytics event
                // is logged.
                LocationPicker(
                    scooter = scooter,
                    atherMap = map,
                    pinData = state.locationPinData,
                    onPinMoved = { latLng ->
                        onEventSent(SavedPlaceContract.Event.OnPinMoved(latLng))
                    },
                    onMapLoaded = {
                        onEventSent(SavedPlaceContract.Event.OnMapLoaded(map))
                    },
                    onConfirmClicked = { address, placeName ->
                        logAnalyticEvent(
                            eventName = "locate_on_map_confirm_clicked",
                            customParam = hashMapOf("source" to "savedPlace")
                        )
                        val place = Place(
                            placeId = address.placeId,
                            name = placeName,
                            description = address.description,
                            latLng = address.geometry.getLatLng(),
                            type = when (address.locType) {
                                "charger" -> PlaceType.CHARGER
                                "area" -> PlaceType.AREA
                                else -> PlaceType.LOCATION
                            }
                        )
                        onEventSent(SavedPlaceContract.Event.LocationSelected(place))
                    },
                    userLocation = state.userLocation,
                    onBackClick = {
                        onEventSent(SavedPlaceContract.Event.LocationPickerBackClicked)
                    }
                )
            }
        }
    }
}
