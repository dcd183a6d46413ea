/*
 * Renders the ride details screen from a RideDetailsContract.State: an error card, a shimmer
 * loading skeleton, or the full ride content. The content sits in one LazyColumn item. It shows
 * either a map card with the ride polyline or a plain start/end location view, then metrics,
 * optional badges, riding style and ride composition. The composables keep no state of their own
 * and report taps only as RideDetailsContract.Event values through onEvent. So the efficiency
 * bottom sheet opens and closes only when the caller changes state.showEfficiencyBottomSheet.
 */
package com.obbetia.ridestories.ui.rideDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.ShimmerSkeletonDarkView
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.maps.AtherMap
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.composable.BadgeDetailView
import com.obbetia.ridestories.ui.composable.LocationRideView
import com.obbetia.ridestories.ui.composable.RideDetailsMetricView
import com.obbetia.ridestories.ui.composable.RideStatsHeading
import com.obbetia.ridestories.ui.rideDetails.composables.PolylineWithLocationCard
import com.obbetia.ridestories.ui.rideDetails.composables.RideCompositionCard
import com.obbetia.ridestories.ui.rideDetails.composables.RidingStyleBottomSheetView
import com.obbetia.ridestories.ui.rideDetails.composables.RidingStyleCard
import com.obbetia.ridestories.utils.hasPolylineData

/**
 * The body has two independent parts: the error-or-content branch, then the bottom sheet check.
 * The sheet can therefore appear over the error card as well as over the content.
 */
@Composable
fun RideDetailsView(
    modifier: Modifier,
    state: RideDetailsContract.State,
    onEvent: (RideDetailsContract.Event) -> Unit,
    map: AtherMap?
) {
    // showErrorView is checked before isLoading, so an error state hides the loading skeleton even
    // while isLoading is true.
    when (state.showErrorView) {
        true -> RideErrorViewCard(modifier = modifier)
        else -> {
            // Everything is placed in a single item, so the whole screen scrolls as one block and
            // the list does no lazy splitting between sections.
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .background(AtherColorTokens.Surface.Default.primaryDark)
                    .padding(AtherSpacing.medium)
            ) {
                item {
                    when (state.isLoading) {
                        true -> RideDetailsLoadingView()
                        else -> {
                            // Both conditions must hold for the map card. With polyline data but a
                            // null map, the plain location view is used instead.
                            when (state.polylineDetails.hasPolylineData() && map != null) {
                                true -> {
                                    // When basicScooterInfo is null in this branch, the map slot
                                    // stays empty and does not fall back to LocationRideView.
                                    state.basicScooterInfo?.let {
                                        PolylineWithLocationCard(
                                            pair = state.rideTripDetails,
                                            polylineDetails = state.polylineDetails!!,
                                            scooter = it,
                                            atherMap = map
                                        )
                                    }
                                }

                                else -> {
                                    // rideTripDetails is a pair whose first element is the ride
                                    // start and second the ride end. Each supplies a location and
                                    // a time. When it is null, no location section is drawn.
                                    state.rideTripDetails?.let {
                                        LocationRideView(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(
                                                    AtherColorTokens.Surface.Default.primaryAccentDark,
                                                    AtherRadius.medium
                                                )
                                                .padding(vertical = AtherSpacing.xLarge),
                                            startLocation = it.first.location,
                                            startTime = it.first.time,
                                            endLocation = it.second.location,
                                            endTime = it.second.time
                                        )
                                    }
                                }
                            }
                            VerticalSpacer(height = AtherSpacing.small)
                            // rideMetricDetails is passed as is, and it may be null, as the safe
                            // calls below show.
                            RideDetailsMetricView(details = state.rideMetricDetails)
                            // The badges heading and view appear whenever achievementList is
                            // non-null, even when that list holds no entries.
                            state.achievementList?.let {
                                VerticalSpacer(height = AtherSpacing.xxLarge)
                                RideStatsHeading(
                                    heading = stringResource(id = R.string.badges_earned),
                                    modifier = Modifier.padding(bottom = AtherSpacing.medium)
                                )
                                BadgeDetailView(tripTagsData = state.achievementList)
                            }
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                RideStatsHeading(
                                    heading = stringResource(id = R.string.riding_style),
                                    modifier = Modifier.padding(
                                        top = AtherSpacing.xHuge,
                                        bottom = AtherSpacing.medium
                                    )
                                )
                                // Each value is read with a safe call, so all four are null when
                                // rideMetricDetails is null, and RidingStyleCard then receives
                                // nulls.
                                val efficiency = state.rideMetricDetails?.efficiency
                                val accelerationPct = state.rideMetricDetails?.accelerationPct
                                val brakingPct = state.rideMetricDetails?.brakingPct
                                val coastingPct = state.rideMetricDetails?.coastingPct
                                // Tapping the info icon only emits InfoClicked. Whether the sheet
                                // opens depends on the state holder setting
                                // showEfficiencyBottomSheet in response.
                                RidingStyleCard(
                                    efficiency = efficiency,
                                    acceleration = accelerationPct,
                                    braking = brakingPct,
                                    coasting = coastingPct,
                                    onInfoClick = {
                                        onEvent(RideDetailsContract.Event.InfoClicked)
                                    },
                                )

                                // Unlike the badge section, this one is skipped for both a null
                                // list and an empty list, so no heading appears without cards
                                // under it.
                                state.rideComposition
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let {
                                        RideStatsHeading(
                                            heading = stringResource(id = R.string.ride_composition_mode),
                                            modifier = Modifier.padding(
                                                top = AtherSpacing.xLarge,
                                                bottom = AtherSpacing.medium
                                            )
                                        )
                                        RideCompositionCard(
                                            compositionList = it
                                        )
                                    }
                            }
                        }
                    }

                }
            }
        }
    }

    // Any value other than false shows the sheet.
    when (state.showEfficiencyBottomSheet) {
        false -> Unit
        else -> {
            // skipPartiallyExpanded is true, so the sheet opens fully expanded with no half-height
            // step. A swipe or outside tap and the "got it" button send the same
            // BottomSheetDismissClicked event. The sheet stays visible until the caller sets
            // showEfficiencyBottomSheet to false.
            AtherModalBottomSheet(
                onDismissRequest = {
                    onEvent(RideDetailsContract.Event.BottomSheetDismissClicked)
                },
                state = rememberModalBottomSheetState(true),
            ) {
                RidingStyleBottomSheetView(
                    onGotItClick = {
                        onEvent(RideDetailsContract.Event.BottomSheetDismissClicked)
                    }
                )
            }
        }
    }
}

