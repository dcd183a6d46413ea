/*
 * Draws a horizontal battery bar as stacked boxes aligned to the top-left: an optional
 * fast-charging safe-zone layer, a background track, and a fill whose width is the state of charge
 * as a fraction of the full width. The charging state sets the bar's height, its colours and the
 * track width. The warning flag only changes the fill colour when the state does not count as
 * charging. The private previews render sample charge levels in each charging state.
 */
package com.obbetia.home.ui.home.composables.rangeCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.BottomEnd
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.home.model.ChargingState
import com.obbetia.home.model.ChargingState.DEFAULT
import com.obbetia.home.model.ChargingState.FAST
import com.obbetia.home.model.ChargingState.CHARGING
import com.obbetia.home.model.ChargingState.OPTIMISE
import com.obbetia.home.model.ChargingState.PAUSED
import com.obbetia.home.model.isCharging

@Composable
fun BatteryBarView(
    modifier: Modifier = Modifier,
    batterySoc: String,
    state: ChargingState = DEFAULT,
    warning: Boolean,
) {
    // Picks the taller height and the charging colours for both the track and the fill; which
    // states count as charging comes from isCharging.
    val showCharging = state.isCharging()
    // Under FAST the track covers only 80% of the width, so the last 20% of the safe-zone layer
    // drawn beneath it stays visible.
    val safeBarWidth = if (state == FAST) 0.8f else 1f
    // Truncates rather than rounds, so "64.2" becomes 64 and the fill spans 0.64 of the width;
    // text that does not parse gives 0, an empty fill.
    val soc = batterySoc.toDoubleOrNull()?.toInt() ?: 0

    // Children are painted in order, so each later box covers the earlier ones; the clip rounds
    // every layer with the medium radius.
    Box(
        modifier = modifier
            .clip(AtherRadius.medium)
            .height(
                if (showCharging) AtherSpacing.Huge
                else AtherSpacing.XSmall
            )
            .fillMaxWidth()
            .testTag("BatteryBar"),
        contentAlignment = TopStart
    ) {
        //SafeZoneBar for Fast Charging only
        if (state == FAST)
            // Spans the full width behind the track and pins its content to the bottom-end corner.
            Box(
                modifier = Modifier
                    .background(AtherColorTokens.Surface.Charging.secondary)
                    .fillMaxHeight()
                    .fillMaxWidth(1f),
                contentAlignment = BottomEnd
            ) {
                // Keeps its own width at the right edge, inside the stretch the shortened track
                // leaves uncovered.
                Image(
                    painterResource(R.drawable.ic_fast_charging_safe_zone),
                    contentDescription = "cut off charging",
                    modifier = Modifier
                        .wrapContentWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
        // Background track
        Box(
            modifier = Modifier
                .background(
                    if (showCharging) AtherColorTokens.Surface.Charging.secondary
                    else null
                        ?: AtherColorTokens.Surface.Default.secondary,
                    AtherRadius.medium
                )
                .fillMaxHeight()
                .fillMaxWidth(safeBarWidth)
        )

        // SoC fill bar
        Box(
            modifier = Modifier
                .background(
                    if (showCharging)
                        when (state) {
                            // Only reached when showCharging is true: PAUSED gets the disabled
                            // colour, while OPTIMISE and every other state share primaryLight.
                            PAUSED -> AtherColorTokens.Surface.Charging.disabled
                            OPTIMISE -> AtherColorTokens.Surface.Charging.primaryLight
                            else -> AtherColorTokens.Surface.Charging.primaryLight
                        }
                    else
                        if (warning)
                            AtherColorTokens.Surface.Default.warningAccent
                        else
                            AtherColorTokens.Surface.Default.primaryDark
                    ,
                    AtherRadius.medium
                )
                .fillMaxHeight()
                .fillMaxWidth(soc / 100f)
        )

    }
}

/**
 * The default state with no warning shows the dark fill at 64%.
 */
@Preview(showBackground = true)
@Composable
private fun BatteryBarPreview() {
    AppTheme {
        BatteryBarView(
            Modifier, "64.2", warning = false,
        )
    }
}

/**
 * The warning flag turns the 20% fill to the warning accent.
 */
@Preview(showBackground = true)
@Composable
private fun BatteryBarLowPreview() {
    AppTheme {
        BatteryBarView(
            Modifier, "20", warning = true,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BatteryBarWithChargingPreview() {
    AppTheme {
        BatteryBarView(
            Modifier, "64.2", CHARGING, false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BatteryBarWithOptimiseChargingPreview() {
    AppTheme {
        BatteryBarView(
            Modifier, "64.2", OPTIMISE, false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BatteryBarWithFastChargingPreview() {
    AppTheme {
        // Shows the safe-zone layer beside the 80% track.
        BatteryBarView(
            Modifier, "64.2", FAST, false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BatteryBarWithPausedChargingPreview() {
    AppTheme {
        // Shows the disabled fill colour if PAUSED counts as charging.
        BatteryBarView(
            Modifier, "64.2", PAUSED, false,
        )
    }
}
