/*
 * Keeps a ready-made composable lambda that draws RideCompositionCard from a fixed list of seven
 * ride compositions, so a caller can show the card without building any data. Each entry pairs a
 * percentage, a distance string and a ModeDetails with an id, a display name and a colour value.
 * The lambda takes no parameters, so each call builds and passes the same list.
 */
package com.obbetia.ridestories.ui.rideDetails.composables

import androidx.compose.runtime.Composable
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.ridestories.ui.model.RideComposition

/**
 * The lambda is held in a val, so it is created once when the object is first used, and every
 * later read returns that same function instance.
 */
internal object RideCompositionCardLambdas {
    /**
     * The suppression covers a composable held in a lowerCamelCase property. In the data, each
     * distance is 0.1 km per percentage point: 67.0 gives "6.7 km" and 100.0 gives "10 km". Eco
     * and SmartEco share one colorInfo value. The card receives the entries in the order E, SE, R,
     * S, W, W+, Z.
     */
    @Suppress("ktlint:standard:function-naming")
    val sevenModeCard: @Composable () -> Unit =
        {
            RideCompositionCard(
                compositionList =
                    listOf(
                        RideComposition(
                            rideModePercentage = 100.0,
                            rideModeDistance = "10 km",
                            mode =
                                ModeDetails(
                                    modeId = "E",
                                    displayName = "Eco",
                                    colorInfo = "02ED85",
                                ),
                        ),
                        RideComposition(
                            rideModePercentage = 80.0,
                            rideModeDistance = "8 km",
                            mode =
                                ModeDetails(
                                    modeId = "SE",
                                    displayName = "SmartEco",
                                    colorInfo = "02ED85",
                                ),
                        ),
                        RideComposition(
                            rideModePercentage = 30.0,
                            rideModeDistance = "3 km",
                            mode =
                                ModeDetails(
                                    modeId = "R",
                                    displayName = "Ride",
                                    colorInfo = "01C4E9",
                                ),
                        ),
                        RideComposition(
                            rideModePercentage = 60.0,
                            rideModeDistance = "6 km",
                            mode =
                                ModeDetails(
                                    modeId = "S",
                                    displayName = "Sport",
                                    colorInfo = "FFA101",
                                ),
                        ),
                        RideComposition(
                            rideModePercentage = 30.0,
                            rideModeDistance = "3 km",
                            mode =
                                ModeDetails(
                                    modeId = "W",
                                    displayName = "Warp",
                                    colorInfo = "FFE500",
                                ),
                        ),
                        RideComposition(
                            rideModePercentage = 100.0,
                            rideModeDistance = "10 km",
                            mode =
                                ModeDetails(
                                    modeId = "W+",
                                    displayName = "Warp+",
                                    colorInfo = "826AF3",
                                ),
                        ),
                        RideComposition(
                            rideModePercentage = 67.0,
                            rideModeDistance = "6.7 km",
                            mode =
                                ModeDetails(
                                    modeId = "Z",
                                    displayName = "Zip",
                                    colorInfo = "ADCEFF",
                                ),
                        ),
                    ),
            )
        }
}
