package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.runtime.Composable
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripCTAType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripPlannerResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.navigation.models.LocationType

// Sample content for previewing AddStopView.
@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$AddStopViewKt` {
    /**
     * A fixed preview lambda held once in this object, so the same instance is reused on every
     * recomposition instead of a new one being made each time.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            // Index 0 with stopSequence 0 previews the first stop. The callbacks are no-ops, so
            // double-clicks and events do nothing here.
            AddStopView(
                index = 0,
                data =
                    TripData(
                        destination = "IBC knowledge park NG Palya",
                        numberOfStops = 3,
                        duration = "1hr",
                        distance = "1.9 Km",
                        stopSequence = 0,
                        currentBatteryPercentage = 67.90,
                        tripState =
                            TripState.NotFeasible(
                                tripUpdate = "Trip not possible with chosen charger",
                                actionDescription = "Need 20% additional charge",
                                actionCallToAction = "Request charger installation along route",
                                requestedInstallTypeCTA = TripCTAType.INSTALL_CHARGER_ON_ROUTE,
                            ),
                        tripInfoForRides =
                            listOf(
                                TripInfoForRide(
                                    place = "Scooter’s location",
                                    lat = 0.0,
                                    lng = 0.0,
                                    batteryPercentage = 87,
                                ),
                                TripInfoForRide(
                                    place = "Ather Space Indiranagar",
                                    chargerType = "Charge for 15min upto 51%",
                                    distance = "2.5 Km",
                                    lat = 0.0,
                                    lng = 0.0,
                                    batteryPercentage = 12,
                                ),
                                TripInfoForRide(
                                    place = "Ather Space Indiranagar",
                                    chargerType = "Charge for 15min upto 51%",
                                    distance = "2.5 Km",
                                    lat = 0.0,
                                    lng = 0.0,
                                    batteryPercentage = 37,
                                ),
                                TripInfoForRide(
                                    place = "Ather Space Indiranagar",
                                    chargerType = "Charge for 15min upto 51%",
                                    distance = "2.5 Km",
                                    lat = 0.0,
                                    lng = 0.0,
                                    batteryPercentage = 12,
                                ),
                                TripInfoForRide(
                                    place = "IBC knowledge park NG Palya",
                                    distance = "2 Km",
                                    lat = 0.0,
                                    lng = 0.0,
                                    batteryPercentage = 36,
                                ),
                            ),
                        routes = emptyList<TripPlannerResponse.RouteInfo>(),
                    ),
                locationType = LocationType.CACHED,
                onDoubleClick = {},
                onEvent = {},
            )
        }
}
