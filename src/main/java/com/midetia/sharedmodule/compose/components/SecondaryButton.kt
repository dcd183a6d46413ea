/*
 * Wraps a Material Button in a filled secondary-color style with fixed vertical padding, passing
 * the text, click handler, modifier and enabled flag straight through; a design-time preview
 * renders it inside AppTheme.
 */
package com.midetia.sharedmodule.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.midetia.sharedmodule.compose.theme.AppTheme

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Only the background color is overridden, so content and disabled colors come from
    // ButtonDefaults; PaddingValues(vertical = 16.dp) leaves start and end at 0.dp, so the width
    // comes from the modifier or the text.
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary
        ),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        Text(text)
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true,
    name = "Light Mode"
)
@Composable
private fun SecondaryButtonPreview() {
    AppTheme {
        SecondaryButton(text = "Button", onClick = {})
    }
}
