/*
 * Renders a pill-shaped horizontal strip of riding modes for the home range card. RangeModeView
 * picks the strip's background. When the battery is low it shows one locked entry with the
 * selected mode's full name; otherwise it lays out one RangeView per mode. Each RangeView shows
 * the full name at the selected position and the short name elsewhere, and reports taps back
 * through onEventSent. The caller owns the selection and passes the new selectedPosition back in,
 * so the strip holds no state of its own.
 */
package com.obbetia.home.ui.home.composables.rangeCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.ModeDetails
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.ui.home.HomeContract

/**
 * When isLowBattery is true, selectedPosition must be a valid index into ranges, because it is
 * read directly. In the normal path only indices from 0 until ranges.size are used.
 */
@Composable
fun RangeModeView(
    ranges: List<ModeDetails>,
    selectedPosition: Int,
    isLowBattery: Boolean,
    disableRangePreview: Boolean,
    scooterConfigData: HomeContract.ScooterConfigData,
    onEventSent: (event: HomeContract.Event) -> Unit,
) {
    LazyRow(
        modifier =
            Modifier
                .background(
                    color =
                        if (isLowBattery || disableRangePreview) {
                            // A low battery and a disabled preview both fall back to the neutral
                            // light surface instead of the scooter's own colour.
                            AtherColorTokens.Surface.Default.primaryLight
                        } else {
                            scooterConfigData.scooterColorToken.primary
                        },
                    shape = AtherRadius.full,
                ).padding(horizontal = AtherSpacing.small, vertical = AtherSpacing.xSmall)
                .testTag("RangeMode"),
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.medium),
    ) {
        if (isLowBattery) {
            item {
                // Only the active mode's name is shown, so the user sees the current mode but has
                // no per-mode entries to switch to.
                LowBatteryMode(onEventSent, ranges[selectedPosition].displayName)
            }
        } else {
            // Every index from 0 until ranges.size gets its own RangeView, and an empty list
            // leaves the row empty.
            items(ranges.size) { position ->
                RangeView(
                    ranges = ranges,
                    position = position,
                    selectedPosition = selectedPosition,
                    disableRangePreview = disableRangePreview,
                    token = scooterConfigData.scooterColorToken,
                    onEventSent = onEventSent,
                    isDarkThemeModel = scooterConfigData.isDarkThemeModel,
                )
            }
        }
    }
}

@Composable
private fun RangeView(
    ranges: List<ModeDetails>,
    position: Int,
    selectedPosition: Int,
    disableRangePreview: Boolean,
    token: AtherColorTokens.Surface.ScooterToken,
    onEventSent: (event: HomeContract.Event) -> Unit,
    isDarkThemeModel: Boolean,
) {
    val isSelected = selectedPosition == position

    // This colour is used only for the selected item. disableRangePreview is checked first, so it
    // wins over isDarkThemeModel; it matches the light surface chosen for that case in
    // RangeModeView.
    val selectedStateTextColor =
        when {
            disableRangePreview -> {
                AtherColorTokens.Text.primaryOnLight
            }

            isDarkThemeModel -> {
                AtherColorTokens.Text.primaryOnDark
            }

            else -> {
                AtherColorTokens.Text.primaryOnLight
            }
        }

    Text(
        text = if (isSelected) ranges[position].displayName else ranges[position].shortName,
        modifier =
            Modifier
                .noRippleClickable(
                    onClick = {
                        if (!disableRangePreview && !isSelected) {
                            // Taps are ignored while preview is disabled or on the already
                            // selected item. For example, with selectedPosition 1, tapping
                            // position 2 sends OnRangeModeClicked(2) and tapping position 1 sends
                            // nothing.
                            onEventSent(HomeContract.Event.OnRangeModeClicked(position))
                        }
                    },
                ),
        color =
            if (isSelected) {
                selectedStateTextColor
            } else if (disableRangePreview) {
                // Unselected items dim to the secondary colour while preview is disabled;
                // otherwise they use the scooter token's text colour.
                AtherColorTokens.Text.secondary
            } else {
                token.primaryText
            },
        style = if (isSelected) AtherTypography.headline3Med else AtherTypography.headline3Reg,
    )
}

@Composable
private fun LowBatteryMode(
    onEventSent: (event: HomeContract.Event) -> Unit,
    displayName: String,
) {
    // The whole row is one tap target that sends OnLowBatteryModeClicked and carries no position.
    Row(
        modifier =
            Modifier
                .noRippleClickable(onClick = { onEventSent(HomeContract.Event.OnLowBatteryModeClicked) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = displayName,
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline3Med,
        )
        HorizontalSpacer(AtherSpacing.medium)
        Icon(
            painter = painterResource(id = R.drawable.ic_lock_icon),
            contentDescription = "Range lock icon",
            modifier =
                Modifier
                    .size(16.dp),
        )
    }
}
