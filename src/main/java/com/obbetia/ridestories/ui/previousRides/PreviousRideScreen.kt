/*
 * Renders a paged history of rides as a scrolling list of groups, where each group is a heading
 * followed by clickable ride cards. `PreviousRideScreenLoad` reads `State` (`rideStatData`,
 * `isLoading`, `showRideLocations`) and chooses one of three views: the list, a full shimmer
 * placeholder, or an empty-state card. Each group goes from `RideStateCard` to `RideCard`, which
 * shows `RideCardHeaderView` and, when allowed, `RideCardWithLocationView`. User actions flow back
 * only through the `event` callback: tapping a card sends `OnRideClicked` with its id, and
 * scrolling near the end sends `LoadMoreRides`. Previews render single cards with different
 * combinations of missing data.
 */
package com.obbetia.ridestories.ui.previousRides

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.obbetia.common.utils.fetchImage
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.verticalShimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.composable.LocationRideView
import com.obbetia.ridestories.ui.model.RideData
import com.obbetia.ridestories.ui.previousRides.PreviousRidesContract.Event
import com.obbetia.ridestories.ui.previousRides.PreviousRidesContract.State

/**
 * Passes the state and the callback unchanged to `PreviousRideScreenLoad`.
 */
@Composable
fun PreviousRideScreen(
    viewState: State,
    event: (Event) -> Unit
) {
    PreviousRideScreenLoad(viewState = viewState, event = event)
}

/**
 * Picks the view to show from `rideStatData` and `isLoading`, and asks for the next page from a
 * scroll-driven effect that shares `listState` with the list.
 */
@Composable
fun PreviousRideScreenLoad(
    viewState: State,
    event: (Event) -> Unit
) {
    // Remembered so the scroll position survives recomposition, and because the load-more effect
    // below reads the same object the `LazyColumn` updates.
    val listState = rememberLazyListState()

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AtherColorTokens.Surface.Default.primaryDark)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
    ) {
        // A null list and an empty list lead to the same choice: shimmer while loading, otherwise
        // the empty-state card. Only a non-empty list builds the `LazyColumn`.
        viewState.rideStatData?.let { rideData ->
            if (rideData.isNotEmpty()) {
                LazyColumn(
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(AtherSpacing.xxLarge),
                ) {
                    // The index is ignored. Each entry pairs a heading string with the rides
                    // listed under it.
                    itemsIndexed(rideData) { _, item ->
                        RideStateCard(item, viewState.showRideLocations, event)
                    }
                    // This single trailing slot always exists, so the list holds `rideData.size +
                    // 1` items. It emits nothing unless a page is loading, in which case one
                    // shimmer card appears below the last group.
                    items(1) {
                        if (viewState.isLoading) {
                            LoadingShimmerCardItem()
                        }
                    }
                }
            } else {
                if (viewState.isLoading) {
                    PreviousRidesLoading()
                } else {
                    NoAnyRecentRideCard()
                }
            }
        } ?: run {
            // Same decision as the empty-list branch above, so null data looks identical to no
            // rides.
            if (viewState.isLoading) {
                PreviousRidesLoading()
            } else {
                NoAnyRecentRideCard()
            }
        }
    }

    // Request the next page once the list is scrolled close to its end
    val visibleItemCount = remember(listState) { derivedStateOf { listState.layoutInfo.visibleItemsInfo.size } }
    // `visibleItemCount` is a `derivedStateOf`, so it only triggers a re-run when the count of
    // laid-out items actually changes.
    LaunchedEffect(listState.firstVisibleItemIndex, visibleItemCount.value, viewState.rideStatData) {
        // Runs when the first visible index, the visible item count or the ride data changes,
        // not on every scroll pixel. A short list that fits on screen is checked again whenever
        // a page arrives and is laid out, also when the page only adds rides to a month already
        // shown.
        viewState.rideStatData?.let {
            // This is one past the last visible index. For example, with 10 groups, first visible
            // index 6 and 4 items on screen, it is 6 + 4 = 10. Since 10 ≥ 9, the next page is
            // requested. The trailing loader slot counts among the visible items.
            val lastVisibleItemIndex =
                listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size
            // `isLoading` is not checked here, so every re-run that meets the condition sends the
            // event again. For a non-null empty list the right side is -1 and 0 ≥ -1 holds, so the
            // event is sent even though no `LazyColumn` is shown.
            if (lastVisibleItemIndex >= (viewState.rideStatData.size - 1))
                event(Event.LoadMoreRides)
        }
    }
}

