package com.midetia.scooternavigation.ui.tripplanner.multistops.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripCTAType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.google.android.gms.maps.model.LatLng

/**
 * Preview-style sample content for MultiStopTripDetailView, built from the initial planner state
 * with only tripData and searchResults replaced. The coordinates are all zero and the ids empty, so
 * nothing here depends on real positions or lookups. The onEvent handler is empty, so interactions
 * in this composable change no state. The trip has five ride entries against stopsCount = 3, and a
 * NotFeasible state whose call to action is INSTALL_CHARGER_ON_ROUTE, which exercises the
 * infeasible-route layout. Several stops repeat the same name, address and distance on purpose,
 * with only battery percentage varying (87, 12, 37, 12, 36), so the list shows rising and falling
 * charge between stops. The search results mixes HOME, WORK and CHARGER markers, some saved and
 * some not, to cover each marker style. Routes is empty, so no polyline data is drawn.
 */
@Suppress("ktlint")
internal val multiStopTripDetailPreview: @Composable () -> Unit =
    {
        MultiStopTripDetailView(
            modifier = Modifier,
            state = TripPlannerContract.State.initialState.copy(
                tripData = listOf(
                    TripData(
                        title = "IBC knowledge park NG Palya",
                        stopsCount = 3,
                        duration = "1hr",
                        distance = "1.9 Km",
                        tag = 0,
                        totalSocForTrip = 67.9,
                        tripState = TripState.NotFeasible(
                            "Trip not possible with chosen charger",
                            "Need 20% additional charge",
                            "Request charger installation along route",
                            TripCTAType.INSTALL_CHARGER_ON_ROUTE
                        ), tripInfoForRide = listOf(
                            TripInfoForRide(
                                title = "Scooter\u2019s location",
                                lat = 0.0,
                                lng = 0.0,
                                soc = 87
                            ),
                            TripInfoForRide(
                                title = "Ather Space Indiranagar",
                                address = "Charge for 15min upto 51%",
                                distance = "2.5 Km",
                                lat = 0.0,
                                lng = 0.0,
                                soc = 12
                            ),
                            TripInfoForRide(
                                title = "Ather Space Indiranagar",
                                address = "Charge for 15min upto 51%",
                                distance = "2.5 Km",
                                lat = 0.0,
                                lng = 0.0,
                                soc = 37
                            ),
                            TripInfoForRide(
                                title = "Ather Space Indiranagar",
                                address = "Charge for 15min upto 51%",
                                distance = "2.5 Km",
                                lat = 0.0,
                                lng = 0.0,
                                soc = 12
                            ),
                            TripInfoForRide(
                                title = "IBC knowledge park NG Palya",
                                distance = "2 Km",
                                lat = 0.0,
                                lng = 0.0,
                                soc = 36
                            ),
                        ),
                        routeInfo = emptyList(),
                    ),
                ),
                searchResults = listOf(
                    //SourceMarker
                    Place(
                        id = "",
                        name = "DLF Westend Heights1",
                        placeId = "",
                        type = PlaceType.HOME,
                        address = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = true,
                    ),
                    //DestinationMarker
                    Place(
                        id = "",
                        name = "DLF Westend Heights1",
                        placeId = "",
                        address = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = false,
                        type = PlaceType.WORK
                    ),
                    //Charging Location Marker
                    Place(
                        id = "",
                        name = "DLF Westend Heights1",
                        placeId = "",
                        address = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = true,
                        type = PlaceType.CHARGER
                    ),
                    Place(
                        id = "",
                        name = "DLF Westend Heights2",
                        placeId = "",
                        address = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = false,
                        type = PlaceType.WORK
                    ),
                    //Charging Location Marker
                    Place(
                        id = "",
                        name = "DLF Westend Heights3",
                        placeId = "",
                        address = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = true,
                        type = PlaceType.CHARGER
                    ),
                )
            ),
            onEventSent = {
            }
        )
    }
