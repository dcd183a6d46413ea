package com.obbetia.ridestories.ui.rideDetails.composables

import androidx.compose.runtime.Composable
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.ridestories.ui.model.RideComposition

/**
 * Holds one fixed composable lambda that renders RideCompositionCard with seven mode entries. Each
 * distance equals percentage / 10 km of a 10 km base, so 67.0 gives "6.7 km". The percentages are
 * not shares of one total: they add up to 417, so the card gets values that do not sum to 100. Two
 * entries share color "02ED85", and colors are six hex digits with no leading '#'.
 */
internal object ComposableSingletonsRideCompositionCard {
    @Suppress("ktlint:standard:function-naming")
    val `lambda-1`: @Composable () -> Unit =
        {
            RideCompositionCard(
                compList =
                    listOf(
                        RideComposition(
                            percentage = 100.0,
                            distance = "10 km",
                            mode =
                                ModeDetails(
                                    name = "E",
                                    description = "Eco",
                                    color = "02ED85",
                                    trackName = "",
                                ),
                        ),
                        RideComposition(
                            percentage = 80.0,
                            distance = "8 km",
                            mode =
                                ModeDetails(
                                    name = "SE",
                                    description = "SmartEco",
                                    color = "02ED85",
                                    trackName = "",
                                ),
                        ),
                        RideComposition(
                            percentage = 30.0,
                            distance = "3 km",
                            mode =
                                ModeDetails(
                                    name = "R",
                                    description = "Ride",
                                    color = "01C4E9",
                                    trackName = "",
                                ),
                        ),
                        RideComposition(
                            percentage = 60.0,
                            distance = "6 km",
                            mode =
                                ModeDetails(
                                    name = "S",
                                    description = "Sport",
                                    color = "FFA101",
                                    trackName = "",
                                ),
                        ),
                        RideComposition(
                            percentage = 30.0,
                            distance = "3 km",
                            mode =
                                ModeDetails(
                                    name = "W",
                                    description = "Warp",
                                    color = "FFE500",
                                    trackName = "",
                                ),
                        ),
                        RideComposition(
                            percentage = 100.0,
                            distance = "10 km",
                            mode =
                                ModeDetails(
                                    name = "W+",
                                    description = "Warp+",
                                    color = "826AF3",
                                    trackName = "",
                                ),
                        ),
                        RideComposition(
                            percentage = 67.0,
                            distance = "6.7 km",
                            mode =
                                ModeDetails(
                                    name = "Z",
                                    description = "Zip",
                                    color = "ADCEFF",
                                    trackName = "",
                                ),
                        ),
                    ),
            )
        }
}
