/*
 * Renders an upload chooser: a full-width panel with a centred title, a divider, then three option
 * rows for camera, gallery and browsing, separated by spaced dividers. It holds no state of its
 * own. Each row passes a tap to one of three caller-supplied lambdas, so the caller decides what
 * each choice does. A preview renders it in light and dark themes with no-op callbacks.
 */
package com.obbetia.home.ui.document.manageDocument.composables.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.home.R

/**
 * The modifier is applied only to the outer column, so callers can size or position the whole
 * panel without touching the rows. Each callback fires only for its own row.
 */
@Composable
fun UploadDocumentSheetView(
    modifier: Modifier = Modifier,
    clickPhotoClicked: () -> Unit,
    selectPhotoClicked: () -> Unit,
    browsePhotoClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight)
    ) {
        // The header gets its own column so that centring applies only to the title, leaving the
        // option rows start-aligned.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(AtherSpacing.medium)
            // The copy keeps every attribute of the headline style and overrides only the line
            // height.
            Text(
                text = stringResource(R.string.upload_document),
                color = AtherColorTokens.Text.primaryOnLight,
                textAlign = TextAlign.Center,
                style = AtherTypography.headline1Med.copy(
                    lineHeight = 19.2.sp
                )
            )

            VerticalSpacer(AtherSpacing.xLarge)
        }
        // This divider sits outside the padded column, so it spans the full panel width while the
        // option rows below are inset.
        HorizontalDivider(modifier = Modifier.background(AtherColorTokens.Stroke.primaryLight))
        Column(
            modifier = Modifier.padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.xLarge
            )
        ) {
            // The click handler is attached through this modifier, which is passed into the row
            // rather than set up inside it.
            UploadDocumentSheetItem(
                modifier = Modifier.noRippleClickable(
                    onClick = clickPhotoClicked
                ),
                iconRes = com.obbetia.designsystem.R.drawable.ic_camera_21,
                iconDescription = stringResource(R.string.camera_icon),
                title = stringResource(R.string.click_a_photo)
            )
            // The large spacer, divider and large spacer pattern is repeated between each pair of
            // rows, so the gaps around every separator stay symmetric.
            VerticalSpacer(AtherSpacing.large)
            HorizontalDivider(modifier = Modifier.background(AtherColorTokens.Stroke.primaryLight))
            VerticalSpacer(AtherSpacing.large)
            UploadDocumentSheetItem(
                modifier = Modifier.noRippleClickable(
                    onClick = selectPhotoClicked
                ),
                iconRes = com.obbetia.designsystem.R.drawable.ic_gallery_21,
                iconDescription = stringResource(R.string.gallery_icon),
                title = stringResource(R.string.select_from_gallery)
            )
            VerticalSpacer(AtherSpacing.large)
            HorizontalDivider(modifier = Modifier.background(AtherColorTokens.Stroke.primaryLight))
            VerticalSpacer(AtherSpacing.large)
            UploadDocumentSheetItem(
                modifier = Modifier.noRippleClickable(
                    onClick = browsePhotoClicked
                ),
                iconRes = com.obbetia.designsystem.R.drawable.ic_document_21,
                iconDescription = stringResource(R.string.file_icon),
                title = stringResource(R.string.browse_on_phone)
            )
        }
    }
}

/**
 * The preview is wrapped in AppTheme so the design tokens resolve as they do in the app.
 */
@PreviewLightDark
@Composable
private fun UploadDocumentSheetPreview() {
    AppTheme {
        UploadDocumentSheetView(
            clickPhotoClicked = {},
            selectPhotoClicked = {},
            browsePhotoClicked = {},
        )
    }
}
