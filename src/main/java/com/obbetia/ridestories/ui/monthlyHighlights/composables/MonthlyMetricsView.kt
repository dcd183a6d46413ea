/*
 * Builds a monthly ride highlight card as three stacked bands. The top dark band shows branding,
 * the month's total distance and an optional change versus last month. The middle band names the
 * month, and the light bottom band shows the longest single ride's distance, duration, start date
 * and route over an optional path image. All figures come from one nullable MonthlyMetricsDistance
 * plus location strings and an image URL. Missing values become empty text or the orNotAvailable
 * fallback, so the layout still renders with no data.
 */
package com.obbetia.ridestories.ui.monthlyHighlights.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obbetia.common.utils.fetchImage
import com.obbetia.common.utils.getMonthForHighlights
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyMetricsDistance
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.ridestories.R
import com.obbetia.ridestories.utils.distanceInKm
import com.obbetia.ridestories.utils.durationInMin
import com.obbetia.ridestories.utils.startDate

/**
 * Accepts a null distance: the total then shows only the " km" suffix, the delta line is skipped
 * and the longest-ride texts fall back to empty strings.
 */
@Composable
fun MonthlyMetricsView(
    modifier: Modifier = Modifier,
    distance: MonthlyMetricsDistance?,
    startLocation: String?,
    endLocation: String?,
    imageUrl: String?
) {
    // A null month name becomes an empty format argument through orEmpty when the month title is
    // built.
    val monthName = getMonthForHighlights()
    // Read once here and passed to fetchImage when building the path image model.
    val context = LocalContext.current

    // clip comes before background so the background is drawn inside the rounded medium-radius
    // shape. The clip also trims any child drawn past the card's edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(AtherRadius.medium)
            .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This band and the bottom Box both have weight 1f, so the unweighted middle band is
        // measured first and the rest is split equally. For example, an 800dp card with a 100dp
        // middle band gives each weighted band 350dp.
        Column(
            modifier = Modifier
                .background(Color(0xFF2D3238))
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AtherSpacing.xxLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The parent column has start padding only, so the logo is aligned to the end and
                // then shifted 30dp left to keep it off the right edge.
                Image(
                    painter = painterResource(id = R.drawable.ic_branding),
                    contentDescription = "",
                    modifier = Modifier
                        .width(40.dp)
                        .offset(x = -30.dp)
                        .align(Alignment.End)
                )
                // Takes the column's leftover height, but never less than xxLarge, which pushes
                // the distance block toward the bottom of the dark band.
                Spacer(modifier = Modifier.heightIn(min = AtherSpacing.xxLarge).weight(1f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AtherSpacing.large),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        stringResource(R.string.distance_travelled),
                        color = AtherColorTokens.Text.primaryOnDark,
                        style = AtherTypography.headline2Med
                    )
                    // Integer division by 1000 truncates rather than rounds, so a value of 12999
                    // gives 12. A null distance or value leaves distanceVal null, and km becomes
                    // an empty string.
                    val distanceVal = distance?.value?.let { it.toInt().div(1000) }
                    // The unit is appended separately with its own style
                    val km = distanceVal?.toString().orEmpty().replace(" km", "")
                    // The number uses the large2Reg style in the personaLight colour, while the
                    // appended " km" span overrides this with headline1Med sizing and the on-dark
                    // text colour.
                    Text(
                        text = buildAnnotatedString {
                            append(km)
                            withStyle(
                                SpanStyle(
                                    color = AtherColorTokens.Text.primaryOnDark,
                                    fontSize = AtherTypography.headline1Med.fontSize,
                                    fontWeight = AtherTypography.headline1Med.fontWeight,
                                    fontStyle = AtherTypography.headline1Med.fontStyle,
                                    fontFamily = AtherTypography.headline1Med.fontFamily
                                ),
                                block = {
                                    append(" km")
                                }
                            )
                        },
                        color = AtherColorTokens.Background.personaLight,
                        style = AtherTypography.large2Reg,
                        textAlign = TextAlign.Right,
                    )
                    // Shown only when a delta is present. The value is appended exactly as
                    // received, with no sign or percent formatting added here. The -10dp offset
                    // pulls the line up closer to the distance figure.
                    distance?.deltaPctValue?.let { deltaPctValue ->
                        Text(
                            text = buildAnnotatedString {
                                append(deltaPctValue)
                                withStyle(SpanStyle(color = AtherColorTokens.Text.primaryOnDark), {
                                    append(stringResource(R.string.than_last_month))
                                })
                            },
                            modifier = Modifier.offset(y = -10.dp),
                            color = AtherColorTokens.Background.personaLight,
                            style = AtherTypography.caption1Reg
                        )
                    }
                }
            }
        }
        // This band has no weight, so its height comes only from its xxLarge padding and the month
        // text.
        Column(
            modifier = Modifier
                .background(AtherColorTokens.Background.personaMidDark)
                .fillMaxWidth()
                .padding(AtherSpacing.xxLarge),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The month name is substituted into the month_ride_story format string.
            Text(
                text = stringResource(R.string.month_ride_story, monthName.orEmpty()),
                color = AtherColorTokens.Text.primaryOnDark,
                style = AtherTypography.title3Reg
            )
        }
        // The image and the text column overlap inside this Box. The image is emitted first, so
        // the text is drawn over it.
        Box(
            modifier = Modifier.background(AtherColorTokens.Background.personaLight)
                .fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart
        ) {
            imageUrl?.let {
                // The 200dp image is anchored bottom-end and then offset down by medium spacing.
                // The offset does not affect layout, so the part pushed below the card is cut off
                // by the outer clip.
                AsyncImage(
                    model = fetchImage(context, it),
                    contentDescription = "RidePath",
                    modifier = Modifier
                        .size(200.dp)
                        .align(Alignment.BottomEnd)
                        .offset(y = AtherSpacing.medium),
                    contentScale = ContentScale.Fit
                )
            }
            // The padding applies to the text only, so the image can reach the Box edges.
            Column(
                modifier = Modifier.padding(
                    horizontal = AtherSpacing.xxLarge,
                    vertical = AtherSpacing.xLarge
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.longest_single_ride),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline3Reg
                )
                VerticalSpacer(height = AtherSpacing.xxSmall)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // distanceInKm comes from the ride metrics, and a null rideMetrics yields an
                    // empty string.
                    Text(
                        text = distance?.rideMetrics?.distanceInKm.orEmpty(),
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline1Med
                    )
                    // A short divider separates the distance and duration values on the same row.
                    VerticalDivider(
                        modifier = Modifier
                            .height(AtherSpacing.small)
                            .padding(horizontal = AtherSpacing.xxSmall),
                        color = AtherColorTokens.Stroke.disabled
                    )
                    // Same null handling as the distance: a missing rideMetrics shows empty text.
                    Text(
                        text = distance?.rideMetrics?.durationInMin.orEmpty(),
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline1Med
                    )
                }
                VerticalSpacer(height = AtherSpacing.small)
                // startDate is read from the same rideMetrics object as the distance and duration
                // above.
                Text(
                    text = distance?.rideMetrics?.startDate.orEmpty(),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.caption1Reg
                )
                VerticalSpacer(height = AtherSpacing.xxSmall)
                // Each end falls back independently through orNotAvailable. A null start with an
                // end of "Home" shows the fallback text, then " > ", then "Home".
                Text(
                    text = startLocation.orNotAvailable().plus(" > ")
                        .plus(endLocation.orNotAvailable()),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.caption1Med
                )
            }
        }
    }
}


/**
 * The preview renders on the pixel_tablet device profile with a background.
 */
@Preview(device = "id:pixel_tablet", showBackground = true)
@Composable
fun RideHighlightStoryPreview() {
    AppTheme {
    }
}
