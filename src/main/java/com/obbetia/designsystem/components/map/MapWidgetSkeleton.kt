/*
 * Shows a loading placeholder for a map widget: an empty card with an accent surface color, the
 * shimmer modifier on and medium rounded corners.
 */
package com.obbetia.designsystem.components.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun MapWidgetSkeleton(
    modifier: Modifier = Modifier,
) {
    // The chain starts from a fresh Modifier and adds the caller's modifier last via then, so it
    // applies after the fixed sizing, shimmer and clipping. The content is empty, so the card's
    // look comes only from its color and these modifiers.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .height(500.dp)
            .shimmer(true)
            .clip(shape = AtherRadius.medium)
            .then(modifier),
        colors = CardDefaults.cardColors(
            containerColor = AtherColorTokens.Surface.Default.primaryAccentLight
        )
    ) {}
}

@Preview
@Composable
private fun MapWidgetSkeletonPreview() {
    // Wrapped in AppTheme so the preview renders inside the app's theme.
    AppTheme {
        MapWidgetSkeleton()
    }
}
