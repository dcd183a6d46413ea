/*
 * Renders a bottom-sheet style panel stacking an image, a title, a centered subtitle and a
 * full-width button on a light surface. Callers supply the drawable, its description, all three
 * texts and the click handler. The composable keeps no state of its own and only forwards
 * onButtonClick to the button. A private preview renders it with sample resources.
 */
package com.obbetia.designsystem.components.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun CommonBottomSheetView(
    modifier: Modifier = Modifier,
    @DrawableRes titleImage: Int,
    titleImageDesc: String,
    titleText: String,
    subTitleText: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // The caller's modifier is chained after the built-in background, width, height and padding,
    // so it applies inside them: extra padding adds to the medium and xLarge insets, and a
    // caller's background only covers the area inside that padding.
    Column(
        modifier = Modifier
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is fixed at 160dp high across the full width; the default Fit scaling keeps
        // the drawable's aspect ratio inside that box.
        Image(
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth(),
            painter = painterResource(id = titleImage),
            contentDescription = titleImageDesc
        )
        // Gaps are xLarge above the title, small between title and subtitle, and xLarge before the
        // button.
        VerticalSpacer(AtherSpacing.xLarge)
        // The title copies headline1Med with a 19.2sp line height but sets no text alignment, so a
        // wrapped title uses the default alignment while the Column centers the block.
        Text(
            text = titleText,
            style = AtherTypography.headline1Med.copy(
                color = AtherColorTokens.Text.primaryOnLight,
                lineHeight = 19.2.sp
            )
        )
        VerticalSpacer(AtherSpacing.small)
        // The subtitle is center-aligned line by line, so wrapped text stays centered.
        Text(
            text = subTitleText,
            style = AtherTypography.body2Reg.copy(
                color = AtherColorTokens.Text.primaryOnLight,
                textAlign = TextAlign.Center,
                lineHeight = 19.6.sp
            )
        )
        VerticalSpacer(AtherSpacing.xLarge)
        // The button spans the padded width and calls onButtonClick on each tap.
        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
            onClick = onButtonClick
        )
    }
}

/**
 * Preview only: fills every slot with sample resources and a no-op click handler.
 */
@ThemePreview
@Composable
private fun CIBottomSheetPreview() {
    CommonBottomSheetView(
        titleImage = R.drawable.ci_rupee_image,
        titleImageDesc = stringResource(R.string.ci_rupee_image),
        titleText = stringResource(R.string.pay_now_for_uninterrupted_charging),
        subTitleText = stringResource(R.string.clear_your_dues_renew_your_balance),
        buttonText = stringResource(R.string.continue_text),
        onButtonClick = {}
    )
}
