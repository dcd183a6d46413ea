/*
 * Renders a scrollable screen that lists voice commands grouped into sections inside a rounded
 * card, followed by a tappable link row. The caller supplies the ordered list of CommandType
 * groups and a navigation callback. The composable's only state is the scroll position held by
 * rememberScrollState. Each group produces a heading and one icon-and-text row per command string,
 * in list order, and tapping the link row calls the callback.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.account.R
import com.obbetia.common.datastore.models.CommandType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.bottomBorder
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun AlexaCommandsView(modifier: Modifier, commandsList: List<CommandType>, navigateToAlexa: () -> Unit) {
    // fillMaxSize comes before verticalScroll, so the viewport takes the full available space
    // while the content inside may grow taller. The background and padding come after the scroll
    // modifier, so they move with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AtherColorTokens.Background.neutral)
            .padding(horizontal = AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied after the background, so the rounded light surface also covers the
        // padded area around the texts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.medium
                )
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.try_saying_these_to_your_alexa),
                style = AtherTypography.headline1Med
            )
            VerticalSpacer(AtherSpacing.small)
            Text(
                text = stringResource(id = R.string.commands_subtext_2),
                style = AtherTypography.body3Reg,
                color = AtherColorTokens.Text.secondary
            )
            // Every section, including the first, is preceded by the extra-large gap, which
            // separates it from the subtitle. An empty commandsList leaves only the title and
            // subtitle in the card.
            commandsList.forEach { commandType ->
                VerticalSpacer(AtherSpacing.xxLarge)
                Text(text = commandType.section, style = AtherTypography.headline3Med)
                VerticalSpacer(AtherSpacing.medium)
                // A group with no commands shows its heading alone.
                commandType.commands.forEachIndexed { index, command ->
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // The null contentDescription marks the icon as decorative, so
                        // accessibility services skip it.
                        Icon(painter = painterResource(id = R.drawable.ic_command), contentDescription = null)
                        HorizontalSpacer(AtherSpacing.small)
                        Text(text = command, style = AtherTypography.body3Reg)
                    }
                    // Spacers go only between rows. With three commands, indices 0 and 1 get a
                    // spacer and index 2 does not, which avoids trailing space before the next
                    // section or the card's bottom padding.
                    if (index != commandType.commands.size - 1) VerticalSpacer(AtherSpacing.small)
                }
            }
        }
        VerticalSpacer(AtherSpacing.medium)
        // The Row does not fill the width, so the bottom border and the tap target span only the
        // text and the arrow.
        Row(
            modifier = Modifier
                .bottomBorder(color = AtherColorTokens.Stroke.primaryDark)
                .noRippleClickable { navigateToAlexa.invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.go_to_alexa_app),
                style = AtherTypography.headline3Reg,
            )
            HorizontalSpacer(
                width = AtherSpacing.xxSmall
            )
            Icon(
                painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_right_arrow),
                contentDescription = null
            )
        }
        VerticalSpacer(AtherSpacing.xLarge)
    }
}

@Preview
@Composable
private fun AlexaCommandsPreview() {
    AppTheme {
    }
}
