/*
 * Shows the efficiency tooltip with its default modifier. Its sheet callback passes the click flag
 * on, marks the metric animation hidden and closes the tooltip, but leaves showMetricAnimation
 * untouched.
 */
package com.obbetia.home.ui.home.composables.rideStats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RideViewWithoutPolylineTooltip(
    showEfficiencySheet: (Boolean) -> Unit,
    hideMetricAnimationIfShown: MutableState<Boolean>,
    showToolTip: MutableState<Boolean>,
) {
    EfficiencyToolTipView(
        showEfficiencySheet = { isClicked ->
            showEfficiencySheet.invoke(isClicked)
            hideMetricAnimationIfShown.value = true
            showToolTip.value = false
        },
    )
}
