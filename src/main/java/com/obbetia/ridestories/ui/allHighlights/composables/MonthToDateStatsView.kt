/*
 * Shows a horizontally scrolling strip of monthly highlight cards. MonthToDateStatsView takes a
 * nullable list and, when it has entries, places one MonthlyStatCard per item between a leading
 * and a trailing spacer. Each card shows the formatted value, a one-line metric label and, when
 * the item has a description, an info icon that hands the item back through onInfoClicked. The
 * preview wraps five sample items in RideStatsTheme so the theme tokens resolve.
 */
package com.obbetia.ridestories.ui.allHighlights.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsData
import com.obbetia.connectedplatformlib.helpers.formatToTwoDigits
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R

@Composable
fun MonthToDateStatsView(
    list: List<MonthlyHighlightsData>?,
    onInfoClicked: (MonthlyHighlightsData) -> Unit
) {
    // A null or empty list emits nothing at all, not even the row's top padding, so the caller's
    // layout collapses where the strip would have been.
    if (!list.isNullOrEmpty()) {
        LazyRow(
            modifier = Modifier.padding(top = AtherSpacing.XSmall),
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.XSmall)
        ) {
            // The edge spacers are row items themselves, so spacedBy also puts an XSmall gap after
            // this one. The first card therefore starts Small plus XSmall from the edge, and the
            // last card ends the same distance from it.
            item {
                Spacer(
                    modifier = Modifier
                        .width(AtherSpacing.Small)
                )
            }
            // Each card gets the same callback unchanged, so the caller tells the cards apart only
            // by the item it is passed back.
            items(list) { monthlyHighlightsData -> MonthlyStatCard(monthlyHighlightsData, onInfoClicked) }
            item {
                Spacer(
                    modifier = Modifier
                        .width(AtherSpacing.Small)
                )
            }
        }
    }
}

@Composable
fun MonthlyStatCard(
    monthlyHighlightsData: MonthlyHighlightsData,
    onInfoClicked: (MonthlyHighlightsData) -> Unit
) {
    // The fixed 148.dp width keeps every card the same size whatever its content, so long text has
    // to truncate rather than widen the card.
    Column(
        modifier = Modifier
            .width(148.dp)
            .background(
                AtherColorTokens.Surface.Default.PrimaryAccentDark,
                AtherRadius.Medium
            )
            .padding(
                horizontal = AtherSpacing.Medium,
                vertical = AtherSpacing.Large
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Title and Value
        Text(
            text = (monthlyHighlightsData.value).formatToTwoDigits(),
            color = AtherColorTokens.Text.PrimaryOnDark,
            style = AtherTypography.Title1Reg
        )
        // The heightIn minimum of 25.dp on the row below keeps cards with and without the icon the
        // same height.
        Spacer(modifier = Modifier.height(AtherSpacing.XxSmall))
        Row(modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 25.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label only the width the icon leaves, so a long metric ends in
            // an ellipsis on one line. A null metric shows as blank text and keeps the row's
            // height.
            Text(
                modifier = Modifier.weight(1f),
                text = monthlyHighlightsData.metric ?: "",
                color = AtherColorTokens.Text.PrimaryOnDark,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AtherTypography.Caption1Reg
            )
            // Items with a null or empty description get no icon, so onInfoClicked can never fire
            // for them.
            if (!monthlyHighlightsData.description.isNullOrEmpty()) {
                Icon(
                    R.drawable.ic_circle_info,
                    tint = AtherColorTokens.Icons.Secondary,
                    modifier = Modifier
                        .size(AtherSpacing.Medium)
                        .clickable {
                            // The whole item is passed back, so the handler can read its
                            // description and other fields directly.
                            onInfoClicked(monthlyHighlightsData)
                        }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MonthlyStatCardPreview() {
    val list = listOf(
        MonthlyHighlightsData(
            id = 1,
            metric = "Charging Units",
            value = 8.9
        ),
        MonthlyHighlightsData(
            id = 2,
            metric = "Warp Rides",
            value = 102.0
        ),
        MonthlyHighlightsData(
            id = 3,
            metric = "Public Charging Sessions data",
            value = 10.4
        ),
        MonthlyHighlightsData(
            id = 4,
            metric = "Efficient Ride Count",
            value = 58.4
        ),
        MonthlyHighlightsData(
            id = 5,
            metric = "Regen distance(m)",
            value = 0.0
        )
    )
    RideStatsTheme {
        // The empty lambda means tapping an info icon does nothing in the preview.
        MonthToDateStatsView(list, {})
    }
}
