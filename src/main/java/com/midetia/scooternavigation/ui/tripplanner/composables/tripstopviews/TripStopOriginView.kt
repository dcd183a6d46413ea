/*
 * Lays out a trip's origin row in a ConstraintLayout, taking every value from one TripInfoForRide.
 * A charge view sits at the left and the origin icon sits beside it. A vertical route line runs
 * down from the icon to a distance label that is centred on it. The title, and a description when
 * there is one, sit to the right of the icon. A preview renders the row with sample data.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables.tripstopviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.common.AtherImage
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun TripStopOriginView(
    tripInfoForRide: TripInfoForRide,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // All refs are created up front so that a constraint can point at an element declared
        // further down, as the charge view does with the title.
        val (
            soc, originIcon, title, routeLine, desc, distance
        ) = createRefs()
        TripSocView(
            modifier = Modifier
                .constrainAs(soc) {
                    start.linkTo(parent.start)
                    // The charge view follows the title's top edge, offset 4 dp down, rather than
                    // the parent's top.
                    top.linkTo(title.top, 4.dp)
                },
            soc = tripInfoForRide.soc
        )
        AtherImage(
            modifier = Modifier
                .height(20.dp)
                .width(32.dp)
                .constrainAs(originIcon) {
                    top.linkTo(parent.top)
                    // The icon starts after the charge view, so a wider charge view pushes the
                    // icon, line, label and texts to the right.
                    start.linkTo(soc.end, AtherSpacing.xSmall)
                },
            resId = com.obbetia.designsystem.R.drawable.ic_trip_stop_origin
        )
        VerticalDivider(
            modifier = Modifier.constrainAs(routeLine) {
                top.linkTo(originIcon.bottom)
                bottom.linkTo(distance.bottom)
                start.linkTo(originIcon.start)
                end.linkTo(originIcon.end)
                // Linking both start and end to the icon centres the line under it.
                // fillToConstraints stretches it from the icon's bottom to the label's bottom. The
                // label is composed after it, so the label's background draws over the line.
                height = Dimension.fillToConstraints
            },
            color = AtherColorTokens.Surface.Default.primaryDark
        )
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .background(AtherColorTokens.Surface.Default.primaryLight)
                .padding(4.dp)
                .constrainAs(distance) {
                    start.linkTo(originIcon.start)
                    end.linkTo(originIcon.end)
                    // The label is centred on the 32 dp icon, so text wider than the icon spills
                    // out evenly on both sides.
                    top.linkTo(originIcon.bottom, 12.dp)
                },
            text = tripInfoForRide.distance,
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.caption1Reg,
            maxLines = 1
        )
        Text(
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(originIcon.end)
                },
            text = tripInfoForRide.title.let {
                // A title of 40 characters becomes its first 34 plus "...", 37 in all. A title of
                // exactly 34 is shown whole.
                if (it.length > 34) {
                    it.substring(0, 34) + "..."
                } else {
                    it
                }
            },
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline2Reg
        )
        // When the description is blank, its ref gets no composable. Nothing else is constrained
        // to it, so the layout is unaffected.
        if (tripInfoForRide.desc.isNotBlank()) {
            Text(
                modifier = Modifier
                    .constrainAs(desc) {
                        top.linkTo(title.bottom, AtherSpacing.xSmall)
                        start.linkTo(originIcon.end)
                    },
                text = tripInfoForRide.desc,
                color = AtherColorTokens.Text.success,
                style = AtherTypography.headline2Med
            )
        }
    }
}

/**
 * The preview is fixed at 360 by 96 dp, with a 34-character-safe title and a non-blank
 * description, so both texts show.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 96)
@Composable
private fun RouteDetailPreview() {
    AppTheme {
        TripStopOriginView(
            tripInfoForRide = TripInfoForRide(
                title = "Destination Name",
                desc = "Near Landmark, 12-1234, New Delhi, Delhi",
                lat = 90.0,
                lng = 90.0,
                soc = 78,
                distance = "17.43 min"
            )
        )
    }
}
