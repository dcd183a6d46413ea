/*
 * Draws a vertical page indicator with one entry per page, stacked in a pill-shaped tinted box.
 * The entry at currentPage is a tall black bar and every other entry is a tinted dot. Nothing is
 * remembered between calls, so the caller must pass a new currentPage to move the highlight.
 */
package com.peldedex.ui.onboarding.animations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing

@Composable
fun OnboardingIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    currentPage: Int,
) {
    Box(
        modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryAccentLight,
                shape = AtherRadius.full
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = modifier
                .wrapContentHeight()
                .padding(AtherSpacing.xSmall),
        ) {
            // The lambda parameter is the zero-based entry index, from 0 to count - 1. A count of
            // 0 gives an empty column, and a currentPage outside that range matches no entry, so
            // every entry is a dot.
            items(count) {
                if (it == currentPage) {
                    // The empty Row only serves as a bar shape. It is 7 dp wide to line up with
                    // the 7 dp dots and 30 dp tall to stand out from them.
                    Row(
                        modifier = Modifier
                            .width(7.dp)
                            .height(30.dp)
                            .background(
                                color = Color.Black,
                                shape = AtherRadius.full
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                    }
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ellipse_8),
                        contentDescription = "dots",
                        modifier = Modifier.size(7.dp),
                        colorFilter = ColorFilter.tint(
                            color = AtherColorTokens.Surface.Default.secondary
                        )
                    )
                }
                // The spacer follows every entry, including the last, so the gap before the bottom
                // padding is larger than the top.
                VerticalSpacer(AtherSpacing.xxSmall)
            }
        }
    }
}

@Composable
@Preview
fun OnboardingIndicatorPreview() {
    // With count 4 and currentPage 0, the bar is drawn first, followed by three dots.
    OnboardingIndicator(
        count = 4,
        currentPage = 0
    )
}
