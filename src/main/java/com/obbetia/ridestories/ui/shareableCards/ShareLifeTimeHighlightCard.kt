/*
 * Renders a shareable card for one lifetime highlight: an illustration, the highlight's share
 * text, its name, its formatted value with unit, and a logo footer. All of it sits inside a
 * capturable region, so a CaptureController can snapshot the card as an image. The illustration
 * loads asynchronously. On success its drawable goes into state, the shimmer stops and the caller
 * is notified, and the next recomposition picks a background colour from the drawable's colours.
 * Until then, or when there is no URL, the default illustration and a fixed dark accent background
 * are shown.
 */
package com.obbetia.ridestories.ui.shareableCards

import android.graphics.drawable.Drawable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.fetchImage
import com.obbetia.connectedplatformlib.dataModels.responseModels.LifetimeHighlightsData
import com.obbetia.connectedplatformlib.helpers.formatDoubleValue
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R
import com.obbetia.ridestories.utils.Constants
import com.obbetia.ridestories.utils.getColorsFromDrawable
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController

/**
 * onImageLoaded is called only from the fetch success callback, so it does not fire when the URL
 * is null or the load fails.
 */
@Composable
fun ShareLifetimeHighlightCard(
    modifier: Modifier = Modifier,
    lifetimeHighlight: LifetimeHighlightsData,
    captureController: CaptureController,
    info: BasicScooterInfo?,
    onImageLoaded: () -> Unit = {}
) {
    val context = LocalContext.current
    // Stays null until the fetch succeeds; assigning it triggers recomposition, which re-runs the
    // colour selection below.
    var drawable by remember {
        mutableStateOf<Drawable?>(null)
    }
    // Drives the shimmer on the image and is cleared by either the success callback or onError.
    var isLoading by remember {
        mutableStateOf(true)
    }
    // remember has no key, so the URL is taken from the first lifetimeHighlight passed in and is
    // kept if a different highlight arrives later.
    var image by remember { mutableStateOf(lifetimeHighlight.imageUrl) }
    // Recomputed on every composition, so the accent default holds whenever no drawable is loaded
    // yet.
    var color = AtherColorTokens.Surface.Default.primaryAccentDark
    // Tint the card background with a colour taken from the loaded illustration
    drawable?.let {
        val colors = getColorsFromDrawable(it)
        // An empty colour list leaves the default accent. Otherwise, for a position p, a list with
        // more than p entries uses the entry at index p, and a list of size p or less falls back
        // to the first colour.
        if (colors.isNotEmpty()) {
            color =
                if (colors.size > Constants.SHARE_LIFETIME_CARD_BACKGROUND_COLOR_POS) colors[Constants.SHARE_LIFETIME_CARD_BACKGROUND_COLOR_POS] else colors.first()
        }
    }
    // Modifier order matters: the horizontal padding is applied before capturable, so that margin
    // lies outside the captured image. The background is drawn before the xHuge padding, so the
    // tinted colour frames the inner column.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = AtherSpacing.medium)
            .capturable(captureController)
            .background(color, AtherRadius.medium)
            .padding(AtherSpacing.xHuge),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .background(
                    AtherColorTokens.Surface.Default.primaryDark,
                    AtherRadius.medium
                )
                .padding(AtherSpacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The model is the fetchImage request when a URL exists, or the default illustration
            // resource otherwise. The error painter shows that same illustration if the request
            // fails.
            AsyncImage(
                model = image?.let {
                    fetchImage(
                        context = context,
                        url = it,
                        placeholder = R.drawable.ic_illustration_default,
                        onSuccess = { drawableVal ->
                            drawable = drawableVal
                            isLoading = false
                            onImageLoaded()
                        }
                    )
                } ?: R.drawable.ic_illustration_default,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmer(isLoading)
                    .height(165.dp)
                    .clip(AtherRadius.medium),
                error = painterResource(R.drawable.ic_illustration_default),
                onError = { isLoading = false },
                contentScale = ContentScale.FillBounds
            )
            val rideMetrics = lifetimeHighlight.rideMetrics
            VerticalSpacer(height = AtherSpacing.xSmall)
            Text(
                rideMetrics.sharedCardText,
                color = AtherColorTokens.Text.secondary,
                style = AtherTypography.headline3Reg
            )
            VerticalSpacer(height = AtherSpacing.xLarge)
            Text(
                lifetimeHighlight.name,
                color = AtherColorTokens.Text.secondary,
                style = AtherTypography.title3Med
            )
            VerticalSpacer(height = AtherSpacing.small)
            // alignByBaseline on both texts lines up the value and unit baselines even though they
            // use different type sizes.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    lifetimeHighlight.value.formatDoubleValue(),
                    color = AtherColorTokens.Text.primaryOnDark,
                    modifier = Modifier.alignByBaseline(),
                    style = AtherTypography.large2Med
                )
                Text(
                    lifetimeHighlight.formattedUnit,
                    color = AtherColorTokens.Text.primaryOnDark,
                    modifier = Modifier
                        .padding(start = AtherSpacing.xSmall)
                        .alignByBaseline(),
                    style = AtherTypography.title3Med
                )
            }
            // info may be null and is passed through to the footer unchanged.
            AppAndScooterLogoFooterView(
                Modifier
                    .padding(vertical = AtherSpacing.small),
                info
            )
        }
    }
}

@Preview
@Composable
private fun ShareLifetimeHighlightCardPreview() {
    RideStatsTheme {

    }
}
