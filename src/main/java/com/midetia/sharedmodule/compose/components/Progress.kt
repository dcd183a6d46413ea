/*
 * Shows an indeterminate circular spinner centered in the available space, plus a themed preview.
 */
package com.midetia.sharedmodule.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.midetia.sharedmodule.compose.theme.AppTheme

@Composable
fun Progress(modifier: Modifier = Modifier) {
    // fillMaxSize follows the caller's modifier, so the box fills its parent even with the default
    // modifier, keeping the spinner centered.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) { CircularProgressIndicator() }
}

@Preview
@Composable
private fun ProgressPreview() {
    AppTheme {
        PreviewBox {
            Progress()
        }
    }
}
