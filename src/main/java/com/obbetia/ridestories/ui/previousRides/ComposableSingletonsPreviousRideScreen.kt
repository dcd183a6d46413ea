/*
 * Keeps fixed composable lambdas for the previous rides screen as reusable values. One is a lazy
 * list item that shows a shimmer placeholder. Three simply wrap the loading view, the incognito
 * info card and the no-ride card. The rest call RideCard with hardcoded RideData, a Boolean flag
 * and an empty callback, so the cards show sample content and do nothing when clicked.
 */
package com.obbetia.ridestories.ui.previousRides

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.ShimmerSkeletonDarkView
import com.obbetia.ridestories.ui.model.RideData

// Shared composable content for the previous rides screen: loading placeholders, info cards and sample ride cards.
internal object `ComposableSingletons$PreviousRideScreenKt` {

    /**
     * Runs as content for each lazy list item. It ignores the Int index it receives, so every
     * placeholder is the same 200dp dark shimmer block.
     */
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
        ShimmerSkeletonDarkView(
            modifier = Modifier.height(200.dp),
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        PreviousRidesLoading()
    }

    internal val lambda_3: @Composable () -> Unit = {
        IncognitoInfoCard()
    }

    /**
     * Sample with every text field of RideData filled in, passing false as the flag.
     */
    internal val lambda_4: @Composable () -> Unit = {
        RideCard(
            RideData(
                rideTime = "12 min",
                rideDistance = "06 km",
                rideDateTime = "10th June, 3:12am",
                startLocation = "Bale-wadi High Street (Office)",
                startTime = "1:20 PM",
                endLocation = "Sundbarg, Pune (Home)",
                endTime = "2:00 PM",
            ),
            false,
            {},
        )
    }

    /**
     * Same arguments as lambda_4, so it draws an identical card as a separate value.
     */
    internal val lambda_5: @Composable () -> Unit = {
        RideCard(
            RideData(
                rideTime = "12 min",
                rideDistance = "06 km",
                rideDateTime = "10th June, 3:12am",
                startLocation = "Bale-wadi High Street (Office)",
                startTime = "1:20 PM",
                endLocation = "Sundbarg, Pune (Home)",
                endTime = "2:00 PM",
            ),
            false,
            {},
        )
    }

    /**
     * Leaves out rideTime, so RideData's default applies, passes rideId as null and sets the flag
     * to true.
     */
    internal val lambda_6: @Composable () -> Unit = {
        RideCard(
            RideData(
                rideDistance = "06 km",
                rideDateTime = "11th June, 3:12am",
                startLocation = "Bale-wadi High Street 2 (Office)",
                startTime = "1:10 PM",
                endLocation = "Sundbarg, Pune (Home)",
                endTime = "2:30 PM",
                rideId = null,
            ),
            true,
            {},
        )
    }

    /**
     * Matches lambda_4 except for a shorter end location and a true flag.
     */
    internal val lambda_7: @Composable () -> Unit = {
        RideCard(
            RideData(
                rideTime = "12 min",
                rideDistance = "06 km",
                rideDateTime = "10th June, 3:12am",
                startLocation = "Bale-wadi High Street (Office)",
                startTime = "1:20 PM",
                endLocation = "Sundbarg, (Home)",
                endTime = "2:00 PM",
            ),
            true,
            {},
        )
    }

    /**
     * Calls RideCard with a null start location and an empty end location.
     */
    internal val lambda_8: @Composable () -> Unit = {
        RideCard(
            RideData(
                rideTime = "12 min",
                rideDistance = "06 km",
                rideDateTime = "10th June, 3:12am",
                startLocation = null,
                startTime = "1:20 PM",
                endLocation = "",
                endTime = "2:00 PM",
            ),
            true,
            {},
        )
    }

    internal val lambda_9: @Composable () -> Unit = {
        NoAnyRecentRideCard()
    }
}
