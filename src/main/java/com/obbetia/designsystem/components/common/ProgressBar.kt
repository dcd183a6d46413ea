/*
 * Provides a circular loading indicator sized by scaling and a full-screen overlay that centres
 * it. FullSizeProgressBar fills its parent, draws above siblings through zIndex 1 and attaches an
 * empty click handler over the whole area.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens

@Composable
fun Progress(modifier: Modifier = Modifier, size: Dp = 48.dp, color: Color = AtherColorTokens.Icons.disabled, strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth) {
    // Scale only changes drawing, not layout, so the wrapped box keeps the indicator's default
    // size whatever size is passed.
    Box(
        modifier = modifier
            .wrapContentSize()
            .semantics { contentDescription = "Progress Bar Loading" },
        contentAlignment = Alignment.Center
    ) {
        // The indicator keeps its default size and is scaled relative to 48dp
        CircularProgressIndicator(
            modifier = Modifier.scale(size / 48.dp),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}

@Composable
fun FullSizeProgressBar() {
    // The 0.4 alpha applies to the whole column, so the indicator is also drawn at 40% opacity
    // over the dark surface.
    Column(
        modifier = Modifier
            .alpha(0.4f)
            .zIndex(1f)
            .fillMaxSize()
            .background(AtherColorTokens.Surface.Default.PrimaryDark)
            .noRippleClickable { },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Progress(color = AtherColorTokens.Icons.primaryOnDark)
    }
}

@PreviewWithBackground
@Composable
private fun ProgressPreview() {
    Progress()
}