/**
 * Fills the available space with the screen background, then stacks an illustration above a
 * localized error message. Both are centered horizontally and aligned to the top.
 */
@Composable
fun RideErrorViewCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AtherColorTokens.Surface.Default.primaryDark),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration comes from the design system's resources, while the message text comes
        // from this module's strings.
        Image(
            painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_something_went_wrong),
            contentDescription = "no recent ride data",
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer(height = AtherSpacing.small)
        Text(
            text = stringResource(id = R.string.something_went_wrong),
            style = AtherTypography.headline2Reg,
            color = AtherColorTokens.Text.primaryOnDark
        )
    }
}

/**
 * Draws shimmer placeholders whose stacked heights roughly follow the loaded layout. Blocks are
 * separated by medium spacing, and their heights are fixed dp values: 200, 80, a row of two 160
 * blocks, 210, then 150.
 */
@Composable
fun RideDetailsLoadingView() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerSkeletonDarkView(modifier = Modifier.height(200.dp))
        ShimmerSkeletonDarkView(modifier = Modifier.height(80.dp))
        // The row holds two placeholders side by side with an xSmall gap between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
            verticalAlignment = Alignment.Top
        ) {
            // Each placeholder has weight 1f, so the pair splits the row width equally once the
            // gap is subtracted.
            ShimmerSkeletonDarkView(modifier = Modifier.height(160.dp).weight(1f))
            ShimmerSkeletonDarkView(modifier = Modifier.height(160.dp).weight(1f))
        }
        ShimmerSkeletonDarkView(modifier = Modifier.height(210.dp))
        ShimmerSkeletonDarkView(modifier = Modifier.height(150.dp))
    }
}
