/*
 * Draws a transparent outlined button in the theme's secondary colour that, by default, ignores
 * repeat clicks for 500 ms after one goes through. A click wrapper checks and clears a remembered
 * flag before calling onClick, and an effect keyed on that flag sets it back after the delay.
 */
package com.midetia.sharedmodule.compose.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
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

import com.midetia.sharedmodule.compose.theme.AppTheme

import kotlinx.coroutines.delay

@Composable
fun SecondaryOutlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    debounce: Boolean = true,
) {

    // False means a click has fired and the 500 ms pause has not yet ended.
    var enableAgain by remember { mutableStateOf(true) }

    // Re-enable clicks 500 ms after a debounced click
    if (debounce){
        // Restarts whenever the flag changes, so the wait begins only when a click clears it; with
        // clicks at 0, 300 and 600 ms, only the first and third reach onClick.
        LaunchedEffect(key1 = enableAgain) {
            if (enableAgain) return@LaunchedEffect
            delay(500)
            enableAgain = true
        }
    }

    // The flag is read at click time, so it is not a key; with debounce off it is cleared but
    // never checked.
    val onClickUpdatedUseCase = remember(debounce, onClick) {
        {
            if (!debounce || enableAgain) {
                enableAgain = false
                onClick.invoke()
            }
            // Makes the lambda return Unit to match the onClick type.
            Unit
        }
    }

    OutlinedButton(
        onClick = onClickUpdatedUseCase,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.secondary
        ),
        border = BorderStroke(1.5.dp, MaterialTheme.colors.secondary),
        contentPadding = PaddingValues(vertical = 16.dp),
        enabled = enabled,
        modifier = modifier,
    ) {
        Text(text = text)
    }

}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun SecondaryOutlineButtonPreview() {
    AppTheme {
        SecondaryOutlineButton(
            text = "Connect",
            onClick = {},
        )
    }
}
