/*
 * Renders a promotional banner card: a weighted text column on the left with the title, the first
 * line of the description and a tappable link, and an image column on the right.
 * getSpannableString builds the link text with a "linked_text" annotation, and CIBanner's
 * ClickableText looks up that same tag at the tapped offset before calling onKnowMoreClick. The
 * preview shows the card in light and dark modes with an empty image URL.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AppBannerDetails
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun CIBanner(
    modifier: Modifier = Modifier,
    bannerData: AppBannerDetails,
    onKnowMoreClick: () -> Unit
) {
    val spannableString = getSpannableString(bannerData.link_text, bannerData.link_url_android)

    // The caller's modifier is chained after background and padding, so it applies inside the
    // padded area. The preview's background therefore draws within the primaryLight card. No
    // bottom padding is set here.
    Row(
        modifier = Modifier
            .background(AtherColorTokens.Surface.Default.primaryLight, AtherRadius.medium)
            .padding(
                start = AtherSpacing.medium,
                top = AtherSpacing.large,
                end = AtherSpacing.xLarge
            )
            .then(modifier),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives this column the width left after the image column is measured, so long
        // text wraps instead of pushing the image aside.
        Column(
            modifier = Modifier
                .align(Alignment.Top).weight(1f)
        ) {
            Text(
                text = bannerData.title,
                style = AtherTypography.headline2Med.copy(lineHeight = 16.8.sp),
            )
            VerticalSpacer(height = AtherSpacing.XSmall)
            // Only the text before the first newline is shown. "A\nB" shows "A", and a string with
            // no newline is shown whole.
            Text(
                text = bannerData.description.substringBefore('\n'),
                style = AtherTypography.caption1Reg.copy(
                    lineHeight = 12.sp,
                ),
            )
            VerticalSpacer(height = AtherSpacing.XSmall)
            // The annotated string carries the URL as its value, but the callback receives no
            // arguments. The caller must know the destination itself.
            ClickableText(
                text = spannableString, style = AtherTypography.headline3Reg,
                onClick = { offset ->
                    // Only clicks on the annotated link text trigger the callback
                    spannableString.getStringAnnotations(
                        "linked_text", offset, offset
                    ).firstOrNull()?.let {
                        onKnowMoreClick()
                    }
                }
            )

            // This spacer supplies the bottom gap, since the Row pads only the start, top and end.
            VerticalSpacer(height = AtherSpacing.large)
        }
        Column(
            modifier = Modifier
                .align(Alignment.Top)
        ) {
            HorizontalSpacer(width = AtherSpacing.XSmall)
            // An empty URL skips the network load and shows the bundled drawable. A non-empty URL
            // uses that same drawable while loading and on failure, capped at 96dp tall.
            if (bannerData.image_url.isNotEmpty()) {
                AsyncImage(
                    model = bannerData.image_url,
                    contentDescription = null,
                    modifier = Modifier.heightIn(max = 96.dp),
                    placeholder = painterResource(id = R.drawable.grid_image),
                    error = painterResource(id = R.drawable.grid_image),
                    onError = {

                    },
                    contentScale = ContentScale.Fit
                )
            } else {
                Image(
                    painterResource(id = R.drawable.grid_image),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}

/**
 * The tag "linked_text" must match the one CIBanner passes to getStringAnnotations, or taps are
 * ignored. The url becomes the annotation's value.
 */
fun getSpannableString(linkedText: String, url: String): AnnotatedString =
    buildAnnotatedString {
        pushStringAnnotation(
            tag = "linked_text", annotation = url
        )
        // A blank link text such as "  " appends nothing, so the result has no visible or tappable
        // text.
        if (linkedText.isNotBlank()) {
            withStyle(
                style = SpanStyle(
                    color = AtherColorTokens.Text.primaryOnLight,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(linkedText)
            }
        }
    }

@Composable
@PreviewLightDark
private fun CIBannerPreview() {
    AppTheme {
        // The empty image_url exercises the fallback Image branch. The link stays tappable despite
        // the empty URL, because the lookup matches by tag, not by value.
        CIBanner(
            modifier = Modifier.background(
                AtherColorTokens.Background.neutral,
                AtherRadius.medium
            ), bannerData = AppBannerDetails(
                title = "CirKash",
                description = "No property needed, salary is enough.",
                link_text = "See how it works",
                link_url_android = "",
                image_url = ""
            ), onKnowMoreClick = {}
        )
    }
}
