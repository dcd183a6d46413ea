/*
 * Draws a card of horizontal bars, one row per ride composition entry, with each bar's length
 * scaled from that entry's percentage and its colour taken from the entry's mode. A single
 * remembered index, shared by all rows, marks which row shows its distance label. Tapping a row's
 * bar area writes that row's index into the state, which recomposes the card so that only the
 * tapped row shows its distance. The mode name sits in a right-aligned column beside each bar.
 */
package com.obbetia.ridestories.ui.rideDetails.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.common.utils.convertToMappingColor
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.ui.model.RideComposition

/**
 * This function displays ride composition details for a given list components such as ride mode, composition percentage
 * and distance etc.
 */
@Composable
fun RideCompositionCard(compositionList: List<RideComposition>) {
    // The entry with the highest share is selected first
    var selectedIndex =
        remember {
            // Computed only on first composition because remember has no keys, so a later list
            // does not reset the selection. The list must not be empty, since maxBy throws on an
            // empty list. With tied percentages, maxBy keeps the first maximum and indexOf returns
            // the first equal element, so index 0 wins in the preview's two identical entries.
            mutableIntStateOf(
                compositionList.indexOf(
                    compositionList.maxBy { it.rideModePercentage },
                ),
            )
        }
    // Rows are stacked with large spacing on a rounded dark accent background that spans the full
    // width.
    Column(
        modifier =
        Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryAccentDark,
                shape = AtherRadius.medium,
            )
            .fillMaxWidth()
            .padding(AtherSpacing.xLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.large),
    ) {
        // Each row pairs a clickable bar area, weighted 0.8, with an unweighted name label that
        // takes its remaining width.
        compositionList.forEachIndexed { index: Int, composition: RideComposition ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The bar, spacer and distance text share one clickable region, so tapping
                // anywhere in it selects this row.
                Row(
                    modifier = Modifier
                        .weight(0.8F)
                        .fillMaxWidth()
                        .requiredHeightIn()
                        .noRippleClickable {
                            // Writing to the state recomposes the card and moves the distance
                            // label to this row.
                            selectedIndex.intValue = index
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The bar fills at most 70% of its region: for 12.0 percent the fraction is
                    // 0.12 × 0.7 = 0.084. A value of 150 gives 1.05 and is clamped to 0.7, and a
                    // negative value is clamped to 0.
                    HorizontalDivider(
                        modifier =
                            Modifier.clip(AtherRadius.medium).fillMaxWidth(
                                fraction = ((composition.rideModePercentage / 100.0F).toFloat() * 0.7F).coerceIn(0.0F, 0.7F),
                            ),
                        thickness = 10.dp,
                        color =
                            composition.mode?.colorInfo?.convertToMappingColor()
                                ?: AtherColorTokens.Text.RideInsights.primary,
                    )
                    // Keeps a gap between the bar and the distance text.
                    HorizontalSpacer(width = AtherSpacing.small)
                    // Unselected rows render an empty string rather than omitting the Text, so
                    // every row keeps the same structure.
                    Text(
                        text =
                        if (selectedIndex.intValue == index) composition.rideModeDistance.orNotAvailable() else "",
                        style = AtherTypography.headline2Reg,
                        color =
                            composition.mode?.colorInfo?.convertToMappingColor()
                                ?: AtherColorTokens.Text.RideInsights.primary,
                    )
                }
                // A minimum width of 60 dp keeps the name column from collapsing. A missing mode
                // or display name falls back through orNotAvailable.
                Text(
                    text =
                        (composition.mode?.displayName).orNotAvailable(),
                    textAlign = TextAlign.Right,
                    modifier = Modifier.widthIn(min = 60.dp),
                    style = AtherTypography.body3Reg,
                    color =
                        composition.mode?.colorInfo?.convertToMappingColor()
                            ?: AtherColorTokens.Text.RideInsights.primary,
                )
            }
        }
    }
}

// region Preview

@Preview
@Composable
private fun RideCompositionPreview() {
    // The theme wraps the card so its design tokens and typography resolve in the preview.
    RideStatsTheme {
        // Both entries have equal percentages, which shows the tie case where the first row starts
        // selected.
        RideCompositionCard(
            compositionList =
                listOf(
                    RideComposition(
                        rideModePercentage = 12.0,
                        rideModeDistance = "200",
                        mode =
                            ModeDetails(
                                modeId = "adv",
                                displayName = "ADV",
                                colorInfo = "#FFFFFF",
                            ),
                    ),
                    RideComposition(
                        rideModePercentage = 12.0,
                        rideModeDistance = "200",
                        mode =
                            ModeDetails(
                                modeId = "adv",
                                displayName = "ADV",
                                colorInfo = "#FFFFFF",
                            ),
                    ),
                ),
        )
    }
}

// endregion
