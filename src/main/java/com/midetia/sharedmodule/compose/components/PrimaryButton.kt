/*
 * Wraps the Material button as a text-labelled action with 16 dp of padding above and below the
 * label and none at the sides. It passes the click handler, modifier and enabled flag straight
 * through, and the preview shows it inside the app theme.
 */
package com.midetia.sharedmodule.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.midetia.sharedmodule.compose.theme.AppTheme

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        Text(text)
    }
}

@Preview
@Composable
private fun AtherPrimaryButtonPreview() {
    AppTheme {
        PrimaryButton(
            text = "Hello World",
            onClick = {}
        )
    }
}
