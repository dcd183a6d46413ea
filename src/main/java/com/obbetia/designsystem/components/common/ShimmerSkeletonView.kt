/*
 * Draws loading placeholders as empty Material3 cards carrying a shimmer modifier: a light card
 * with shimmer, a dark-accent card with verticalShimmer, and a stack of light cards sized like
 * text lines. The cards have no content, so their size comes wholly from the modifier the caller
 * passes. ShimmerSkeletonLines supplies that size as full or partial width and a fixed small
 * height.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.components.utils.verticalShimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing

@Composable
fun ShimmerSkeletonView(
    modifier: Modifier = Modifier
) {
    // shimmer(true) is chained after the caller's modifier, so it acts on the card as the caller
    // has already sized it.
    Card(
        modifier = modifier
            .shimmer(true),
        colors = CardDefaults.cardColors(
            containerColor = AtherColorTokens.Surface.Default.primaryLight,
        ),
    ) {
        // No content inside
    }
}

@Composable
fun ShimmerSkeletonDarkView(
    modifier: Modifier = Modifier
) {
    // Same as the light card but with verticalShimmer and the dark accent surface colour.
    Card(
        modifier = modifier
            .verticalShimmer(true),
        colors = CardDefaults.cardColors(
            containerColor = AtherColorTokens.Surface.Default.primaryAccentDark,
        ),
    ) {
        // No content inside
    }
}

/** Half and an eighth of the small spacing, the gaps of the skeleton lines. */
internal val AtherSpacing025 = AtherSpacing.xxSmall
/**
 * Half of xxSmall. Used as vertical padding on both sides of each line, it leaves an xxSmall gap
 * between neighbouring lines.
 */
internal val AtherSpacing0125 = AtherSpacing.xxSmall / 2

/**
 * Loading placeholder of [lineCount] text lines, the last one shorter like the end of a paragraph.
 */
@Composable
fun ShimmerSkeletonLines(
    modifier: Modifier = Modifier,
    lineCount: Int = 2,
) {
    Column(modifier = modifier) {
        // With lineCount 3, indices 0 and 1 fill the width and index 2 fills 60%. With lineCount
        // 1, the lineCount > 1 check keeps the single line at full width. Zero or negative counts
        // draw nothing.
        repeat(lineCount) { index ->
            ShimmerSkeletonView(
                modifier = Modifier
                    .padding(vertical = AtherSpacing0125)
                    .fillMaxWidth(if (index == lineCount - 1 && lineCount > 1) 0.6f else 1f)
                    .height(AtherSpacing.small)
            )
        }
    }
}
