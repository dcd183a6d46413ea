/*
 * Draws one row of the upload-document sheet: a drawable icon, a small gap, then a title, on the
 * light primary surface colour. A preview shows the row inside the app theme.
 */
package com.obbetia.home.ui.document.manageDocument.composables.sheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Fill-width and background are chained after the caller's modifier, so they apply on top of
 * whatever the caller sets.
 */
@Composable
fun UploadDocumentSheetItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    iconDescription: String,
    title: String,
) {
    // Top alignment keeps the icon level with the first line of the title when the title wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = iconDescription,
        )
        HorizontalSpacer(AtherSpacing.small)
        Text(
            text = title,
            style = AtherTypography.headline2Med.copy(
                color = AtherColorTokens.Text.primaryOnLight,
                lineHeight = 16.8.sp,
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun UploadDocumentSheetItemPreview() {
    // The preview uses the theme wrapper so the item renders as it does on real screens.
    AppTheme {
        UploadDocumentSheetItem(
            iconRes = R.drawable.ic_arrow_down_16,
            iconDescription = "",
            title = "Demo",
        )
    }
}
