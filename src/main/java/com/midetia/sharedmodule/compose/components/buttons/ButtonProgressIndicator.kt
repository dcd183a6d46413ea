/*
 * Draws a 24 dp spinner sized to fit inside a button, built from a gradient of opaque white and
 * two fully transparent whites.
 */
package com.midetia.sharedmodule.compose.components.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.midetia.sharedmodule.compose.components.GradientCircularProgressIndicator

@Composable
fun ButtonProgressIndicator() {
    // Only the first of the three colours is visible, so most of the circle fades out.
    GradientCircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        colors = listOf(
            Color.White,
            Color.White.copy(alpha = 0f),
            Color.White.copy(alpha = 0f)
        )
    )
}

@Preview(showBackground = false)
@Composable
fun ButtonProgressPreview() {
    ButtonProgressIndicator()
}
