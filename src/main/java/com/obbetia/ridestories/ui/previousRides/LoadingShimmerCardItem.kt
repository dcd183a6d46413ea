package com.obbetia.ridestories.ui.previousRides

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.ShimmerSkeletonDarkView
import com.obbetia.designsystem.theme.AtherSpacing

/** Shimmer placeholder of one ride card while rides load. */
@Composable
fun LoadingShimmerCardItem() {
    ShimmerSkeletonDarkView(
        modifier = Modifier
            .padding(horizontal = AtherSpacing.medium)
            .height(200.dp)
    )
}
