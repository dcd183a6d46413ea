/*
 * Builds a consent sentence from a formatted string resource with two tappable link labels and
 * shows it as clickable text. The labels are inserted into the resource, then found again in the
 * formatted result so each can get an underline style and a "URL" string annotation. A tap looks
 * up the annotation under the touched character, opens its URL and logs a matching analytics
 * event.
 */
package com.obbetia.auth.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.auth.R
import com.obbetia.common.utils.openUri
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.logAnalyticEvent

@Composable
fun TermsAndConditionText(
    modifier: Modifier = Modifier,
    userAgreementUrl: String,
    privacyPolicyUrl: String,
) {
    val context = LocalContext.current
    // Non-breaking spaces keep each link label on a single line
    val userAgreementText = "User\u00a0agreement"
    val privacyPolicyText = "Privacy\u00a0policy"
    val rawText = stringResource(
        R.string.terms_and_condition,
        userAgreementText,
        privacyPolicyText,
    )

    // Insertion order is kept, so the user agreement label is styled and tagged before the privacy
    // policy label.
    val linkMap = mutableMapOf(
        userAgreementText to userAgreementUrl,
        privacyPolicyText to privacyPolicyUrl,
    )

    val annotatedText = buildAnnotatedString {
        append(rawText)
        // The base caption style covers the whole text. The link styles added after it layer on
        // top, so their Medium weight wins inside the link ranges.
        addStyle(
            style = SpanStyle(
                fontSize = AtherTypography.caption1Reg.fontSize,
                fontWeight = AtherTypography.caption1Reg.fontWeight,
                fontFamily = AtherTypography.caption1Reg.fontFamily,
            ),
            start = 0,
            end = rawText.length,
        )

        linkMap.forEach { (key, url) ->
            val start = rawText.indexOf(key)
            val end = start + key.length

            addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline,
                ),
                start = start,
                end = end,
            )
            // This "URL" tag must match the tag queried in onClick, or taps find no annotation.
            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = start,
                end = end,
            )
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier goes to the text itself, not to the wrapping Column.
        ClickableText(
            text = annotatedText,
            modifier = modifier,
            style = AtherTypography.caption1Reg.copy(
                color = AtherColorTokens.Text.secondary,
                textAlign = TextAlign.Center,
            ),
            onClick = { offset ->
                val annotation = annotatedText
                    .getStringAnnotations("URL", offset, offset)
                    .firstOrNull()

                if (annotation != null && annotation.item.isNotBlank()) {
                    // This runs only when the tapped character lies inside a tagged label whose
                    // URL is not blank; taps elsewhere do nothing.
                    context.openUri(annotation.item)

                    // The match is on the URL value. If both URLs are equal, the first branch wins
                    // and every link tap logs "user_agreement_link_clicked".
                    val analyticsEvent = when (annotation.item) {
                        userAgreementUrl -> "user_agreement_link_clicked"
                        privacyPolicyUrl -> "privacy_policy_link_clicked"
                        else -> null
                    }
                    analyticsEvent?.let { logAnalyticEvent(it) }
                }
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TermsAndConditionTextPreview() {
    // Renders the sentence inside AppTheme with example.com URLs for both links.
    AppTheme {
        TermsAndConditionText(
            userAgreementUrl = "https://example.com/user-agreement",
            privacyPolicyUrl = "https://example.com/privacy-policy",
        )
    }
}
