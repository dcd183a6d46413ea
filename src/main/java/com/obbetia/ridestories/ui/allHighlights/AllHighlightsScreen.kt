/*
 * Renders the ride highlights screen from a contract state and sends user taps back as events.
 * AllHighlightsScreen shows a shimmer skeleton while loading, or else the month-so-far and
 * lifetime sections. It then adds an optional other-highlights card, and puts a bottom sheet on
 * top whenever the state carries a sheet identifier. ExpectedRangeView lays out one RangeView per
 * entry, either inline in that card or inside the expected-range sheet, with padding and text
 * colour chosen by a flag. Taps emit ShowBottomSheet and dismissal emits HideBottomSheet, so the
 * state owner decides which sheet is visible.
 */
package com.obbetia.ridestories.ui.allHighlights

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.common.utils.orNotAvailable
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetController
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.ShimmerSkeletonDarkView
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.list.KeyValueItemListView
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.allHighlights.composables.LifetimeHighlightCards
import com.obbetia.ridestories.ui.allHighlights.composables.MonthDistanceStatsCard
import com.obbetia.ridestories.ui.allHighlights.composables.MonthToDateStatsView
import com.obbetia.ridestories.ui.composable.RideStatsHeading
import com.obbetia.ridestories.ui.model.ExpectedRangeData

/**
 * Stateless screen: everything shown comes from state, and isSelected only tells the month
 * distance card whether to scroll to centre.
 */