/**
 * Shows one group: its heading, then every ride card in it. The opt-in is required by
 * `FlowColumn`.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RideStateCard(
    rideData: Pair<String, List<RideData>>,
    showRideLocations: Boolean,
    event: (Event) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = rideData.first,
            color = AtherColorTokens.Text.primaryOnDark,
            style = AtherTypography.headline2Reg
        )

        VerticalSpacer(AtherSpacing.large)

        // Rides are placed vertically with `xSmall` gaps. They are not lazy, so the whole group is
        // composed at once inside its single lazy item.
        FlowColumn(verticalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall)) {
            rideData.second.forEach { data ->
                RideCard(data, showRideLocations, event)
            }
        }
    }
}

/**
 * Draws one ride as a rounded card. Tapping it sends `OnRideClicked` carrying `data.rideId`.
 */
@Composable
internal fun RideCard(
    data: RideData,
    showRideLocations: Boolean,
    event: (Event) -> Unit
) {
    // `clickable` comes after the vertical padding, so the padded strips above and below the
    // content lie outside the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AtherColorTokens.Surface.Default.primaryAccentDark, shape = AtherRadius.medium)
            .padding(vertical = AtherSpacing.medium)
            .clickable { event(Event.OnRideClicked(data.rideId)) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RideCardHeaderView(data)
        // The location section needs the flag and at least one non-empty endpoint. For example,
        // start "A" with a null end is shown; both null or both "" are hidden; with the flag off
        // it is hidden whatever the data.
        if (showRideLocations && (!data.startLocation.isNullOrEmpty() || !data.endLocation.isNullOrEmpty())) {
            HorizontalDivider(
                modifier = Modifier.padding(top = AtherSpacing.small),
                color = AtherColorTokens.Stroke.RideInsights.primary
            )
            VerticalSpacer(AtherSpacing.xLarge)
            RideCardWithLocationView(data)
        }
    }
}

/**
 * Null start or end fields become "" so `LocationRideView` always receives non-null strings. The
 * test tag lets UI tests find this section.
 */
@Composable
fun RideCardWithLocationView(
    rideData: RideData
) {
    LocationRideView(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("RideCardWithLocation"),
        startLocation = rideData.startLocation ?: "",
        startTime = rideData.startTime ?: "",
        endLocation = rideData.endLocation ?: "",
        endTime = rideData.endTime ?: ""
    )
}

/**
 * Lays out one header row: an optional path thumbnail, a text column with time, distance and date,
 * and a trailing chevron.
 */
@Composable
fun RideCardHeaderView(rideData: RideData) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.padding(horizontal = AtherSpacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The only check is on null. A `polyline` of "" still enters this branch, so the 64.dp box
        // and spacer are laid out and `fetchImage` is called with the empty string.
        rideData.polyline?.let {
            Box(modifier = Modifier.size(64.dp), contentAlignment = Alignment.TopStart) {
                // The requested 70.dp width is bounded by the 64.dp parent's constraints. `Crop`
                // fills the resulting area, and the image is centered in the box.
                AsyncImage(
                    model = fetchImage(context, it),
                    contentDescription = "RidePath",
                    modifier = Modifier
                        .size(
                            width = 70.dp,
                            height = 38.dp
                        )
                        .align(alignment = Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }
            HorizontalSpacer(width = AtherSpacing.small)
        }
        // `weight(1f)` gives this column all width left after the thumbnail and chevron, which
        // pins the chevron to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RideTimeAndDurationView(rideData)
            VerticalSpacer(height = AtherSpacing.small)
            // With no date, only the spacer above remains under the time and distance line.
            rideData.rideDateTime?.let {
                Text(
                    text = it,
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.headline3Reg
                )
            }
        }
        Image(
            painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(size = AtherSpacing.large)
                .padding(AtherSpacing.xxSmall)
        )
    }
}

