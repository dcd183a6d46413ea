/*
 * Shows a full-width success-colored warranty banner with bottom rounded corners: a shield icon,
 * the given annotated text, and a days-left label in one row. InfoBanner places the three pieces
 * with ConstraintLayout and hands the text to BannerText, which turns taps on URL-tagged ranges
 * into opened links. The days count is only formatted into a string resource here; it has no
 * effect on layout or taps.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.obbetia.designsystem.components.utils.bottomRoundedCornerShape
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.R

@Composable
fun InfoBanner(bannerText: AnnotatedString, daysLeft: Long = 0) {
    ConstraintLayout(
        modifier =
            Modifier.fillMaxWidth()
                .bottomRoundedCornerShape(AtherSpacing.small)
                .background(AtherColorTokens.Surface.Default.success)
                .padding(AtherSpacing.medium)
    ) {
        // The references point at each other, so the icon's end links to the text's start and the
        // text's end links to the days label's start, before each is declared.
        val (icon, text, days) = createRefs()
        Icon(
            painter = painterResource(R.drawable.ic_warranty_shield),
            modifier =
                Modifier.constrainAs(icon) {
                    start.linkTo(parent.start)
                    end.linkTo(text.start, margin = 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentDescription = null,
            tint = Color.Unspecified,
        )
        BannerText(
            modifier =
                Modifier.constrainAs(text) {
                    start.linkTo(icon.end)
                    end.linkTo(days.start, margin = 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The text fills the space between the icon and the days label, so long text
                    // wraps instead of pushing the label past the parent's end.
                    width = Dimension.fillToConstraints
                },
            text = bannerText,
        )
        // When the caller omits daysLeft, as the preview does, the label shows 0.
        Text(
            text = stringResource(R.string.days_left, daysLeft),
            modifier =
                Modifier.constrainAs(days) {
                    start.linkTo(text.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            color = AtherColorTokens.Text.success,
            style = AtherTypography.caption1Med,
        )
    }
}

@Composable
fun BannerText(modifier: Modifier, text: AnnotatedString) {
    val uriHandler = LocalUriHandler.current

    ClickableText(
        modifier = modifier,
        text = text,
        style =
            AtherTypography.headline3Reg.copy(
                color = AtherColorTokens.Text.success,
                lineHeight = 14.4.sp,
            ),
        onClick = { offset ->
            text
                .getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation -> uriHandler.openUri(annotation.item) }
            logAnalyticEvent("warranty_phone_CTA")
        },
    )
}

/**
 * The preview text has no URL annotation, so tapping it only logs the event.
 */
@Composable
private fun InfoBannerPreview() {
    AppTheme { InfoBanner(bannerText = AnnotatedString("Extended warranty including battery")) }
}
