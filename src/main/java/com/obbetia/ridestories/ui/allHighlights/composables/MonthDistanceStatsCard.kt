/*
 * Draws a monthly ride card with a horizontally scrolling row of one bar per day. Each bar's
 * height is scaled against the month's longest ride, and the highlighted day's distance and label
 * are shown above and below the row. The caller's day list is padded with 13 blank entries at each
 * end, so the first and last real days can reach the middle of the row. The highlighted index
 * lives in remembered state. A one-time effect scrolls today's entry to the midpoint of the
 * visible items, and after that each change of the first visible index highlights whatever sits at
 * the midpoint. With no rides, the row shows plain dots and cannot be scrolled.
 */
package com.obbetia.ridestories.ui.allHighlights.composables

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyDistanceData
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R
import java.util.Calendar
import kotlin.random.Random
import timber.log.Timber

/**
 * When no month data is provided, use [noRecentRideInTheMonth] to true
 *
 */
@Composable
fun MonthDistanceStatsCard(
    modifier: Modifier = Modifier,
    data: List<Pair<String, MonthlyDistanceData>>? = null,
    title: String? = null,
    daysRemaining: Int? = null,
    noRecentRideInTheMonth: Boolean = false,
    scrollToCenter: Boolean = true
) {
    // A null list is treated as empty. The copy is mutable so the padding below can be inserted
    // without touching the caller's list.
    val list = (data ?: emptyList()).toMutableList()
    // Seeded from the argument only on first composition, so later changes to scrollToCenter do
    // not reset it.
    val shouldScrollToCenter = remember { mutableStateOf(scrollToCenter) }
    // Index into the padded list of the highlighted day. It starts at 0, a blank padding entry,
    // until the effect at the bottom moves it.
    val centerItem = remember { mutableIntStateOf(0) }
    val view = LocalView.current

    // Blank entries have an empty label, which the row draws as a spacer and the centring logic
    // refuses to highlight.
    val extraEmptyPairs = MutableList(13) { "" to MonthlyDistanceData() }
    list.addAll(0, extraEmptyPairs)
    list.addAll(MutableList(13) { "" to MonthlyDistanceData() })
    val listState = rememberLazyListState(centerItem.intValue)

    // The padding guarantees at least 26 entries, so reduce never sees an empty list. On ties it
    // keeps the earlier entry.
    val maxDistance =
        list.reduce { acc, next -> if (acc.second.distanceInMeter >= next.second.distanceInMeter) acc else next }

    // Keyed on the argument, so it runs on entry and again whenever scrollToCenter changes,
    // jumping to the current highlighted index.
    LaunchedEffect(scrollToCenter) {
       listState.scrollToItem(
            index = centerItem.intValue
        )
    }

    Column(
        modifier = modifier
            .background(
                AtherColorTokens.Surface.Default.primaryAccentDark,
                AtherRadius.medium
            )
            .padding(vertical = AtherSpacing.medium)
            .height(180.dp)
            .fillMaxWidth()
    ) {
        title?.let {
            Text(
                text = title,
                modifier = Modifier.padding(start = AtherSpacing.medium),
                style = AtherTypography.title2Med,
                color = AtherColorTokens.Text.primaryOnDark
            )
        }
        VerticalSpacer(height = AtherSpacing.small)
        Box(modifier = Modifier.fillMaxWidth()) {
            daysRemaining?.let {
                // Both strings are resolved before takeIf chooses. Counts above 1 use the plural
                // resource, and anything else, including 0, uses the singular one.
                Text(
                    text = stringResource(R.string.in_days, daysRemaining).takeIf { daysRemaining > 1 } ?: stringResource(R.string.in_day, daysRemaining),
                    modifier = Modifier.padding(start = AtherSpacing.medium),
                    style = AtherTypography.caption1Reg,
                    color = AtherColorTokens.Text.primaryOnDark
                )
            }
            if (!noRecentRideInTheMonth) {
                // A null kilometre text is shown as an empty string.
                Text(
                    text = list[centerItem.intValue].second.distanceInKM ?: "",
                    modifier = Modifier
                        .align(Alignment.TopCenter),
                    style = AtherTypography.headline3Med,
                    color = AtherColorTokens.Surface.RideInsights.accent
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            LazyRow(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
                verticalAlignment = Alignment.Bottom,
                userScrollEnabled = !noRecentRideInTheMonth
            ) {
                // Read inside the row's content lambda, so a tick is requested each time that
                // content is rebuilt while a scroll is running.
                if (listState.isScrollInProgress) {
                    view.performHapticFeedbackCompact(HapticFeedbackConstants.CLOCK_TICK)
                }
                if (noRecentRideInTheMonth) {
                    // Every entry, padding included, becomes a dot, so the row keeps the same
                    // length as the bar chart.
                    items(list) {
                        Icon(
                            resId = R.drawable.ic_dot,
                            contentDescription = null,
                            tint = AtherColorTokens.Surface.RideInsights.primary,
                            modifier = Modifier.size(
                                AtherSpacing.xSmall
                            )
                        )
                    }
                } else {
                    itemsIndexed(list) { index, item ->
                        val tint = AtherColorTokens.Surface.RideInsights.accent.takeIf { index == centerItem.intValue }
                        if (item.first.isEmpty()) {
                            HorizontalSpacer(width = AtherSpacing.xSmall)
                        } else  {
                            // A day with exactly zero metres gets a dot instead of a bar. Bars are
                            // therefore only sized when the maximum is above zero.
                            if (item.second.distanceInMeter == 0.0) {
                                Icon(
                                    resId = R.drawable.ic_dot,
                                    contentDescription = null,
                                    tint = tint ?: AtherColorTokens.Surface.RideInsights.primary,
                                    modifier = Modifier.size(AtherSpacing.xSmall)
                                )
                            } else {
                                // Height in dp equals the value from getDistancePercentage, so the
                                // longest day is 100 dp tall. For example, a 2500 m day against a
                                // 10000 m maximum is 25 dp.
                                Row(
                                    modifier = Modifier
                                        .height(getDistancePercentage(maxDistance.second.distanceInMeter, item.second.distanceInMeter).dp)
                                        .width(AtherSpacing.xSmall)
                                        .background(tint ?: Color.White, AtherRadius.full)
                                ) {}
                            }
                        }
                    }
                }
            }
            if (noRecentRideInTheMonth) {
                Text(
                    text = stringResource(R.string.no_rides_taken_in_this_month),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = AtherSpacing.medium, bottom = AtherSpacing.xLarge),
                    style = AtherTypography.caption1Reg,
                    color = AtherColorTokens.Text.secondary
                )
            }
        }

        VerticalSpacer(height = AtherSpacing.xSmall)
        Text(
            text = list[centerItem.intValue].first,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = AtherColorTokens.Text.secondary,
            textAlign = TextAlign.Center,
            style = AtherTypography.headline3Med
        )

        if (!noRecentRideInTheMonth) {
            // Reading the index here restarts the effect below whenever the first visible item
            // changes, which is how scrolling moves the highlight.
            val firstVisibleItemIndex = listState.firstVisibleItemIndex
            LaunchedEffect(firstVisibleItemIndex) {
                val firstVisibleItemIndex = listState.firstVisibleItemIndex
                val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // Midpoint of the visible index range; for example, with items 0 to 10 visible it
                // is 5.
                val currentCenterItem = (firstVisibleItemIndex + lastVisibleItemIndex) / 2
                if (shouldScrollToCenter.value) {
                    try {
                        val currentDate = Calendar.getInstance()
                        val date = currentDate[Calendar.DAY_OF_MONTH].toString()
                        // Matches labels by day-number prefix. Padding labels are empty and never
                        // match, and the first match wins, so on day 1 the 1st is found before the
                        // 10th.
                        val itemIndex = list.indexOfFirst {
                            it.first.startsWith(date)
                        }
                        if (itemIndex >= 0) {
                            // Shifts the first visible item so today lands at the midpoint when
                            // the same number of items stays visible. For example, with today at
                            // index 17 and a midpoint of 5, it scrolls to 12, leaving 12 to 22
                            // visible around 17.
                            listState.scrollToItem(itemIndex - currentCenterItem)
                            centerItem.intValue = itemIndex
                        }
                        // This flag is cleared once the first pass has run. If anything throws,
                        // it is logged and the next change of first visible index tries again.
                        shouldScrollToCenter.value = false
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                } else {
                    // A midpoint on padding keeps the previous highlight, so it stays on the first
                    // or last real day while the blank ends are scrolled into view.
                    if (list[currentCenterItem].first.isNotEmpty()) {
                        centerItem.intValue = currentCenterItem
                    }
                }
            }
        }
    }
}

/**
 * Renders the card with 31 random sample days and a days-remaining caption.
 */
@Preview
@Composable
private fun MonthDistanceStatsCardPreview() {
    RideStatsTheme {
        MonthDistanceStatsCard(
            data = getMockDataForPreview(),
            title =  "March in 2023",
            daysRemaining = 16,
            scrollToCenter = true
        )
    }
}

/**
 * Renders the no-rides state, where the row shows only dots and the message.
 */
@Preview
@Composable
private fun NoRecentRideInMonthCardPreview() {
    RideStatsTheme {
        MonthDistanceStatsCard(
            title =  "Current month",
            noRecentRideInTheMonth = true
        )
    }
}

/**
 * Builds sample days labelled like "3rd Mar", each with a random distance below 10000 m. Its
 * kilometre text is formatted to one decimal, so 4321 m gives "4.3 km".
 */
@Composable
internal fun getMockDataForPreview(daysInAMonth: Int = 31): List<Pair<String, MonthlyDistanceData>> {
    return (1..daysInAMonth).map {
        val distance = Random.nextDouble(0.0, 10000.0)

        val dayOfTheWeek = if (it == 1) "${it}st" else if (it == 2) "${it}nd" else if (it == 3) "${it}rd" else "${it}th"

        "${dayOfTheWeek} Mar" to MonthlyDistanceData(
            distanceInMeter = distance,
            distanceInKM = String.format("%.1f km", distance / 1000)
        )
    }
}

/**
 * For example, 500 m against a 10000 m maximum gives 5, which is raised to 8. A maximum of 0 with
 * a distance of 0 gives NaN, which toInt turns into 0 and then 8.
 */
fun getDistancePercentage(maxDistance: Double, distanceInMeter: Double): Int {
    // Bars never drop below 8% of the full height so small rides stay visible
    val progress = (distanceInMeter / maxDistance * 100).toInt()
    return if (progress < 8) 8 else progress
}
