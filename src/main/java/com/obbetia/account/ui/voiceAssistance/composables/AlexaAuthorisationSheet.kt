/*
 * Shows a consent sheet that asks the user to authorise Alexa: a centred title, a divider, then
 * left-aligned text with three numbered terms, a note and Cancel/Agree buttons. The sheet keeps no
 * state. Each button only calls the matching callback from the caller, who decides what closing or
 * authorising does. TermsText lays out each term, and the preview wraps the sheet in AppTheme.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.account.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

/**
 * Stateless: each tap on Cancel calls onDismiss and each tap on Agree calls onAuthorize, once per
 * click.
 */
@Composable
fun AlexaAuthorisationSheet(
    onAuthorize: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.background(color = AtherColorTokens.Surface.Default.primaryLight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.authorise_alexa),
            modifier = Modifier.padding(top = AtherSpacing.medium, bottom = AtherSpacing.xLarge),
            style = AtherTypography.headline1Med
        )
        HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
        // Start alignment here overrides the outer column's centring, so only the title is centred
        // and the body text lines up on the left.
        Column(modifier = Modifier.padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
            horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.alexa_skills_require_some_permissions_to_run),
                style = AtherTypography.headline1Med
            )
            VerticalSpacer(height = AtherSpacing.xLarge)
            Text(
                style = AtherTypography.body2Reg.copy(lineHeight = 19.6.sp),
                text = stringResource(R.string.give_alexa_access_to_the_following_information)
            )
            // The term numbers are literal strings rather than list positions, so adding a fourth
            // term means passing "4" together with its own title and content resources.
            TermsText("1", stringResource(R.string.alexa_term_title_1), stringResource(R.string.alexa_term_1))
            TermsText("2", stringResource(R.string.alexa_term_title_2), stringResource(R.string.alexa_term_2))
            TermsText("3", stringResource(R.string.alexa_term_title_3), stringResource(R.string.alexa_term_3))
            Text(style = AtherTypography.body2Reg.copy(lineHeight = 19.6.sp),
                text = stringResource(R.string.alexa_note))
            VerticalSpacer(height = AtherSpacing.xLarge)
            // Both buttons take weight 0.5f, so they split equally whatever width is left after
            // the small spacer between them.
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // The cancel label comes from the design system's resources, while every other
                // string comes from this module's R.
                AtherButtons.Button(modifier = Modifier.weight(0.5f),
                    text = stringResource(com.obbetia.designsystem.R.string.cancel),
                    options = ButtonOptions(buttonType = ButtonType.OUTLINE), onClick = { onDismiss() })
                HorizontalSpacer(width = AtherSpacing.small)
                AtherButtons.Button(modifier = Modifier.weight(0.5f), text = stringResource(R.string.agree), onClick = { onAuthorize() })
            }
        }
    }
}

// Numbered term line: "<number>. " followed by a medium-weight title and its content.
@Composable
private fun TermsText(stringNumber:String,title: String, content: String) {
    // Top alignment keeps the number level with the first line when a long term wraps.
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        Text(
            text = "$stringNumber. ",
            style = AtherTypography.body2Reg.copy(lineHeight = 19.6.sp)
        )
        Text(
            text = buildAnnotatedString {
                // The trailing space stops the content from running into the medium-weight title,
                // so title "Location" and content "Used for routes" render as "Location Used for
                // routes".
                withStyle(style = SpanStyle(fontWeight = FontWeight.W500)) { append("$title ") }
                append(content)
            },
            style = AtherTypography.body2Reg.copy(lineHeight = 19.6.sp)
        )
    }
}

/**
 * The no-op lambdas make both buttons do nothing in the preview.
 */
@Preview
@Composable
private fun AuthorizePreview() {
    AppTheme {
        AlexaAuthorisationSheet({ },
            {})
    }
}
