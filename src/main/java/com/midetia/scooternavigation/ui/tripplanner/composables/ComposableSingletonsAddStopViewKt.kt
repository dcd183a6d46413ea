/*
 * Holds one composable lambda that draws AddStopView with fixed sample trip data, so the view can
 * be shown without real trip planner results. The sample trip is in the NotFeasible state with an
 * install-charger call to action. Its five ride entries start at the scooter's location and end at
 * the trip title's place, with three entries between them, which matches stopsCount = 3. routeInfo
 * is empty, and locationType is CACHED.
 */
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
     * The TripData and its list are built inside the lambda body, so a new copy is made each time
     * the lambda runs rather than once for the object. Every entry has lat and lng of 0.0, so any
     * position drawn from them falls on one point. The soc values differ from entry to entry (87,
     * 12, 37, 12, 36), and totalSocForTrip is 67.90. The first and last entries have no desc, and
     * the first also has no distance, so the preview shows how the view handles those fields being
     * left out.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            // Page 0 previews the first trip option. The callbacks are no-ops, so placement and
            // events do nothing here.
            AddStopView(
                currentPage = 0,
                tripData =
                    TripData(
                        title = "IBC knowledge park NG Palya",
                        stopsCount = 3,
                        duration = "1hr",
                        distance = "1.9 Km",
                        totalSocForTrip = 67.90,
                        tripState =
                            TripState.NotFeasible(
                                mTitle = "Trip not possible with chosen charger",
                                mDesc = "Need 20% additional charge",
                                mCta = "Request charger installation along route",
                                mCtaType = TripCTAType.INSTALL_CHARGER_ON_ROUTE,
                            ),
                        tripInfoForRide =
                            listOf(
                                TripInfoForRide(
                                    title = "Scooter’s location",
                                    lat = 0.0,
                                    lng = 0.0,
                                    soc = 87,
                                ),
                                TripInfoForRide(
                                    title = "Ather Space Indiranagar",
                                    desc = "Charge for 15min upto 51%",
                                    distance = "2.5 Km",
                                    lat = 0.0,
                                    lng = 0.0,
                                    soc = 12,
                                ),
                                TripInfoForRide(
                                    title = "Ather Space Indiranagar",
                                    desc = "Charge for 15min upto 51%",
                                    distance = "2.5 Km",
                                    lat = 0.0,
                                    lng = 0.0,
                                    soc = 37,
                                ),
                                TripInfoForRide(
                                    title = "Ather Space Indiranagar",
                                    desc = "Charge for 15min upto 51%",
                                    distance = "2.5 Km",
                                    lat = 0.0,
                                    lng = 0.0,
                                    soc = 12,
                                ),
                                TripInfoForRide(
                                    title = "IBC knowledge park NG Palya",
                                    distance = "2 Km",
                                    lat = 0.0,
                                    lng = 0.0,
                                    soc = 36,
                                ),
                            ),
                        routeInfo = emptyList<TripPlannerResponse.RouteInfo>(),
                    ),
                locationType = LocationType.CACHED,
                onPlaced = {},
                event = {},
            )
        }
}
