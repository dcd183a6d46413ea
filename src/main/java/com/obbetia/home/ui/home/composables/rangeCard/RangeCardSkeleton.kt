/*
 * Draws a loading placeholder for the range card: a centered column with a pill-shaped shimmer
 * bar, a tall gap, a thin full-width shimmering card and a bottom gap, all at fixed sizes.
 */
package com.obbetia.home.ui.home.composables.rangeCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.common.ShimmerSkeletonView
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius

/**
 * The modifier parameter reaches only the thin card, not the outer column, which always fills the
 * available width.
 */
@Composable
fun RangeCardSkeleton(modifier: Modifier) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping to the full radius before sizing makes the 126 by 25 dp bar pill-shaped.
        ShimmerSkeletonView(
            modifier = Modifier
                .clip(AtherRadius.Full)
                .width(126.dp)
                .height(25.dp)
        )

        VerticalSpacer(126.dp)

        // The caller's modifier comes first in the chain, so the clip, width, 8 dp height and
        // shimmer are added after it.
        Card(
            modifier = modifier
                .clip(AtherRadius.Medium)
                .fillMaxWidth()
                .height(8.dp)
                .shimmer(true),
            colors = CardDefaults.cardColors(
                containerColor = AtherColorTokens.Surface.Default.primaryAccentLight
            )
        ) { }

        VerticalSpacer(55.dp)

    }
}