/**
 * Covers three cases. When both values are null, one combined "unavailable" message is shown.
 * Otherwise each value falls back to its own message in secondary colour and caption style. For
 * example, time "0:43 hr" with a null distance shows "0:43 hr" in title style, a dot, then the
 * distance-unavailable caption.
 */
@Composable
private fun RideTimeAndDurationView(data: RideData) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (data.rideTime == null && data.rideDistance == null) {
            Text(
                text = stringResource(R.string.distance_and_duration_unavailable),
                color = AtherColorTokens.Text.secondary,
                style = AtherTypography.caption1Reg
            )
        } else {
            Text(
                text = data.rideTime ?: stringResource(R.string.duration_unavailable),
                color = if (data.rideTime != null) AtherColorTokens.Text.primaryOnDark else AtherColorTokens.Text.secondary,
                style = if (data.rideTime == null) AtherTypography.caption1Reg else AtherTypography.title3Med
            )
            // This dot separates the two values and appears whenever at least one of them is
            // present.
            Image(
                painter = painterResource(id = R.drawable.ic_dot),
                contentDescription = null,
                modifier = Modifier.size(size = 4.dp)
            )
            Text(
                text = data.rideDistance ?: stringResource(R.string.distance_unavailable),
                color = if (data.rideDistance != null) AtherColorTokens.Text.primaryOnDark else AtherColorTokens.Text.secondary,
                style = if (data.rideDistance == null) AtherTypography.caption1Reg else AtherTypography.title3Med
            )
        }
    }
}

/**
 * Draws a fixed 156.dp-high card with an icon and a message. Modifier order matters here: the
 * rounded fill is drawn first, then the background drawable is stretched over it with
 * `FillBounds`, then only the start edge is padded.
 */
@Composable
fun IncognitoInfoCard() {
    Column(
        modifier = Modifier
            .height(156.dp)
            .fillMaxWidth()
            .background(color = AtherColorTokens.Surface.Default.primaryAccentDark, shape = AtherRadius.medium)
            .paint(
                painterResource(id = R.drawable.ic_incognito_mode_bg),
                contentScale = ContentScale.FillBounds
            )
            .padding(start = AtherSpacing.xLarge)
            .testTag("IncognitoInfoCard"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_incognito_filled),
            contentDescription = "incognito_icon"
        )
        VerticalSpacer(height = AtherSpacing.small)
        Text(
            text = stringResource(id = R.string.recent_ride_data_is_not_available),
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.body3Reg
        )
    }
}

/**
 * The image stretches to full width and the message is centered beneath it. Both are shown when
 * the data is null or empty and nothing is loading.
 */
@Composable
fun NoAnyRecentRideCard() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_no_rcent_ride),
            contentDescription = "no recent ride data",
            modifier = Modifier
                .fillMaxWidth()
        )
        VerticalSpacer(height = AtherSpacing.small)
        Text(
            text = stringResource(id = R.string.no_rides_taken_so_far),
            color = AtherColorTokens.Text.primaryOnDark,
            textAlign = TextAlign.Center,
            style = AtherTypography.headline2Reg
        )
    }
}

/**
 * Shows eight placeholder cards with the shimmer applied once to the whole list, not to each item.
 */
@Composable
fun PreviousRidesLoading() {
    LazyColumn(
        modifier = Modifier.verticalShimmer(),
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall)
    ) {
        items(8) {
            LoadingShimmerCardItem()
        }
    }
}


