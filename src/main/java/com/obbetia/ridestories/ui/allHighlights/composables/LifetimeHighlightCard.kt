/*
 * Shows a horizontally scrolling strip of lifetime highlight cards and opens a share dialog for
 * the card the user picks. LifetimeHighlightCards keeps the index of the chosen card in remembered
 * state. Each LifetimeHighlightView gets a callback that stores its index and logs an analytics
 * click, and a non-null index shows ShareViewDialog for list[index] until dismissal clears it.
 * Each card tracks its own loading and error flags, which drive the shimmer on the illustration
 * and decide whether the share icon appears.
 */
package com.obbetia.ridestories.ui.allHighlights.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.fetchImage
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.connectedplatformlib.dataModels.responseModels.LifetimeHighlightsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideMetricsData
import com.obbetia.connectedplatformlib.helpers.formatDoubleValue
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.components.utils.topRoundedCornerShape
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.shareableCards.ShareViewDialog

@Composable
fun LifetimeHighlightCards(
    list: List<LifetimeHighlightsData>?,
    info: BasicScooterInfo?
) {
    // A null or empty list renders nothing at all, and no dialog can open.
    if (!list.isNullOrEmpty()) {
        // Stores a position in list rather than the item, and null means no dialog is showing;
        // plain remember keeps it across recompositions only.
        var shareHighlightClicked by remember { mutableStateOf<Int?>(null) }

        LazyRow(
            modifier = Modifier
                .padding(top = AtherSpacing.xxSmall)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall)
        ) {
            // This spacer and the trailing one pad the scroll edges; with spacedBy added, the
            // first and last cards sit twice xSmall from the edges.
            item { HorizontalSpacer(AtherSpacing.xSmall) }

            // The callback is remembered with index and list as keys, so each card keeps the same
            // lambda instance until one of them changes. The lambda ignores its parameter and
            // reads list[index] for the event's name.
            itemsIndexed(list) { index, it ->
                val onShareClick = remember(index, list) {
                    { lifetimeHighlightsData: LifetimeHighlightsData ->
                        shareHighlightClicked = index
                        // Logs a click event named lifetime_highlight_share, tagged with the
                        // highlight's name, each time a share icon is tapped.
                        logAnalyticEvent(
                            "lifetime_highlight_share",
                            EventType.CLICKED,
                            hashMapOf(
                                "highlight_name" to list[index].name
                            )
                        )
                    }
                }
                LifetimeHighlightView(it, onShareHighlightClicked = onShareClick)
            }

            item { HorizontalSpacer(AtherSpacing.xSmall) }
        }

        // Placed after the LazyRow, so the dialog is not a scrolling item; onDismiss resets the
        // index to null, which removes it on the next recomposition.
        shareHighlightClicked?.let {
            ShareViewDialog(
                lifetimeHighlight = list[it],
                basicScooterInfo = info,
                onDismiss = {
                    shareHighlightClicked = null
                }
            )
        }
    }
}


@Composable
fun LifetimeHighlightView(
    lifetimeHighlightsData: LifetimeHighlightsData,
    onShareHighlightClicked: (LifetimeHighlightsData) -> Unit
) {
    val context = LocalContext.current
    // Starts true so the shimmer runs until fetchImage reports success or AsyncImage reports an
    // error.
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf(false) }
    // The initial model is worked out only on first composition, because remember has no keys
    // here; a later change to lifetimeHighlightsData does not trigger a new fetch.
    var image: Any? by remember {
        val image = lifetimeHighlightsData.imageUrl?.let {
            // The result of fetchImage becomes the AsyncImage model, with the default illustration
            // passed along; its onSuccess callback is the only place loading is cleared for a
            // normal image.
            fetchImage(
                context,
                it,
                R.drawable.ic_illustration_default,
                onSuccess = { loading = false }
            )
        } ?: run {
            // Nothing to load, show the error illustration straight away
            loading = false
            error = true
            R.drawable.ic_illustration_error
        }
        mutableStateOf(image)
    }

    Column(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryAccentDark,
                shape = AtherRadius.small
            )
            .widthIn(min = 145.dp)
    ) {
        // Fixed at 112dp, so every card's illustration area has the same height whatever the image
        // size.
        Box(
            modifier = Modifier
                .height(112.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // On error, the model is swapped to the error illustration and both flags are set,
            // which stops the shimmer and hides the share icon.
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .topRoundedCornerShape(AtherSpacing.small)
                    .shimmer(loading),
                onError = {
                    loading = false
                    error = true
                    image = R.drawable.ic_illustration_error
                },
                contentScale = ContentScale.FillHeight
            )
            // The share icon shows only after a successful load, so a card cannot be shared while
            // shimmering or when showing the error art. Its Box is drawn over the image's
            // top-start corner.
            if (loading.not() && error.not()) {
                Box(
                    modifier = Modifier.noRippleClickable {
                        onShareHighlightClicked(lifetimeHighlightsData)
                    }
                ) {
                    Icon(
                        resId = R.drawable.ic_share,
                        modifier = Modifier
                            .padding(AtherSpacing.xSmall)
                            .size(AtherSpacing.medium)
                    )
                }
            }
        }

        Column(
            modifier = Modifier.padding(AtherSpacing.medium)
        ) {
            // Joins the formatted value and the unit with a single space, for example
            // formatDoubleValue(83.94676) followed by km/hr.
            Text(
                text = "${
                    formatDoubleValue(
                        lifetimeHighlightsData.value
                    )
                } ${lifetimeHighlightsData.formattedUnit}",
                color = AtherColorTokens.Text.primaryOnDark,
                style = AtherTypography.title3Med
            )

            VerticalSpacer(height = AtherSpacing.xSmall)

            // orNotAvailable supplies the fallback text when the name is missing.
            Text(
                text = lifetimeHighlightsData.name.orNotAvailable(),
                color = AtherColorTokens.Text.secondary,
                style = AtherTypography.headline3Reg
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun LifetimeHighlightCardsPreview() {
    // Three sample highlights, all with id 1 and zeroed ride metrics, shown in light and dark
    // themes; info is null here.
    RideStatsTheme {
        LifetimeHighlightCards(
            list = listOf(
                LifetimeHighlightsData(
                    1,
                    "https://cdn.example/sp_lt_01.png",
                    "Longest Ride",
                    RideMetricsData(0.0, 0.0, 0.0, 0.0, 0L, 0L, 0.0),
                    "m",
                    86872.0
                ),
                LifetimeHighlightsData(
                    1,
                    "https://cdn.example/lr_lt_01.png",
                    "Top speed",
                    RideMetricsData(0.0, 0.0, 0.0, 0.0, 0L, 0L, 0.0),
                    "km/hr",
                    83.94676
                ),
                LifetimeHighlightsData(
                    1,
                    "https://cdn.example/lr_lt_01.png",
                    "Most Efficient Ride",
                    RideMetricsData(0.0, 0.0, 0.0, 0.0, 0L, 0L, 0.0),
                    "wh/km",
                    32.4575
                )
            ),
            info = null
        )
    }
}
