/*
 * Draws a rounded, accent-coloured card with a headline, a supporting line and a link-style
 * button. Tapping the button opens a fixed web address through the composition's URI handler and
 * then runs the caller's logEvents callback. The caller supplies only a modifier and that
 * callback. All text comes from string resources and all styling from design-system tokens. A
 * private preview shows the card inside AppTheme with a no-op callback.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TextButtonType
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun ChargerRequestInstallationView(
    modifier: Modifier = Modifier,
    logEvents: () -> Unit
) {
    // The caller's modifier comes first in the chain. The background is applied before the
    // padding, so the colour and rounded shape cover the padded area. The height follows the
    // content.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .wrapContentHeight()
            .background(
                color = AtherColorTokens.Surface.Default.primaryAccentLight,
                shape = AtherRadius.medium
            )
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
    ) {
        // copy keeps every other property of the shared headline style and overrides only the line
        // height.
        Text(
            text = stringResource(R.string.ci_know_more_request_installation),
            style = AtherTypography.headline1Med.copy(lineHeight = 19.2.sp),
            color = AtherColorTokens.Text.primaryOnLight,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.ci_know_more_request_installation_partner),
            style = AtherTypography.headline3Reg.copy(lineHeight = 14.4.sp),
            color = AtherColorTokens.Text.primaryOnLight,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AtherSpacing.medium)
        )
        // The handler is read here because a CompositionLocal can only be read during composition,
        // not inside the click lambda.
        val uriHandler = LocalUriHandler.current
        // Opens the installation request form, then reports the click
        AtherButtons.TextButton(
            Modifier.padding(top = AtherSpacing.xLarge),
            stringResource(R.string.ci_know_more_raise_a_request),
            TextButtonOptions(TextButtonType.LINK_BUTTON, ButtonSize.MEDIUM)
        ) {
            // The URI is opened before the callback runs, so if openUri throws, logEvents is never
            // called for that click.
            uriHandler.openUri("https://installation-requests.example/to/request-form")
            logEvents.invoke()
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0x0EFFFFFF)
@Composable
private fun CIKnowMorePreview() {
    AppTheme {
        // Uses the default modifier and an empty callback, so preview clicks do nothing beyond the
        // URI handler.
        ChargerRequestInstallationView(logEvents = {})
    }
}
