/*
 * Renders one numbered step of an emergency safety guideline as a rounded card. A circular index
 * badge sits beside the title, with an optional illustration and an optional info callout stacked
 * below. EmergencyListItem builds the card and hands the badge to the private CustomRoundedIcon,
 * and the preview feeds it sample values. Each optional section depends only on its parameter: a
 * null iconRes drops the image, a blank infoText drops the callout, and each takes its preceding
 * spacer with it.
 */
package com.obbetia.designsystem.components.safetyguidelines

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun EmergencyListItem(
    modifier: Modifier = Modifier,
    indexText: String,
    titleText: String,
    @DrawableRes iconRes: Int? = null,
    imageDescription: String,
    infoText: String
) {
    // The caller's modifier is chained after the background and padding, so whatever it adds, such
    // as extra padding, applies inside the card's padded area rather than around the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(horizontal = AtherSpacing.small, vertical = AtherSpacing.large)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            CustomRoundedIcon(indexText)
            HorizontalSpacer(AtherSpacing.small)
            // Copying the body style overrides only the line height and keeps the other typography
            // attributes.
            Text(
                text = titleText, style = AtherTypography.body2Reg.copy(
                    lineHeight = 19.6.sp,
                )
            )
        }

        // The spacer sits inside the check so no gap is left when there is no image, and
        // imageDescription is only read here.
        if (iconRes != null) {
            VerticalSpacer(AtherSpacing.medium)
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = imageDescription,
                modifier = Modifier
                    .background(
                        color = AtherColorTokens.Background.neutral,
                        shape = AtherRadius.medium
                    )
            )
        }
        // isNotBlank treats whitespace-only text like empty text, so an infoText of "  " hides the
        // callout and its spacer entirely.
        if (infoText.isNotBlank()) {
            VerticalSpacer(AtherSpacing.medium)
            Row(
                modifier = Modifier
                    .background(
                        color = AtherColorTokens.Background.neutral,
                        shape = AtherRadius.medium
                    )
                    .padding(horizontal = AtherSpacing.small, vertical = AtherSpacing.medium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // This icon comes from the design system's own resources, so the callout looks the
                // same for every caller.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_16),
                    contentDescription = stringResource(R.string.info_icon)
                )
                HorizontalSpacer(AtherSpacing.xSmall)
                Text(
                    text = infoText, style = AtherTypography.body3Reg.copy(
                        lineHeight = 16.8.sp,
                    )
                )
            }
        }
    }
}

@Composable
private fun CustomRoundedIcon(text: String) {
    // The background is applied before size, giving a fixed 18 dp circle through the full radius,
    // so the badge does not grow to fit longer index text such as "10".
    Box(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryAccentDark,
                shape = AtherRadius.full
            )
            .size(18.dp)
            , contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = AtherColorTokens.Text.primaryOnDark,
            letterSpacing = 0.16.sp,
            textAlign = TextAlign.Center,
            style = AtherTypography.caption1Med
        )
    }
}

/**
 * The preview uses a fixed tall canvas with system UI and background so the whole card is visible.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    fontScale = 1f,
    heightDp = 1426,
)
@Composable
private fun EmergencyListItemPreview() {
    // Sets both iconRes and a non-blank infoText, so the image and the callout both render in the
    // preview.
    EmergencyListItem(
        indexText = "1",
        titleText = "Press the red emergency button located on the right side of the charger.",
        iconRes = R.drawable.ci_emergency_spark,
        imageDescription = "",
        infoText = "In case of an Ather vehicle, remove the charging connector from the vehicle."
    )
}
