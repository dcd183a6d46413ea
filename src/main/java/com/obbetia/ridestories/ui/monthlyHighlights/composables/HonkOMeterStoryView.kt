/*
 * Renders a monthly honk story card as three stacked bands inside one rounded, full-size column. A
 * dark header holds a branding image and the month title, a mid-dark band shows the headline
 * figure from distance, and a light band layers remote artwork under the details of a single ride.
 * Every value is read from the nullable parameters and the month helper on each recomposition, and
 * nothing is kept as state. Each missing value goes through orNotAvailable, so absent data still
 * produces text instead of dropping a row.
 */
package com.obbetia.ridestories.ui.monthlyHighlights.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.obbetia.common.utils.getMonthForHighlights
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyMetricsDistance
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.ridestories.R
import com.obbetia.ridestories.utils.startDateTime

/**
 * distance supplies the band figure, the image URL and rideMetrics, while source and destination
 * only feed the final route line, so each can be null independently of distance.
 */
@Composable
fun HonkOMeterStoryView(
    modifier: Modifier = Modifier,
    distance: MonthlyMetricsDistance?, source: String?, destination: String?
) {
    val month = getMonthForHighlights()
    // Clipping the whole column rounds the outer corners of the band backgrounds drawn inside it,
    // since the bands paint their own colors and the column paints none.
    Column(modifier = modifier
        .clip(AtherRadius.medium)
        .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AtherColorTokens.Background.personaDark),
            contentAlignment = Alignment.TopStart
        ){
            // The image is aligned to the top-right of the header and then shifted 30dp left, so
            // the 40dp-wide mark sits inset from the right edge rather than flush against it.
            Image(
                modifier = Modifier
                    .width(40.dp)
                    .offset(x=(-30).dp)
                    .align(Alignment.TopEnd),
                painter = painterResource(id = R.drawable.ic_branding),
                contentDescription = "Ather Branding image"
            )
            // A null month becomes an empty string before formatting, so the title still renders.
            // The two padding calls stack, so the top inset is 80dp plus xxLarge, and that inset
            // gives the header most of its height because the box wraps its children.
            Text(
                text = stringResource(id = R.string.honk_o_meter,month?:""),
                style = AtherTypography.title2Med,
                color = AtherColorTokens.Text.primaryOnDark,
                modifier = Modifier.padding(top = 80.dp)
                    .padding(AtherSpacing.xxLarge)
                    .align(Alignment.BottomStart)
            )
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Background.personaMidDark)
            .padding(AtherSpacing.xxLarge),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
            ) {
            Text(
                text = stringResource(id = R.string.total_honks_this_month),
                style = AtherTypography.headline3Reg,
                color = AtherColorTokens.Text.primaryOnDark
            )
            // Each safe call short-circuits, so a null distance or a null value reaches
            // orNotAvailable as null rather than throwing.
            Text(
                text = "${distance?.value?.toInt()?.toString().orNotAvailable()}",
                style = AtherTypography.large2Reg,
                color = AtherColorTokens.Text.primaryOnDark
            )
        }

        // As the last child with fillMaxSize, this band takes whatever height the header and the
        // figure band leave.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(AtherColorTokens.Background.personaLight),
            contentAlignment = Alignment.TopStart
            ) {
            // The image is declared before the text column, so the text draws on top of the
            // artwork anchored at the bottom.
            AsyncImage(
                modifier = Modifier.align(Alignment.BottomCenter),
                model = distance?.imageUrl,
                contentDescription = "Ride story image",
                contentScale = ContentScale.FillWidth
            )
            //Noisiest ride
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = AtherSpacing.xxLarge, top = AtherSpacing.xxLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.noisiest_ride_this_month),
                    style = AtherTypography.headline3Reg,
                    color = AtherColorTokens.Text.primaryOnLight
                )
                VerticalSpacer(AtherSpacing.xxSmall)
                //honk count
                Text(
                    text = stringResource(id = R.string.honks,"${distance?.rideMetrics?.honkCount?.toInt()?.toString().orNotAvailable()}" ),
                    style = AtherTypography.title3Reg,
                    color = AtherColorTokens.Text.primaryOnLight
                )
                VerticalSpacer(AtherSpacing.small)
                // A short divider, one xxLarge wide, separates the count from the date and route
                // lines.
                HorizontalDivider(modifier = Modifier.width(AtherSpacing.xxLarge),color = AtherColorTokens.Surface.Default.primaryDark)
                VerticalSpacer(AtherSpacing.small)

                //Date
                Text(
                    text = "${distance?.rideMetrics?.startDateTime.orNotAvailable()}",
                    style = AtherTypography.caption1Med,
                    color = AtherColorTokens.Text.primaryOnLight
                )
                VerticalSpacer(AtherSpacing.xxSmall)

                //source and destination
                Text(
                    text = "${source.orNotAvailable()} > ${destination.orNotAvailable()}",
                    style = AtherTypography.caption1Med,
                    color = AtherColorTokens.Text.primaryOnLight
                )

            }
        }
    }

}

@Preview
@Composable
private fun HonkOMeterStoryPreview() {
    AppTheme {

    }

}
