/*
 * Underlined text that works as a button and ignores repeat clicks. An accepted click clears the
 * remembered enableAgain flag. That changes the LaunchedEffect key, and the effect waits 500 ms
 * before setting the flag again.
 */
package com.midetia.sharedmodule.compose.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.coroutines.delay

@Composable
fun UnderlineText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.caption,
    color: Color = MaterialTheme.colors.onSurface,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Blocks repeated clicks until 500 ms after the last accepted click
    var enableAgain by remember { mutableStateOf(true) }

    if (enabled)
        // Each flip of the flag restarts this effect. When the flag is true it returns at once. If
        // enabled turns false while the flag is false, the effect is cancelled and the flag stays
        // false until enabled returns.
        LaunchedEffect(key1 = enableAgain) {
            if (enableAgain) return@LaunchedEffect
            delay(500)
            enableAgain = true
        }

    // The flag is read when the lambda runs, not when it is built. For example, a click at 0 ms
    // runs onClick, a click at 200 ms is ignored, and a click at 600 ms runs again.
    val customClick: () -> Unit = remember(key1 = enabled, key2 = onClick) {
        {
            if (enabled && enableAgain) {
                enableAgain = false
                onClick()
            }
        }
    }

    Text(
        text = text,
        style = style,
        color = color,
        modifier = modifier.clickable(
            onClick = customClick
        ),
        textDecoration = TextDecoration.Underline
    )
}

@SharedPreview(
    name = "UnderlineText"
)
@Composable
private fun UnderlineTextPreview() {
    UnderlineText(text = "", onClick = {})
}
