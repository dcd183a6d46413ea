package com.obbetia.designsystem.components.common

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.components.utils.verticalShimmer
import com.obbetia.designsystem.theme.AtherColorTokens

@Composable
fun ShimmerSkeletonView(
    modifier: Modifier = Modifier
) {
    // An empty card whose only content is the shimmer, used as a loading placeholder; its size
    // comes wholly from the caller's modifier.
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
    // The dark variant uses a vertical shimmer on the dark accent surface instead of the
    // horizontal light one.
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
