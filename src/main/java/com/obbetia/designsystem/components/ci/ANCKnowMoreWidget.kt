/*
 * Builds a Compose card with a tinted inner row above a full-width primary button. The inner row
 * holds a title and a link-style text button on the left and a remote image on the right. The
 * composable holds no state of its own: the caller supplies the primary label and two callbacks.
 * The link calls onKnowMoreClick and the bottom button calls onScanClick. A preview renders the
 * card inside the app theme using the default title and button type.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TextButtonType
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

/**
 * The title default reads a string resource, which works because default arguments of a composable
 * are evaluated in composition; type sets both the bottom button style and its icon tint.
 */
@Composable
fun ANCKnowMoreWidget(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.ci_lev_charge_title),
    primaryBtnText: String,
    type: ButtonType = ButtonType.OUTLINE,
    onKnowMoreClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    // The caller's modifier is chained after the background and padding, so a size or extra
    // padding passed in acts inside the padded, tinted area rather than outside it.
    Column(
        modifier = Modifier
            .background(AtherColorTokens.Surface.Default.primaryLight, shape = AtherRadius.medium)
            .padding(AtherSpacing.medium)
            .then(modifier),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets this row take the column's leftover height when the column is given a
        // bounded height; SpaceBetween pushes the text block and the image to opposite edges.
        Row(
            modifier = Modifier.weight(1f)
                .fillMaxWidth()
                .background(Color(0xFF9EE6E5), shape = AtherRadius.small)
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // spacedBy puts a medium gap between the title and the link and centres the pair
            // vertically within the row.
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    AtherSpacing.medium,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // The end padding keeps a long title from running right up to the image.
                Text(
                    text = title,
                    style = AtherTypography.headline2Med.copy(lineHeight = 16.8.sp),
                    modifier = Modifier.padding(end = AtherSpacing.medium)
                )
                AtherButtons.TextButton(
                    text = stringResource(R.string.ci_lev_know_more_btn_txt),
                    options = TextButtonOptions(
                        buttonType = TextButtonType.LINK_BUTTON,
                        buttonSize = ButtonSize.SMALL,
                        trailingIcon = R.drawable.ic_arrow_right_8
                    ),
                    onClick = { onKnowMoreClick() }
                )

            }
            // The image sits in a fixed 48 by 68 dp box; FillWidth scales it to the 48 dp width
            // while keeping its aspect ratio.
            AsyncImageView(
                imageData = "https://assets-stage.vendor.example/ios/ci/anc_charger.png",
                modifier = Modifier
                    .width(48.dp)
                    .height(68.dp),
                placeholderRes = R.drawable.lev_ac,
                contentScale = ContentScale.FillWidth
            )
        }
        // The icon tint follows type: FILLED gets the on-dark tint, and any other type, including
        // the default OUTLINE, gets the on-light tint. The top padding separates the button from
        // the row above.
        AtherButtons.Button(
            text = primaryBtnText,
            options = ButtonOptions(
                buttonType = type,
                buttonSize = ButtonSize.MEDIUM,
                leadingIcon = R.drawable.ic_scan_16,
                leadingIconColor = if (type == ButtonType.FILLED) AtherColorTokens.Icons.primaryOnDark else AtherColorTokens.Icons.primaryOnLight
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AtherSpacing.medium),
            onClick = { onScanClick() }
        )
    }
}

/**
 * Leaves title and type unset, so it shows the resource title with an outlined button.
 */
@Composable
@Preview
private fun KnowMorePreview() {
    AppTheme {
        ANCKnowMoreWidget(
            primaryBtnText = "Unlock Smart Charging",
            onKnowMoreClick = {},
            onScanClick = {}
        )
    }
}
