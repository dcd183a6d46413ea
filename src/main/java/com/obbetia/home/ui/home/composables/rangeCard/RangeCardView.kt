/*
 * Draws the home screen's range card: a skeleton while data is loading, otherwise range modes, a
 * swipeable range indicator, a battery bar and sync details. A horizontal swipe moves a locally
 * remembered position by one step, and a keyed effect turns each change of that position into an
 * OnRangeModeChange event for the caller. Low battery and charging limit how far the position can
 * move and whether the event is sent at all.
 */
package com.obbetia.home.ui.home.composables.rangeCard

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.common.utils.isSmartEcoEnabled
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.home.model.isCharging
import com.obbetia.home.ui.home.HomeContract

/**
 * A composable function that displays a card with range mode and battery information.
 *
 * The card includes:
 * - A range mode view at the top
 * - A range indicator in the middle
 * - A battery bar at the bottom
 * - A scooter sync details view at the very bottom
 *
 * The card behavior varies based on the battery state:
 * - When battery is low, smart eco is off and not charging, swiping is limited to a single range mode
 * - When disabled or charging, swiping is limited to a single range mode
 * - Otherwise, swiping the range indicator changes the selected range mode
 */
@Composable
fun RangeCardView(
    modifier: Modifier = Modifier,
    onEventSent: (HomeContract.Event) -> Unit,
    state: HomeContract.State
) {
    val view = LocalView.current
    // The skeleton is shown until loading ends and both the scooter and its config are present, so
    // the branch below can use them without null checks.
    if (state.showLoading || state.scooter == null || state.scooterConfigData == null) {
        RangeCardSkeleton(modifier = modifier)
    } else {
        val isRangeModesDisabled = (state.disableRange || state.chargingData.chargingState.isCharging())
        // Low battery counts only while smart eco is off and the scooter is not charging.
        val showLowBatteryState = !state.scooter.isSmartEcoEnabled() && state.chargingData.isLowBattery && !state.chargingData.chargingState.isCharging()
        // Seeded once from the state's selected position; later changes to
        // state.selectedRangeModePosition do not reseed it, so it moves only through swipes.
        val currentRangeModPosition = remember { mutableIntStateOf(state.selectedRangeModePosition) }
        // This is the upper bound for right-to-left swipes; with a size of 1, the position can
        // never increase.
        val totalRangeModeSize = if (showLowBatteryState || isRangeModesDisabled) {
            1
        } else {
            state.ranges.size
        }
        // Holds the horizontal drag distance, in pixels, summed since the current gesture began.
        val accumulationDragState = remember { mutableFloatStateOf(0f) }

        // The event is blocked only for low battery or charging; disableRange on its own does not
        // block it.
        if (!showLowBatteryState && !state.chargingData.chargingState.isCharging() ) {
            // Restarts on every position change, and sends only when the position differs from the
            // state's, so the first composition sends nothing. For example, with the state at 1
            // and a swipe to 2, it sends OnRangeModeChange(2, true).
            LaunchedEffect(currentRangeModPosition.intValue) {
                if (currentRangeModPosition.intValue != state.selectedRangeModePosition) {
                    onEventSent(
                        HomeContract.Event.OnRangeModeChange(
                            currentRangeModPosition.intValue,
                            true
                        )
                    )
                }
            }
        }
        Column(modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            // With an empty range list the column stays empty.
            if (state.ranges.isNotEmpty() && state.scooter != null) {
                RangeModeView(
                    ranges = state.ranges,
                    selectedPosition = state.selectedRangeModePosition,
                    isLowBattery = showLowBatteryState,
                    disableRangePreview = isRangeModesDisabled,
                    scooterConfigData = state.scooterConfigData,
                    onEventSent = onEventSent
                )
                RangeIndicatorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(totalRangeModeSize) {
                            detectHorizontalDragGestures(
                                onDragStart = { accumulationDragState.floatValue = 0f },
                                onDragEnd = {
                                    // left to right = 50 diff,
                                    // right to left = -50 diff
                                    if (accumulationDragState.floatValue > 50f) {
                                        if (currentRangeModPosition.intValue > 0) {
                                            currentRangeModPosition.intValue--
                                            view.performHapticFeedbackCompact(16)
                                        }
                                    } else if (accumulationDragState.floatValue < -50f) {
                                        // Stops at the last index, so the position stays below
                                        // totalRangeModeSize.
                                        if (currentRangeModPosition.intValue < totalRangeModeSize - 1) {
                                            currentRangeModPosition.intValue++
                                            view.performHapticFeedbackCompact(16)
                                        }
                                    }
                                    accumulationDragState.floatValue = 0f
                                },
                                onHorizontalDrag = { change, dragAmount ->
                                    change.consume()
                                    accumulationDragState.floatValue += dragAmount
                                }
                            )
                        },
                    currentRange = state.currentRange,
                    isCharging = state.chargingData.chargingState.isCharging()
                )

                // The warning uses the raw low-battery flag, so it can show even while charging,
                // unlike showLowBatteryState.
                BatteryBarView(
                    batterySoc = state.scooter.bike.batterySOC,
                    state = state.chargingData.chargingState,
                    warning = state.chargingData.isLowBattery
                )

                VerticalSpacer(height = AtherSpacing.small)

                ScooterSyncDetailsView(
                    batterySoc = state.scooter.bike.batterySOC,
                    syncTimeValue = state.scooter.lastSyncedTime
                )
            }
        }
    }
}

@Preview
@Composable
private fun RangeCardPreview() {
    AppTheme {
        RangeCardView(
            onEventSent = {},
            modifier = Modifier,
            state = HomeContract.State.initialState
        )
    }
}
