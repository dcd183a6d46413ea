/*
 * Draws one destination stop of a trip plan as a full-width row, built entirely from a single
 * TripInfoForRide. A ConstraintLayout places an optional charge badge on the left, then a 32dp
 * spacer column holding the stop icon and the divider above it, then the title with an optional
 * description below. The spacer is the shared anchor: the icon centres in it, the divider centres
 * on the icon, and both text lines start at its end. The preview at the bottom renders one sample
 * stop inside AppTheme.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables.tripstopviews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherImage
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun TripStopDestinationView(tripInfoForRide: TripInfoForRide) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val (socView, tripStopIcon, routeText, spacer, divider, descText) = createRefs()

        // The badge is hidden only when the charger type is Preferred and soc is exactly 0.
        // Preferred with soc 20, or Suggested with soc 0, still shows it.
        if (!(tripInfoForRide.chargerType == ChargerType.Preferred && tripInfoForRide.soc == 0))
            TripSocView(
                modifier = Modifier.constrainAs(socView) {
                    top.linkTo(parent.top, 4.dp)
                    start.linkTo(parent.start)
                },
                soc = tripInfoForRide.soc
            )

        // Runs from the top of the row down to the top of the icon, with its start and end tied to
        // the icon's, so the line ends at the icon.
        VerticalDivider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(parent.top)
                bottom.linkTo(tripStopIcon.top)
                start.linkTo(tripStopIcon.start)
                end.linkTo(tripStopIcon.end)
                height = Dimension.fillToConstraints
            },
            color = AtherColorTokens.Surface.Default.primaryDark
        )

        // The spacer has no vertical links; it only fixes a 32dp horizontal slot between the badge
        // and the title, with an xSmall gap on each side.
        Spacer(
            modifier = Modifier
                .width(32.dp)
                .constrainAs(spacer) {
                    start.linkTo(socView.end, AtherSpacing.xSmall)
                    end.linkTo(routeText.start, AtherSpacing.xSmall)
                })

        // Charger stops get the grid variant of the destination icon.
        val icon =  if (tripInfoForRide.isCharger)  R.drawable.ic_trip_stop_grid_destination else R.drawable.ic_trip_stop_destination
        AtherImage(icon,
            modifier = Modifier.constrainAs(tripStopIcon) {
                top.linkTo(routeText.top)
                bottom.linkTo(parent.bottom)
                // Equal xSmall insets on both sides centre the icon within the spacer.
                start.linkTo(spacer.start, AtherSpacing.xSmall)
                end.linkTo(spacer.end, AtherSpacing.xSmall)
            })

        // Titles longer than 34 characters are cut. A 40-character title becomes its first 34
        // characters plus "...", 37 characters in all. A title of exactly 34 characters stays
        // whole.
        val displayText = if (tripInfoForRide.title.length > 34) tripInfoForRide.title.take(34) + "..." else tripInfoForRide.title
        Text(
            displayText, modifier = Modifier.constrainAs(routeText) {
                // The row wraps its content, so these 12dp and 7dp margins around the title set
                // most of its height.
                top.linkTo(parent.top, 12.dp)
                bottom.linkTo(parent.bottom, 7.dp)
                start.linkTo(spacer.end, AtherSpacing.xSmall)
            },
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline2Reg
        )
        tripInfoForRide.run {
            // Blank descriptions, including whitespace-only ones, add no second line.
            if (desc.isNotBlank()) {
                val descString = tripInfoForRide.desc
                Text(
                    descString, modifier = Modifier.constrainAs(descText) {
                        top.linkTo(routeText.bottom, AtherSpacing.xSmall)
                        start.linkTo(spacer.end, AtherSpacing.xSmall)
                    },
                    color = AtherColorTokens.Text.success,
                    style = AtherTypography.headline2Med
                )
            }
        }
    }
}

@Composable
@Preview(backgroundColor = 0xFF101010, showBackground = true)
private fun RouteDetailPreview() {
    // Suggested with soc 50 shows the badge, and the empty desc leaves out the description line.
    AppTheme {
        TripStopDestinationView(
            TripInfoForRide(
                title = "Sample Lane, Example Town",
                desc = "",
                lat = 0.0,
                lng = 0.0,
                chargerType = ChargerType.Suggested,
                soc = 50
            )
        )
    }
}
