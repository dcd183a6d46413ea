/*
 * Draws a text button with a transparent background and border that, by default, ignores repeat
 * taps for 500 ms. An accepted click clears a remembered flag. A LaunchedEffect keyed on that flag
 * restarts when it changes and sets it back after the delay. With debounce off, no effect is
 * launched and every click is passed on.
 */
package com.midetia.sharedmodule.compose.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.delay

@Composable
fun BorderlessButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    debounce: Boolean = true
) {
    // Kept across recompositions, so the lockout outlives the recomposition that the click itself
    // triggers.
    var enableAgain by remember { mutableStateOf(true) }
    if (debounce) {
        // Re-enable clicks 500 ms after a click was accepted
        LaunchedEffect(key1 = enableAgain) {
            // The effect also runs when the key changes back to true; this guard makes that run do
            // nothing.
            if (!enableAgain) {
                delay(500)
                enableAgain = true
            }
        }
    }
    OutlinedButton(
        onClick = {
            if (!debounce || enableAgain) {
                // Cleared before calling onClick, so a second tap during the 500 ms window fails
                // the check above and is dropped.
                enableAgain = false
                onClick()
            }
        },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.secondary
        ),
        border = BorderStroke(0.dp, Color.Transparent),
        contentPadding = PaddingValues(vertical = 16.dp),
        enabled = enabled
    ) {
        Text(text = text)
    }
}

/**
 * Preview of a full-width button with 8 dp padding.
 */
@Preview
@Composable
private fun BorderlessButtonPreview() {
    BorderlessButton(
        text = "Sign in",
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    )
}
