package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.runtime.Composable
import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripCTAType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState

// Sample content for previewing the trip info banners.
@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$TripInfoBannerViewKt` {
    /**
     * Each lambda previews one TripState variant in its own banner view. NoGridNeeded carries only
     * tripUpdate, because a trip with enough charge needs no action.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            TripPossibleView(
                TripState.NoGridNeeded(
                    tripUpdate = "You have enough charge for the trip",
                ),
            )
        }
    /**
     * NotFeasible supplies the description and call-to-action text. onRequestChargerInstallation
     * is a no-op, so tapping does nothing in the preview.
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            TripNotPossibleView(
                tripState =
                    TripState.NotFeasible(
                        tripUpdate = "Trip not possible with chosen charger",
                        actionDescription = "Need 20% additional charge",
                        actionCallToAction = "Request charger installation along route",
                        requestedInstallTypeCTA = TripCTAType.INSTALL_CHARGER_ON_ROUTE,
                    ),
                onRequestChargerInstallation = { },
            )
        }
    /**
     * Risky has only an update line and a description, and its view takes no callback.
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            TripTooRiskyView(
                tripState =
                    TripState.Risky(
                        tripUpdate = "Trip too risky",
                        actionDescription = "You will be left with very low charge on your scooter",
                    ),
            )
        }
    /**
     * AdditionalGridNeeded previews one suggested charger. The empty chargerId and 0.0 coordinates
     * are enough because nothing is looked up or drawn on a map. Both action callbacks are no-ops.
     */
    internal val lambda_4: @Composable () -> Unit =
        @Composable {
            NeedAdditionalChargeView(
                tripState =
                    TripState.AdditionalGridNeeded(
                        tripUpdate = "Need 20% additional charge",
                        actionCallToAction = "1 Charging stop added",
                        chargerData =
                            ChargerData(
                                chargerId = "",
                                chargerName = "Ather Charger",
                                chargeDuration = "15min",
                                chargerLat = 0.0,
                                chargerLng = 0.0,
                                newBatteryPercentAfterCharging = 50.0,
                            ),
                        reachTime = "200 mins",
                    ),
                onAddMoreChargingStops = { },
                onCheckWithBattery = {},
            )
        }
}