@Composable
fun AllHighlightsScreen(
    state: AllHighlightsContract.State,
    event: (AllHighlightsContract.Event) -> Unit,
    isSelected: Boolean
) {
    RideStatsTheme {
        // The sheet exists only while the state holds an identifier. Dismissal does not remove it
        // here; it sends HideBottomSheet, so the sheet stays until the new state clears the
        // identifier.
        state.bottomsSheetIdentifier?.let { identifier ->
            AtherBottomSheetController(
                identifier = identifier,
                content = state.sheetDataContent,
                innerComposable = {
                    if (identifier == SheetIdentifier.EXPECTED_RANGE) {
                        // Only the EXPECTED_RANGE identifier gets inner content, and only when
                        // range data is present; any other identifier, or null range data, leaves
                        // the inner composable empty beside sheetDataContent.
                        state.expectedRangeData?.let {
                            // forBottomSheet switches the range row to no side padding and
                            // on-light text, which suits the sheet surface.
                            ExpectedRangeView(expectedRangeData = it, forBottomSheet = true)
                        }
                    }
                },
                onDismiss = { event(AllHighlightsContract.Event.HideBottomSheet) }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AtherColorTokens.Surface.Default.primaryDark)
                .padding(vertical = AtherSpacing.medium)
                .verticalScroll(rememberScrollState())
        ) {
            // Loading swaps out only the month and lifetime sections; the other-highlights block
            // below sits outside this branch and can still show under the skeleton.
            if (state.isLoading) {
                AllHighlightsLoadingView()
            } else {
                RideStatsHeading(
                    modifier = Modifier.padding(start = AtherSpacing.medium, bottom = AtherSpacing.medium),
                    heading = stringResource(R.string.your_month_so_far)
                )
                MonthDistanceStatsCard(
                    modifier = Modifier.padding(horizontal = AtherSpacing.medium),
                    data = state.monthlyDistanceMap,
                    title = state.totalDistanceInKm,
                    daysRemaining = state.totalNoOfDays,
                    noRecentRideInTheMonth = state.showNoAnyRecentRide,
                    scrollToCenter = isSelected
                )
                // The trailing lambda gets the tapped item and wraps it in ShowBottomSheet, the
                // same path the other-highlights list uses.
                MonthToDateStatsView(list = state.monthlyHighlights) {
                    event(AllHighlightsContract.Event.ShowBottomSheet(it))
                }
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = AtherSpacing.xxLarge),
                    color = AtherColorTokens.Icons.disabled
                )
                RideStatsHeading(
                    modifier = Modifier.padding(start = AtherSpacing.medium, bottom = AtherSpacing.medium),
                    heading = stringResource(R.string.lifetime_highlight_on_ather),
                    bold = true
                )
                LifetimeHighlightCards(
                    state.lifetimeHighlights,
                    state.basicScooterInfo
                )
            }
            // A null list and an empty list both skip the whole card, including the spacer and the
            // inline expected range row.
            state.otherHighlights?.let { highlights ->
                if (!highlights.isEmpty()) {
                    // Keys and values share one style, so the two columns read as equal weight.
                    val style = AtherTypography.headline3Reg.copy(color = AtherColorTokens.Text.primaryOnDark)
                    VerticalSpacer(height = AtherSpacing.medium)
                    Column(
                        modifier = Modifier
                            .padding(horizontal = AtherSpacing.medium)
                            .background(
                                color = AtherColorTokens.Surface.Default.primaryAccentDark,
                                shape = AtherRadius.medium
                            )
                            .padding(top = AtherSpacing.xLarge)
                    ) {
                        // A tapped row is forwarded as ShowBottomSheet, so the state owner chooses
                        // which sheet to open for it.
                        KeyValueItemListView(
                            data = highlights,
                            keyStyle = style,
                            valueStyle = style
                        ) { event(AllHighlightsContract.Event.ShowBottomSheet(it)) }
                        // The card's top padding is xLarge. When there is no range row, the xLarge
                        // spacer gives the bottom the same space; when there is one, its own
                        // xLarge vertical padding does it.
                        if (state.expectedRangeData != null) {
                            ExpectedRangeView(expectedRangeData = state.expectedRangeData)
                        } else {
                            VerticalSpacer(height = AtherSpacing.xLarge)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Skeleton that roughly follows the loaded layout: one 180dp block, then two rows of two blocks.
 * weight(1f) on each block splits the row width evenly after the xSmall gap.
 */
@Composable
internal fun AllHighlightsLoadingView() {
    Column(
        modifier = Modifier
            .padding(horizontal = AtherSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
    ) {
        ShimmerSkeletonDarkView(modifier = Modifier.height(180.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            ShimmerSkeletonDarkView(modifier = Modifier.height(82.dp).weight(1f))
            ShimmerSkeletonDarkView(modifier = Modifier.height(82.dp).weight(1f))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            ShimmerSkeletonDarkView(modifier = Modifier.height(186.dp).weight(1f))
            ShimmerSkeletonDarkView(modifier = Modifier.height(186.dp).weight(1f))
        }
    }
}

/**
 * Design-time preview of the skeleton only, inside the theme so tokens resolve.
 */
@Preview(showBackground = true)
@Composable
private fun LoadingPreview() {
    RideStatsTheme {
        AllHighlightsLoadingView()
    }
}

/**
 * With more than two entries they spread across the full width, the first at the start edge and
 * the last at the end edge. With one or two entries they sit at the start, separated by the large
 * spacing.
 */
@Composable
fun ExpectedRangeView(expectedRangeData: List<ExpectedRangeData>, forBottomSheet: Boolean = false) {
    Row(
        modifier = Modifier
            .padding(horizontal = if (forBottomSheet) AtherSpacing.none else AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .fillMaxWidth(),
        horizontalArrangement = if (expectedRangeData.size > 2) Arrangement.SpaceBetween else Arrangement.spacedBy(AtherSpacing.large),
        verticalAlignment = Alignment.Top
    ) {
        expectedRangeData.forEach {
            RangeView(it, forBottomSheet)
        }
    }
}

/**
 * Shows the short name in the entry's own colour, then the range value a small gap after it.
 */
@Composable
private fun RangeView(data: ExpectedRangeData, forBottomSheet: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = data.rangeShortName,
            color = data.rangeColor,
            style = AtherTypography.body2Reg
        )
        HorizontalSpacer(width = AtherSpacing.xxSmall)
        Text(
            text = data.range?.let { "$it ${"km"}" }.orNotAvailable(),
            color = if (forBottomSheet) AtherColorTokens.Text.primaryOnLight else AtherColorTokens.Text.primaryOnDark,
            style = AtherTypography.headline2Reg
        )
    }
}
