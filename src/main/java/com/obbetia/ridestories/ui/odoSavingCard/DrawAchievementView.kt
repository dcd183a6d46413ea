/*
 * Draws one milestone step on a savings progress card: a horizontal line ending in a circle icon,
 * with the milestone title below it. The line style and the icon both come from the same
 * comparison of current with total, so they always match. When current is 0, the line is shorter
 * and the title shifts left by a matching amount.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.connectedplatformlib.dataModels.responseModels.MilestonesSavingsData
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.ridestories.R

@Composable
fun DrawAchievementView(
    current: Int,
    total: Int,
    item: MilestonesSavingsData,
) {
    // Solid line once the milestone is reached, dashed otherwise
    val pathEffect =
        when {
            // The pattern of 1 on and 0 off leaves no gaps, so the line looks solid. For example,
            // current 2 and total 3 gives a solid line, while current 4 and total 3 gives 20-pixel
            // dashes with 10-pixel gaps.
            current <= total -> floatArrayOf(1f, 0f)
            else -> floatArrayOf(20f, 10f)
        }

    // This is the stroke width in pixels, not dp, because it is passed to drawLine as a raw float.
    val height = 2

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This uses the same current <= total test as pathEffect, so the circle is filled
            // exactly when the line is solid.
            val image =
                if (current <= total) R.drawable.ic_filled_circle else R.drawable.ic_empty_circle
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The line is drawn along y = 0 of this canvas and spans its full width, either
                // 60dp or 100dp.
                Canvas(modifier =
                    Modifier.width(
                        if(current == 0) 60.dp else 100.dp
                    ),
                    onDraw = {
                    drawLine(
                        color = AtherColorTokens.Text.RideInsights.primary,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = height.toFloat(),
                        cap = StrokeCap.Round,
                        pathEffect = PathEffect.dashPathEffect(pathEffect, 0f),
                    )
                })
                Icon(image, "Label Icon")
            }
        }
        // This puts a medium gap between the line row and the title.
        VerticalSpacer(height = AtherSpacing.medium)

        Text(
            modifier = Modifier
                .width(70.dp)
                .offset(Dp(if(current == 0) 40f else 85f), 0.dp),
            text = (item.title).orNotAvailable(),
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.caption1Reg,
        )
    }
}
