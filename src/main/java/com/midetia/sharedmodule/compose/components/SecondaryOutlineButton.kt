/*
 * Renders an outlined button whose text and 1.5 dp border both use the theme's secondary color
 * over a transparent fill. It takes the same parameters and uses the same vertical-only padding as
 * the filled secondary button. A preview renders it inside AppTheme.
 */
package com.midetia.sharedmodule.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.midetia.sharedmodule.compose.theme.AppTheme

@Composable
fun SecondaryOutlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.secondary
        ),
        border = BorderStroke(1.5.dp, MaterialTheme.colors.secondary),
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
private fun SecondaryOutlineButtonPreview() {
    AppTheme {
        SecondaryOutlineButton(text = "OUTLINED", onClick = {})
    }
}