/**
 * Each preview wraps its content in `RideStatsTheme` so the design tokens resolve as they do on
 * the real screen.
 */
@Preview(showBackground = true)
@Composable
private fun LoadingShimmerCardPreview() {
    RideStatsTheme {
        LoadingShimmerCardItem()
    }
}

@Preview(showBackground = true)
@Composable
private fun IncognitoInfoCardPreview() {
    RideStatsTheme {
        IncognitoInfoCard()
    }
}

/**
 * Locations are filled in, but `showRideLocations` is false, so only the header is drawn.
 */
@Preview(showBackground = true)
@Composable
private fun RideCardNoMapNoLocationPreview() {
    RideStatsTheme {
        RideCard(
            RideData(
            rideId = 1L,
            polyline = "showPathCoordinates='arqjAs}ypMvEaAvEaAvEaAvEaA',",
            startLocation = "startLocation",
            startTime = "startTime",
            endLocation = "endLocation",
            endTime = "endTime",
            rideTime = "0:43 hr",
            rideDistance = "64.32 km",
            rideDateTime = "10 May 2024"
            ),
            false
        ) { }
    }
}

/**
 * Same result as the previous preview: realistic locations stay hidden because the flag is false.
 */
@Preview(showBackground = true)
@Composable
private fun RideCardWithPathNoLocationPreview() {
    RideStatsTheme {
        RideCard(
            RideData(
                rideId = 1L,
                polyline = "showPathCoordinates='arqjAs}ypMvEaAvEaAvEaAvEaA',",
                startLocation = "Nagawara",
                startTime = "14:50",
                endLocation = "HBR Layout",
                endTime = "17:32",
                rideTime = "0:43 hr",
                rideDistance = "64.32 km",
                rideDateTime = "10 May 2024"
            ),
            false
        ) { }
    }
}

/**
 * Flag on with both endpoints present, so the divider and location section appear below the
 * header.
 */
@Preview(showBackground = true)
@Composable
private fun RideCardPreview() {
    RideStatsTheme {
        RideCard(RideData(
            rideId = 1L,
            polyline = "showPathCoordinates='arqjAs}ypMvEaAvEaAvEaAvEaA',",
            startLocation = "Nagawara",
            startTime = "14:50",
            endLocation = "HBR Layout",
            endTime = "17:32",
            rideTime = "0:43 hr",
            rideDistance = "64.32 km",
            rideDateTime = "10 May 2024",
        ),
            true
        ) {  }
    }
}

/**
 * `polyline` is "" rather than null, so the thumbnail branch still runs.
 */
@Preview(showBackground = true)
@Composable
private fun RideCardNoMapPreview() {
    RideStatsTheme {
        RideCard(RideData(
            rideId = 1L,
            polyline = "",
            startLocation = "Nagawara",
            startTime = "14:50",
            endLocation = "HBR Layout",
            endTime = "17:32",
            rideTime = "0:43 hr",
            rideDistance = "64.32 km",
            rideDateTime = "10 May 2024",
        ),
            true
        ) {  }
    }
}

/**
 * Flag on, but every location field is null, so the divider and location section are skipped.
 */
@Preview(showBackground = true)
@Composable
private fun RideCardNoStartEndLocPreview() {
    RideStatsTheme {
        RideCard(RideData(
            rideId = 1L,
            polyline = "",
            startLocation = null,
            startTime = null,
            endLocation = null,
            endTime = null,
            rideTime = "0:43 hr",
            rideDistance = "64.32 km",
            rideDateTime = "10 May 2024",
        ),
            true
        ) {  }
    }
}

/**
 * Shows the empty-state card on its own.
 */
@Preview(showBackground = true)
@Composable
private fun NoAnyRecentRideCardPreview() {
    RideStatsTheme {
        NoAnyRecentRideCard()
    }
}
