/*
 * Builds the shareable ride summary card as a Compose layout whose drawing can be captured to a
 * bitmap through the supplied CaptureController. ShareRideDetailsCard stacks three sections inside
 * a rounded card: a header with optional ride photo, start time, scooter name and distance; a
 * darker block with ride metrics and badges; and a logo footer. DistanceView draws the distance
 * with the " km" unit in its own span, and its size depends on which header layout was picked. The
 * preview renders the card with no photo and no tags, so it shows the stacked header layout.
 */
package com.obbetia.ridestories.ui.shareableCards

import com.obbetia.common.utils.ScooterVariant
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.designsystem.theme.spaceGrotesk
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.composable.ShareCardBadgeView
import com.obbetia.ridestories.ui.composable.ShareRideMetricViewData
import com.obbetia.ridestories.ui.model.RideMetricDetails
import com.obbetia.ridestories.ui.model.ShareRideData
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController

/**
 * Draws the full card from rideData and the optional scooter info; callers trigger capture through
 * captureController, which is bound to the outer Box.
 */
@Composable
internal fun ShareRideDetailsCard(
    modifier: Modifier,
    captureController: CaptureController,
    rideData: ShareRideData,
    info: BasicScooterInfo?
) {

    // Modifier order sets the captured area: the horizontal padding comes before capturable, so
    // that margin is left out of the bitmap, while the rounded tertiary background and the inner
    // padding come after it and are captured.
    Box(modifier = modifier
        .fillMaxSize()
        .padding(horizontal = AtherSpacing.medium)
        .capturable(captureController)
        .background(AtherColorTokens.Surface.RideInsights.tertiary2, AtherRadius.medium)
        .padding(AtherSpacing.medium),
        contentAlignment = Alignment.TopStart) {

        // Card body with the accent background; its children run top to bottom as header, metrics
        // block, then footer.
        Column(
            modifier = Modifier.align(Alignment.Center)
                .background(
                    AtherColorTokens.Surface.Default.primaryAccentDark, AtherRadius.medium
                )
                .fillMaxWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The photo is drawn only when rideSnap is non-null; FillBounds stretches it to
                // full width by 166dp without keeping its aspect ratio.
                rideData.rideSnap?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(166.dp)
                            .clip(AtherRadius.medium),
                        contentScale = ContentScale.FillBounds
                    )
                }
                VerticalSpacer(AtherSpacing.xSmall)

                Text(
                    text = rideData.rideStartDateTime.orEmpty(),
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.headline3Reg
                )
                VerticalSpacer(AtherSpacing.xSmall)
                // The compact row, with the name on the left and the distance on the right, is
                // used only when there are tags and a photo; otherwise the name and a large
                // distance are stacked. The preview has both null, so it takes the stacked branch.
                if (!rideData.tagsData.isNullOrEmpty() && rideData.rideSnap != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the name take the leftover width so DistanceView sits at
                        // the right edge; a null scooterName gives an empty string rather than the
                        // formatted label.
                        Text(
                            text = rideData.scooterName?.let { scooterName ->
                                stringResource(R.string.scooter_display_name_s_ride, scooterName)
                            }.orEmpty(),
                            modifier = Modifier.weight(1f), // Takes remaining space
                            color = AtherColorTokens.Text.secondary,
                            style = AtherTypography.title3Med
                        )
                        DistanceView(rideData)
                    }
                } else {
                    Text(
                        text = rideData.scooterName?.let { scooterName ->
                            stringResource(R.string.scooter_display_name_s_ride, scooterName)
                        }.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        color = AtherColorTokens.Text.secondary,
                        style = AtherTypography.title3Med
                    )
                    VerticalSpacer(AtherSpacing.medium)
                    // isLarge switches DistanceView to the bigger base style used when the header
                    // has room below the name.
                    DistanceView(rideData, isLarge = true)
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth().background(AtherColorTokens.Surface.Default.primaryDark)
                    .padding(horizontal = AtherSpacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Metrics get rideMetricDetails as is, which may be null, the same source
                // DistanceView reads.
                ShareRideMetricViewData(
                    modifier = Modifier.padding(vertical = AtherSpacing.xLarge),
                    details = rideData.rideMetricDetails
                )
                // Badges receive tagsData even when it is null or empty; the compact-row check
                // above uses the same list.
                ShareCardBadgeView(
                    modifier = Modifier.padding(top = AtherSpacing.xxSmall, bottom = AtherSpacing.medium),
                    list = rideData.tagsData
                )
            }
            // Footer gets the nullable scooter info unchanged.
            AppAndScooterLogoFooterView(Modifier
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.small), info)


        }
    }
}

@Composable
private fun DistanceView(rideData: ShareRideData, isLarge: Boolean = false) {
    // The header style only sets the span around " km"; the number uses the Text style chosen
    // below.
    val headerStyle= if (isLarge) AtherTypography.title3Med else AtherTypography.headline1Med
    // A null subTextStyle means the non-large case, where the Text falls back to title1Med in
    // spaceGrotesk.
    val subTextStyle= if (isLarge) AtherTypography.large2Med else null

    val text = buildAnnotatedString {
        // Strips " km" and re-appends it in a styled span, so "2.3 km" becomes "2.3" plus a
        // separately styled " km"; a null distance still shows " km" alone.
        append(rideData.rideMetricDetails?.distance?.replace(" km","") ?: "")
        withStyle(
            style = SpanStyle(
                fontSize = headerStyle.fontSize,
                fontWeight = headerStyle.fontWeight,
                fontStyle = headerStyle.fontStyle,
                fontFamily = headerStyle.fontFamily,
            )
        ) {
            append(" km")
        }
    }

    // Right-aligned on dark-surface text colour; in the compact row this keeps the number flush
    // against the row's end.
    return Text(text = text,
        color = AtherColorTokens.Text.primaryOnDark,
        textAlign = TextAlign.Right,
        style = subTextStyle ?: AtherTypography.title1Med.copy(fontFamily = spaceGrotesk),)
}


/**
 * Sample ride at 350 by 650 dp inside RideStatsTheme, with a capture controller remembered for the
 * preview.
 */
@Composable
@Preview("Portrait", widthDp = 350, heightDp = 650)
private fun ShareRideDetailsCardPreview() {
    RideStatsTheme {
        ShareRideDetailsCard(
            Modifier,
            rememberCaptureController(),
            rideData = ShareRideData(rideMetricDetails = RideMetricDetails(distance = "2.3 km"),
                rideSnap = null, tagsData = null,
                rideStartDateTime = "15 Aug 25 . 12:33 pm", scooterName = "Falcon"),
            BasicScooterInfo(
                "S340",
                "12",
                "Ather Rider",
                hasAppAccess = true,
                hasNavigationAccess = false,
                variant = ScooterVariant.BASE,
                hasAppExpiredBanner = false
            )
        )
    }
}
