/*
 * Draws a rounded, tinted upload card: a small accent square holding a plus icon that calls the
 * caller's add action, optionally followed by a caption. The outer column sets the minimum size
 * and centres its content. The inner column is a fixed square that centres the icon. The caption
 * shows only when the text contains non-whitespace characters. A preview renders the card inside
 * the app theme.
 */
package com.obbetia.home.ui.document.manageDocument.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import kotlin.text.isBlank

/**
 * minHeight and minWidth are lower bounds only, so the card grows to fit its content.
 */
@Composable
fun UploadCard(
    modifier: Modifier = Modifier,
    minHeight: Dp,
    minWidth: Dp,
    text : String = "",
    onAddClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain. The background is applied before the
    // padding, so the tint also fills the padded area (horizontal medium, vertical xLarge).
    Column(
        modifier = modifier
            .heightIn(min = minHeight)
            .widthIn(min = minWidth)
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(AtherSpacing.medium, AtherSpacing.xLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .size(AtherSpacing.xxLarge)
                .background(
                    color = AtherColorTokens.Surface.Default.primaryAccentLight,
                    shape = AtherRadius.small
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the icon responds to taps, without a ripple. Tapping the card or the accent
            // square around the icon does nothing.
            Icon(
                painter = painterResource(id = R.drawable.ic_plus_20),
                contentDescription = "plus icon for document uploading",
                modifier = Modifier.noRippleClickable { onAddClick() }
            )
        }
        // Text such as "" or "   " skips both the spacer and the caption, so no gap is left under
        // the icon.
        if(!text.isBlank()) {
            VerticalSpacer(AtherSpacing.small)
            Text(
                text = text,
                style = AtherTypography.headline3Reg
                    .copy(color = AtherColorTokens.Text.primaryOnLight, fontSize = 14.4.sp)
            )
        }
    }
}

@Preview
@Composable
fun UploadCardPreview() {
    AppTheme {
        // No text is passed, so the preview shows only the icon square.
        UploadCard(onAddClick = { }, minHeight = 50.dp, minWidth = 100.dp)
    }
}
