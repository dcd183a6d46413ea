/*
 * Draws a horizontal banner strip with an optional tinted icon on the left, caption text filling
 * the middle, and a call-to-action button on the right. Colors default to theme values and can be
 * overridden. contentColor tints both the icon and the banner text. A button tap is forwarded to
 * the optional callback and does nothing when none is given.
 */
package com.midetia.sharedmodule.compose.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.compose.theme.Browns
import com.midetia.sharedmodule.compose.theme.BrownsBeige

@Composable
fun BannerWithCTA(
    modifier: Modifier = Modifier,
    bannerText: AnnotatedString,
    ctaButtonText: String,
    // -1 means no icon is shown
    iconRes: Int = -1,
    iconPadding: PaddingValues = PaddingValues(0.dp, 0.dp),
    contentColor: Color = Browns,
    buttonColor: Color = MaterialTheme.colors.secondary,
    backgroundColor: Color = BrownsBeige,
    onClick: (() -> Unit)? = null
) {
    // The background is applied before the padding, so the color also fills the 14dp by 10dp
    // inset; swapping the order would leave that inset uncolored.
    Row(
        modifier = modifier
            .background(color = backgroundColor)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the sentinel -1 skips the icon; any other value, including 0, goes to
        // painterResource, so it must be a real drawable id.
        if (iconRes != -1) {
            Column(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(iconPadding)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment =  Alignment.Start

            ) {
                // The icon size is read from dimension resources rather than fixed dp values,
                // giving a box narrower than it is tall.
                val iconWidth = dimensionResource(id = R.dimen._12sdp)
                val iconHeight = dimensionResource(id = R.dimen._16sdp)

                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .width(iconWidth)
                        .height(iconHeight),
                    tint = contentColor
                )
            }
        }

        // weight(1f) gives the text all the width left after the icon and button are measured, so
        // long text wraps instead of pushing the button out of the row. The text is centered
        // vertically while the icon stays top-aligned.
        Text(
            text = bannerText,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(8.dp),
            color = contentColor,
            style = MaterialTheme.typography.caption
        )

        // The Button always receives a non-null lambda, so it stays enabled even when onClick is
        // null; a tap then does nothing.
        Button(
            onClick = { onClick?.invoke() },
            modifier = Modifier,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonColor
            ),
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = 8.dp
            )
        ) {
            // The label uses the theme's surface color regardless of contentColor or buttonColor.
            Text(
                text =  ctaButtonText ,
                color = MaterialTheme.colors.surface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
