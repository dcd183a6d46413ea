/*
 * A Material button that shows its text, or a progress indicator while loading, and can drop
 * repeat taps. A tap sets a remembered flag to false. A LaunchedEffect keyed on that flag waits
 * 500 ms and sets it back, and taps arriving while it is false are ignored. While loading, taps
 * still clear the flag but never call onClick.
 */
package com.midetia.sharedmodule.compose.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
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

import com.midetia.sharedmodule.compose.theme.AppTheme

import kotlinx.coroutines.delay

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentColor: Color = contentColorFor(backgroundColor),
    isLoading: Boolean = false,
    preventDoubleClick: Boolean = true
) {
    var enableAgain by remember { mutableStateOf(true) }
    if (preventDoubleClick) {
        // Because the flag is the key, the effect restarts each time it flips: the run started by
        // true returns at once, and the run started by false waits and then resets it.
        LaunchedEffect(enableAgain) {
            if (enableAgain) {
                return@LaunchedEffect
            }
            // make it clickable again after an interval
            delay(500)
            enableAgain = true
        }
    }
    Button(
        onClick = {
            if (preventDoubleClick && !enableAgain) {
                return@Button
            }
            enableAgain = false
            if (!isLoading) {
                onClick.invoke()
            }
        },
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 16.dp)
    ) {
        if (isLoading) {
            ButtonProgressIndicator()
        } else {
            Text(text = text)
        }
    }
}

@Composable
@Preview
private fun PrimaryButtonPreview() {
    AppTheme {
        PrimaryButton(text = "Primary Button", onClick = {})
    }
}
