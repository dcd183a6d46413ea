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
     * a title, because a trip with enough charge needs no action.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            TripPossibleView(
                TripState.NoGridNeeded(
                    mTitle = "You have enough charge for the trip",
                ),
            )
        }
    /**
     * NotFeasible supplies the description and call-to-action text. onLinkTextClicked is a no-op,
     * so tapping does nothing in the preview.
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            TripNotPossibleView(
                state =
                    TripState.NotFeasible(
                        mTitle = "Trip not possible with chosen charger",
                        mDesc = "Need 20% additional charge",
                        mCta = "Request charger installation along route",
                        mCtaType = TripCTAType.INSTALL_CHARGER_ON_ROUTE,
                    ),
                onLinkTextClicked = { },
            )
        }
    /**
     * Risky has only an update line and a description, and its view takes no callback.
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            TripTooRiskyView(
                state =
                    TripState.Risky(
                        mTitle = "Trip too risky",
                        mDesc = "You will be left with very low charge on your scooter",
                    ),
            )
        }
    /**
     * AdditionalGridNeeded previews one suggested charger. The empty locationUUID and null
     * coordinates are enough because nothing is looked up or drawn on a map. Both callbacks are
     * no-ops.
     */
    internal val lambda_4: @Composable () -> Unit =
        @Composable {
            NeedAdditionalChargeView(
                state =
                    TripState.AdditionalGridNeeded(
                        mTitle = "Need 20% additional charge",
                        mDesc = "1 Charging stop added",
                        mChargerData =
                            ChargerData(
                                locationUUID = "",
                                name = "Ather Charger",
                                chargeTime = "15min",
                                lat = null,
                                lng = null,
                                soc = 50.0,
                            ),
                        mTotalTimeToCharge = "200 mins",
                    ),
                onRemoveChargeClick = { },
                onExpanded = {},
            )
        }
}
