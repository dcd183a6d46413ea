/*
 * Renders a route summary header. It shows a title, an optional stops line, and a bottom row that
 * pairs duration and distance with an optional best-route chip. The composable is stateless and
 * receives every value already formatted as a string, so it does no unit conversion or formatting
 * of its own. A preview wraps it in the app theme with sample values.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.map.MapChip
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.scooternavigation.R

/**
 * Only the outer column uses the caller's modifier. The inner rows build fresh modifiers, so width
 * or padding passed in affects the whole header and not individual rows.
 */
@Composable
fun PlaceNameDistanceView(
    modifier: Modifier = Modifier,
    title: String,
    stopsCount: Int = 0,
    distance: String,
    duration: String,
    isBestRoute: Boolean,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.title3Med
        )
        // A count of zero, which is the default, or a negative count hides this line. With
        // stopsCount 2, the value 2 is passed as the format argument of the stops_count resource.
        if (stopsCount > 0) {
            Text(
                text = stringResource(R.string.stops_count,stopsCount),
                color = AtherColorTokens.Text.success,
                style = AtherTypography.title3Med
            )
        }

        VerticalSpacer(height = AtherSpacing.XLarge)

        // SpaceBetween pins the duration and distance group to the start and the chip to the end.
        // When isBestRoute is false, the group sits alone at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(AtherSpacing.XSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = duration,
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline1Med
                )
                // The visible separator is the filled circle. The modifier chain sizes the text to
                // XxSmall on both sides and paints a fully rounded secondary background there. The
                // 1.dp padding comes before the size, so it adds a margin outside the circle.
                Text(
                    text = ".",
                    modifier = Modifier
                        .padding(1.dp)
                        .width(AtherSpacing.XxSmall)
                        .height(AtherSpacing.XxSmall)
                        .background(
                            color = AtherColorTokens.Text.secondary,
                            shape = AtherRadius.full
                        ),
                    style = AtherTypography.title3Med,
                )
                Text(
                    text = distance,
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.headline1Med
                )
            }

            // The chip row exists only for the best route, so other routes leave the right side of
            // the metrics row empty.
            if (isBestRoute) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    MapChip(
                        modifier = Modifier,
                        label = "Best route",
                        style = AtherTypography.headline3Med,
                        color = AtherColorTokens.Text.success,
                        backgroundColor = AtherColorTokens.Surface.Default.secondaryAccent,
                        shape = AtherRadius.full
                    )
                }

            }

        }

    }
}

/**
 * The preview uses a stops count of 2 and sets isBestRoute to true, so both optional parts appear
 * in the rendered sample.
 */
@Preview
@Composable
private fun HeaderPreview() {
    AppTheme {
        PlaceNameDistanceView(
            title = "Chikmagalur",
            stopsCount = 2,
            distance = "10Km",
            duration = "10Mins",
            isBestRoute = true,
        )
    }
}
