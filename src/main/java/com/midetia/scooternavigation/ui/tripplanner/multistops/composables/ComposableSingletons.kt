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
 * with only tripRoutes and locations replaced. The coordinates are all zero and the ids empty, so
 * nothing here depends on real positions or lookups. The onEvent handler is empty, so interactions
 * in this composable change no state. The trip has five ride entries against totalStops = 3, and a
 * NotFeasible state whose call to action is INSTALL_CHARGER_ON_ROUTE, which exercises the
 * infeasible-route layout. Several stops repeat the same name, address and distance on purpose,
 * with only battery percentage varying (87, 12, 37, 12, 36), so the list shows rising and falling
 * charge between stops. The locations list mixes HOME, WORK and CHARGER markers, some saved and
 * some not, to cover each marker style. Routes is empty, so no polyline data is drawn.
 */
@Suppress("ktlint")
internal val lambda1: @Composable () -> Unit =
    {
        MultiStopTripDetailView(
            modifier = Modifier,
            state = TripPlannerContract.State.initialState.copy(
                tripRoutes = listOf(
                    TripData(
                        destination = "IBC knowledge park NG Palya",
                        totalStops = 3,
                        totalTime = "1hr",
                        totalDistance = "1.9 Km",
                        routeId = 0,
                        batteryUsage = 67.9,
                        feasibilityState = TripState.NotFeasible(
                            "Trip not possible with chosen charger",
                            "Need 20% additional charge",
                            "Request charger installation along route",
                            TripCTAType.INSTALL_CHARGER_ON_ROUTE
                        ), tripInfoForRide = listOf(
                            TripInfoForRide(
                                locationName = "Scooter\u2019s location",
                                latitude = 0.0,
                                longitude = 0.0,
                                batteryPercentage = 87
                            ),
                            TripInfoForRide(
                                locationName = "Ather Space Indiranagar",
                                address = "Charge for 15min upto 51%",
                                distance = "2.5 Km",
                                latitude = 0.0,
                                longitude = 0.0,
                                batteryPercentage = 12
                            ),
                            TripInfoForRide(
                                locationName = "Ather Space Indiranagar",
                                address = "Charge for 15min upto 51%",
                                distance = "2.5 Km",
                                latitude = 0.0,
                                longitude = 0.0,
                                batteryPercentage = 37
                            ),
                            TripInfoForRide(
                                locationName = "Ather Space Indiranagar",
                                address = "Charge for 15min upto 51%",
                                distance = "2.5 Km",
                                latitude = 0.0,
                                longitude = 0.0,
                                batteryPercentage = 12
                            ),
                            TripInfoForRide(
                                locationName = "IBC knowledge park NG Palya",
                                distance = "2 Km",
                                latitude = 0.0,
                                longitude = 0.0,
                                batteryPercentage = 36
                            ),
                        ),
                        routes = emptyList(),
                    ),
                ),
                locations = listOf(
                    //SourceMarker
                    Place(
                        id = "",
                        name = "DLF Westend Heights1",
                        placeId = "",
                        marker = PlaceType.HOME,
                        location = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = true,
                        category = "",
                    ),
                    //DestinationMarker
                    Place(
                        id = "",
                        name = "DLF Westend Heights1",
                        placeId = "",
                        location = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = false,
                        category = "",
                        marker = PlaceType.WORK
                    ),
                    //Charging Location Marker
                    Place(
                        id = "",
                        name = "DLF Westend Heights1",
                        placeId = "",
                        location = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = true,
                        category = "",
                        marker = PlaceType.CHARGER
                    ),
                    Place(
                        id = "",
                        name = "DLF Westend Heights2",
                        placeId = "",
                        location = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = false,
                        category = "",
                        marker = PlaceType.WORK
                    ),
                    //Charging Location Marker
                    Place(
                        id = "",
                        name = "DLF Westend Heights3",
                        placeId = "",
                        location = "Indiranagar, Bengaluru",
                        latLng = LatLng(0.0, 0.0),
                        isSaved = true,
                        category = "",
                        marker = PlaceType.CHARGER
                    ),
                )
            ),
            onEvent = {
            }
        )
    }
