/*
 * Draws one stop of a planned ride as a row inside a ConstraintLayout: a battery badge on the
 * left, a vertical line through a tag bubble, the stop title with an optional description, and the
 * leg distance under the bubble. Each piece gets a reference from createRefs, and the pieces
 * anchor to one another rather than to fixed positions. The title's top, 12dp below the parent,
 * sets the height of the badge and the bubble. The divider runs down to the distance label, so
 * moving the label also changes the line's length.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables.tripstopviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.common.AtherImage
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Represents a single Trip Stop Point within a planned route.
 * Displays location details, charging/Preferred charger indicators, and distance between stops.
 *
 * @param tripInfoForRide A data model containing information about the waypoint
 */
@Composable
fun TripStopPointsView(tripInfoForRide: TripInfoForRide) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
    ) {
        // All seven references are always created, but routeDesc is only given a composable when
        // the description is not blank.
        val (socView, tripStopIcon, routeText, spacer, divider, routeDesc, legDistanceText) = createRefs()
        // A Preferred charger with soc exactly 0 gets an empty box of the badge's size, so the
        // spacer that starts at socView's end keeps its place. Any other stop, such as a Suggested
        // charger with soc 80, shows TripSocView with 80.
        if (tripInfoForRide.chargerType == ChargerType.Preferred && tripInfoForRide.soc == 0) {
            Box(modifier =
            Modifier
                .size(AtherSpacing.XHuge)
                .constrainAs(socView) {
                    start.linkTo(parent.start)
                    top.linkTo(routeText.top, margin = 4.dp)
                    // Only charger stops also pin the badge's bottom to the description's bottom,
                    // which places it between the title top (+4dp) and the end of the description.
                    if (tripInfoForRide.isCharger) {
                        bottom.linkTo(routeDesc.bottom)
                    }
                }
            )
        } else {
            TripSocView(
                modifier = Modifier
                    .constrainAs(socView) {
                        start.linkTo(parent.start)
                        top.linkTo(routeText.top, margin = 4.dp)
                        if (tripInfoForRide.isCharger) {
                            bottom.linkTo(routeDesc.bottom)
                        }
                    },
                soc = tripInfoForRide.soc
            )        }

        // Linking both start and end to the stop icon centres the line on the bubble's column.
        // Dimension.fillToConstraints stretches it from the parent top to the top of the distance
        // label.
        VerticalDivider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(parent.top)
                start.linkTo(tripStopIcon.start)
                bottom.linkTo(legDistanceText.top)
                end.linkTo(tripStopIcon.end)
                height = Dimension.fillToConstraints
            },
            color = AtherColorTokens.Surface.Default.primaryDark
        )

        // The fixed 32dp spacer defines the column between the badge and the title that the bubble
        // and distance label are centred in.
        Spacer(
            modifier = Modifier
                .width(32.dp)
                .constrainAs(spacer) {
                    start.linkTo(socView.end, margin = AtherSpacing.XSmall)
                    end.linkTo(routeText.start, margin = AtherSpacing.XSmall)
                },
        )

        Box(
            modifier = Modifier
                .width(24.dp)
                .border(
                    border = BorderStroke(1.dp, AtherColorTokens.Surface.Default.primaryDark),
                    shape = CircleShape
                )
                .background(
                    AtherColorTokens.Surface.Default.primaryLight,
                    if (tripInfoForRide.isCharger) AtherRadius.Full else AtherRadius.Medium
                )
                .constrainAs(tripStopIcon) {
                    top.linkTo(routeText.top)
                    start.linkTo(spacer.start, margin = AtherSpacing.XSmall)
                    end.linkTo(spacer.end, margin = AtherSpacing.XSmall)
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(AtherSpacing.XxSmall),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null tag falls back to showing "A".
                Text(
                    text = tripInfoForRide.tag ?: "A",
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.body3Reg
                )
                // Charger stops add the charge icon below the tag, which makes the bubble taller
                // than for plain stops.
                if (tripInfoForRide.isCharger) {
                    VerticalSpacer(height = AtherSpacing.XxSmall)
                    AtherImage(com.obbetia.designsystem.R.drawable.charge)
                }
            }
        }

        Text(
            text = tripInfoForRide.distance,
            modifier = Modifier
                .background(AtherColorTokens.Surface.Default.primaryLight)
                .padding(4.dp)
                .constrainAs(legDistanceText) {
                    start.linkTo(tripStopIcon.start)
                    // The label sits 12dp below the bubble on the same column. Because the divider
                    // ends at the label's top and the label has an opaque background, the line
                    // appears to end at the distance.
                    top.linkTo(tripStopIcon.bottom, margin = 12.dp)
                    end.linkTo(tripStopIcon.end)
                    height = Dimension.preferredWrapContent
                }, maxLines = 1,
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.caption1Reg
        )

        Text(
            text = tripInfoForRide.title.let {
                // Titles over 34 characters are cut to their first 34 plus "...". For example, a
                // 40-character title shows as 37 characters, and a 34-character title is left
                // whole.
                if (it.length > 34) {
                    it.take(34) + "..."
                } else {
                    it
                }
            },
            modifier = Modifier
                .constrainAs(routeText) {
                    // This 12dp offset from the parent top is the anchor for the vertical
                    // placement of the badge and the bubble.
                    top.linkTo(parent.top, margin = 12.dp)
                    start.linkTo(spacer.end, margin = AtherSpacing.XSmall)
                },
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline2Reg,
        )

        // An empty or whitespace-only description is skipped entirely, so nothing occupies the
        // routeDesc slot.
        if (tripInfoForRide.desc.isNotBlank()) {
            Text(
                text = tripInfoForRide.desc,
                modifier = Modifier
                    .constrainAs(routeDesc) {
                        top.linkTo(routeText.bottom, margin = AtherSpacing.XSmall)
                        start.linkTo(spacer.end, margin = AtherSpacing.XSmall)
                    },
                color = AtherColorTokens.Text.success,
                style = AtherTypography.headline2Med
            )
        }

    }
}

/**
 * Previews a charger stop tagged "A" with soc 80 and a Suggested charger type, so it takes the
 * TripSocView branch and shows the charge icon and description.
 */
@Preview
@Composable
private fun RouteDetailPreview() {
    AppTheme {
        TripStopPointsView(
            tripInfoForRide = TripInfoForRide(
                tag = "A",
                title = "Inorbit Mall",
                desc = "Intercepting Waypoint",
                soc = 80,
                distance = "299 km",
                lat = 0.0,
                lng = 0.0,
                isCharger = true,
                chargerType = ChargerType.Suggested,
            )
        )
    }
}
