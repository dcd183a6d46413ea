/*
 * Shows the efficiency tooltip with its top corners rounded by the small spacing value. When its
 * sheet callback fires, it passes the click flag on, then hides the tooltip and the metric
 * animation.
 */
package com.obbetia.home.ui.home.composables.rideStats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.obbetia.designsystem.components.utils.topRoundedCornerShape
import com.obbetia.designsystem.theme.AtherSpacing

@Composable
internal fun RideViewWithPolylineTooltip(
    showEfficiencySheet: (Boolean) -> Unit,
    hideMetricAnimationIfShown: MutableState<Boolean>,
    showMetricAnimation: MutableState<Boolean>,
    showToolTip: MutableState<Boolean>,
) {
    // Unlike the variant without a polyline, this one also sets showMetricAnimation to false.
    EfficiencyToolTipView(
        modifier = Modifier.topRoundedCornerShape(AtherSpacing.small),
        showEfficiencySheet = { isClicked ->
            showEfficiencySheet.invoke(isClicked)
            hideMetricAnimationIfShown.value = true
            showMetricAnimation.value = false
            showToolTip.value = false
        },
    )
}
