/*
 * Draws a community ride-story card as one rounded column with three stacked sections. The top is
 * a dark banner with branding and a month/city caption, the middle shows the community distance
 * with its unit, and the bottom shows a city image with the saved amount overlaid on it. The city
 * string chooses both the caption suffix and the image, and the nullable metrics object supplies
 * the distance, the unit and the saved value. Two previews render the card for a named city and
 * for an empty city under a different country code.
 */
package com.obbetia.ridestories.ui.monthlyHighlights.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.getMonthForHighlights
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.common.utils.toCamelCase
import com.obbetia.connectedplatformlib.dataModels.models.CommunityDistance
import com.obbetia.connectedplatformlib.dataModels.responseModels.CommunityDistanceMetrics
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.ridestories.R
import java.util.Locale

/**
 * countryCode is used only for the saved-value lookup, while city defaults to an empty string,
 * which drops the city from the caption and selects the fallback image.
 */
@Composable
fun CommunityStoryView(
    distanceMetrics: CommunityDistanceMetrics?,
    countryCode: String,
    city: String? = "",
    modifier: Modifier = Modifier,
) {
    // The month text always leads the caption, with any city suffix appended after it.
    val month = getMonthForHighlights()
    // Keys are lowercased with the same default locale as the lookup below, so matching ignores
    // case; for example "Bombay" becomes "bombay" and maps to bombay_view.
    val cityVsDrawableMap = mapOf(
        "AHMEDABAD".lowercase(Locale.getDefault()) to R.drawable.ahmedabad_view,
        "BOMBAY".lowercase(Locale.getDefault()) to R.drawable.bombay_view,
        "DELHI".lowercase(Locale.getDefault()) to R.drawable.delhi_view,
        "TRIVANDRUM".lowercase(Locale.getDefault()) to R.drawable.trivandrum_view,
    )
    // A null city stays null after the safe call, and the map has no null key, so it falls back to
    // all_cities, as any unlisted name does.
    val imageRes = cityVsDrawableMap[city?.lowercase(Locale.getDefault())] ?: R.drawable.all_cities
    // isNullOrEmpty covers both null and "", leaving the caption as the month alone; otherwise "
    // in " plus the toCamelCase form of the city is appended.
    val cityText = if (city.isNullOrEmpty()) "" else " in ${city.toCamelCase()}"
    val caption = month + cityText

    // clip comes before background, so the light surface colour is painted inside the rounded
    // corners.
    Column(
        modifier = modifier
            .clip(AtherRadius.medium)
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top banner with logo
        Box(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxWidth()
                .background(AtherColorTokens.Stroke.primaryDark),
            contentAlignment = Alignment.TopStart,
        ) {
            // The logo is pinned to the banner's top end and then shifted 30dp back toward the
            // start.
            Image(
                painter = painterResource(id = R.drawable.ic_branding),
                contentDescription = "",
                modifier = Modifier
                    .width(40.dp)
                    .offset(x = (-30).dp)
                    .align(Alignment.TopEnd),
            )
            // The caption sits at the banner's bottom start; the banner's height comes from its
            // weight(0.5f) against the unweighted sections below.
            Text(
                text = caption,
                modifier = Modifier
                    .padding(AtherSpacing.xLarge)
                    .align(Alignment.BottomStart),
                color = AtherColorTokens.Text.primaryOnDark,
                style = AtherTypography.title2Med,
            )
        }

        // Middle distance section
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(AtherColorTokens.Background.personaLight),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding sits on this inner column so the outer column's background still spans the
            // full width.
            Column(
                modifier = Modifier.padding(
                    horizontal = AtherSpacing.xLarge,
                    vertical = AtherSpacing.medium,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.community_story_caption),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline3Reg,
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The chained safe calls give null distance and unit when either the metrics
                    // or its communityDistance is null.
                    val totalDistance = distanceMetrics?.communityDistance?.distance
                    val totalDistanceUnit = distanceMetrics?.communityDistance?.unit
                    // Builds one string whose number uses the Text's large2Reg style, while the
                    // unit span overrides size, weight, style and family with headline1Reg;
                    // distance "X" with unit "km" renders as "X km".
                    val totalDistanceString = buildAnnotatedString {
                        append(totalDistance ?: "")
                        withStyle(
                            SpanStyle(
                                fontSize = AtherTypography.headline1Reg.fontSize,
                                fontWeight = AtherTypography.headline1Reg.fontWeight,
                                fontStyle = AtherTypography.headline1Reg.fontStyle,
                                fontFamily = AtherTypography.headline1Reg.fontFamily,
                            ),
                        ) {
                            // The leading space separates the unit from the number; with a null
                            // unit the span holds just that space.
                            append(" ${totalDistanceUnit ?: ""}")
                        }
                    }

                    Text(
                        text = totalDistanceString,
                        color = AtherColorTokens.Text.primaryOnLight,
                        textAlign = TextAlign.Right,
                        style = AtherTypography.large2Reg,
                    )
                }
            }
        }

        // Bottom image with overlay text
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AtherColorTokens.Background.personaLight),
            contentAlignment = Alignment.TopStart,
        ) {
            // FillWidth scales the image to the box width while keeping its aspect ratio, so the
            // image sets this section's height and the later column draws on top of it.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "Ride story image",
                contentScale = ContentScale.FillWidth,
            )

            // The overlay text is inset from the image's top-start corner.
            Column(
                modifier = Modifier.padding(
                    start = AtherSpacing.xLarge,
                    top = AtherSpacing.large,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.together_saved),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline3Reg,
                )
                // Adds a small gap between the label and the amount.
                VerticalSpacer(height = AtherSpacing.xSmall)
                // Null metrics yields a null saved value, which orNotAvailable then turns into the
                // displayed text.
                val saved = distanceMetrics?.getSavedRupeesValue(countryCode)
                Text(
                    text = (saved).orNotAvailable(),
                    color = AtherColorTokens.Text.primaryOnDark,
                    style = AtherTypography.title2Med,
                )
            }
        }
    }
}

/**
 * Renders a listed city in lowercase, which still matches the bombay_view key and gives an " in "
 * caption.
 */
@Preview
@Composable
private fun CommunityStoryPreview() {
    AppTheme {
        CommunityStoryView(
            modifier = Modifier.padding(AtherSpacing.medium),
            distanceMetrics = CommunityDistanceMetrics(
                distanceValueKm = 1_200_000.0,
            ),
            city = "bombay",
            countryCode = "ind",
        )
    }
}

/**
 * Uses an empty city, so the caption is just the month and the all_cities image is shown.
 */
@Preview
@Composable
private fun CommunityStoryPreviewNepal() {
    AppTheme {
        CommunityStoryView(
            modifier = Modifier.padding(AtherSpacing.medium),
            distanceMetrics = CommunityDistanceMetrics(
                distanceValueKm = 1_200_000.0,
            ),
            city = "",
            countryCode = "npl",
        )
    }
}
