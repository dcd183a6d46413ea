/*
 * Draws a themed secondary Compose button from either a plain or an AnnotatedString label, with an
 * optional trailing icon, a loading state and click debouncing. The String overload only wraps its
 * text in an AnnotatedString and forwards every argument to the AnnotatedString overload, which
 * does all the drawing. Debouncing relies on a remembered flag: a click clears it, and a
 * LaunchedEffect keyed on that flag sets it back to true 500 ms later.
 */
package com.midetia.sharedmodule.compose.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.midetia.sharedmodule.compose.theme.AppTheme

import kotlinx.coroutines.delay

/**
 * Secondary Button to be used with none [AnnotatedString] text
 * */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes trailingIcon: Int? = null,
    contentPadding: PaddingValues = PaddingValues(vertical = 16.dp),
    backgroundColor: Color = MaterialTheme.colors.secondary,
    contentColor: Color = contentColorFor(backgroundColor),
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = LocalTextStyle.current,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    iconModifier: Modifier = Modifier,
    isLoading: Boolean = false,
    debounceClicks: Boolean = true
) = SecondaryButton(
    text = AnnotatedString(text),
    onClick,
    modifier,
    enabled,
    trailingIcon,
    contentPadding,
    backgroundColor,
    contentColor,
    textAlign,
    textStyle,
    horizontalArrangement,
    iconModifier,
    isLoading,
    debounceClicks
)

/**
 * Secondary button to be used with [AnnotatedString] text
 * */
@Composable
fun SecondaryButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes trailingIcon: Int? = null,
    contentPadding: PaddingValues = PaddingValues(vertical = 16.dp),
    backgroundColor: Color = MaterialTheme.colors.secondary,
    contentColor: Color = contentColorFor(backgroundColor),
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = LocalTextStyle.current,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    iconModifier: Modifier = Modifier,
    isLoading: Boolean = false,
    debounceClicks: Boolean = true
) {
    // Remembered so the flag survives recomposition, and held as state so that clearing it
    // recomposes and restarts the keyed LaunchedEffect below.
    val enableAgain = remember { mutableStateOf(true) }
    // After a click, further clicks are ignored until the delay has passed
    if (debounceClicks)
        // The effect restarts on every change of the flag, both true to false and false to true.
        LaunchedEffect(key1 = enableAgain.value) {
            // A restart caused by the flag returning to true must do nothing, so only the cleared
            // state starts a wait.
            if (enableAgain.value.not()) {
                // For example, a click at 0 ms clears the flag, a second click at 200 ms is
                // dropped, and clicks work again from 500 ms.
                delay(500L)
                enableAgain.value = true
            }
        }
    // The also block runs before onClick is invoked, so the flag is already cleared while the
    // caller's handler runs.
    Button(
        onClick = { if (debounceClicks.not() || enableAgain.value) onClick.also { enableAgain.value = false }() },
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor),
        contentPadding = contentPadding,
    ) {
        // isLoading only swaps the content and does not change enabled, so clicks still reach the
        // handler while the indicator shows.
        if (isLoading) {
            ButtonProgressIndicator()
        } else {
            // The Row adds 16 dp of horizontal padding inside contentPadding, whose default sets
            // only vertical padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text,
                    modifier = Modifier,
                    textAlign = textAlign,
                    style = textStyle,
                )
                // The icon is drawn only when a drawable id is given, and it is tinted with
                // contentColor so it matches the text.
                trailingIcon?.let {
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = iconModifier,
                        tint = contentColor,
                    )
                }

            }
        }
    }
}

/**
 * The default backgroundColor reads MaterialTheme.colors.secondary, so the preview wraps the
 * button in AppTheme to show the themed colours.
 */
@Preview
@Composable
private fun SecondaryButtonPreview() {
    AppTheme {
        SecondaryButton(text = "Button", onClick = { })
    }
}
