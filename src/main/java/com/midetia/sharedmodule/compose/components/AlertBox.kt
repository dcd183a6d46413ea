/*
 * Renders a dismissible alert card: a close icon pinned to the card's top-end corner sits over a
 * fixed-width column holding a title, a subtitle and one action button. Callers supply the texts,
 * both text styles and both click handlers. Colours and alignments have defaults. A private
 * preview shows the card with sample text inside PreviewBox.
 */
package com.midetia.sharedmodule.compose.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.midetia.sharedmodule.compose.components.buttons.SecondaryButton
import com.midetia.sharedmodule.compose.theme.Body
import com.midetia.sharedmodule.compose.theme.Header2Bold
import com.midetia.sharedmodule.compose.theme.ShuttleGrey
import com.midetia.sharedmodule.compose.theme.WageningenGreen

/**
 * The caller's modifier is applied to the inner Box, not to the Card, so it shapes the padded area
 * inside the card surface. buttonContentColor defaults to MaterialTheme.colors.onPrimary, read
 * during composition, so it follows whichever theme wraps the call.
 */
@Composable
fun AlertBox(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    titleText: String,
    titleTextStyle: TextStyle,
    titleTextAlignment: TextAlign = TextAlign.Center,
    subTitleText: String,
    subTitleStyle: TextStyle,
    subTitleTextColor: Color = ShuttleGrey,
    subTitleTextAlignment: TextAlign = TextAlign.Center,
    buttonText: String,
    buttonColor: Color = WageningenGreen,
    buttonContentColor: Color = MaterialTheme.colors.onPrimary,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    Card {
        // Padding of 16 dp top and 14 dp end moves both the close icon and the column in from the
        // card edge. The column's own padding adds to this, so the title starts 32 dp below the
        // card top (16 + 16).
        Box(
            modifier = modifier.padding(
                top = 16.dp,
                end = 14.dp
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Because the icon is aligned TopEnd inside the Box, it overlays the column instead of
            // taking vertical space above the title.
            IconButton(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.TopEnd), onClick = onCloseClick) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "icon for dismissing the alert",
                    tint = ShuttleGrey
                )
            }
            // At a fixed 290 dp width with 32 + 18 dp horizontal padding, 240 dp is left for the
            // text and the button. wrapContentHeight lets a long subtitle make the card taller.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .wrapContentHeight()
                    .width(290.dp)
                    .padding(start = 32.dp, top = 16.dp, end = 18.dp, bottom = 32.dp)
            ) {
                // The Text wraps its content inside a Start-aligned column, so textAlign is only
                // visible once the title wraps onto several lines.
                Text(text = titleText, textAlign = titleTextAlignment, style = titleTextStyle)
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = subTitleText,
                    color = subTitleTextColor,
                    textAlign = subTitleTextAlignment,
                    style = subTitleStyle
                )
                Spacer(modifier = Modifier.height(32.dp))
                SecondaryButton(
                    buttonText,
                    onButtonClick,
                    backgroundColor = buttonColor,
                    contentColor = buttonContentColor
                )
            }
        }
    }
}

/**
 * The preview overrides only the title alignment, to Start, and keeps the default colours.
 */
@Preview
@Composable
private fun AlertBoxPreview() {
    PreviewBox {
        AlertBox(
            titleText = "Disconnect Feedback",
            titleTextStyle = Header2Bold,
            titleTextAlignment = TextAlign.Start,
            subTitleText = "Are you having trouble with your connection? Please contact the Voltaro Help Center",
            subTitleStyle = Body,
            buttonText = "CLOSE",
            onButtonClick = {},
            onCloseClick = {}
        )
    }

}
