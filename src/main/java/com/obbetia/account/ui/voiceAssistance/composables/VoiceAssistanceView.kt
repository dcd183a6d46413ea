/*
 * Renders the voice assistance screen in Compose. VoiceAssistanceView reads the linked flag from
 * the contract state and shows either the unlinked card, with a connect button, or the linked
 * card, with a button to the commands list. Neither card holds any state of its own; each takes a
 * plain callback, and the top-level view turns those callbacks into contract events passed to
 * onEvent. Two light/dark previews render each card alone inside the app theme, with no-op
 * callbacks.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import com.obbetia.account.R
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.BankGothicFontFamily

@Composable
fun VoiceAssistanceView(
    modifier: Modifier,
    state: VoiceAssistanceContract.State,
    onEvent: (VoiceAssistanceContract.Event) -> Unit
) {

    // Background is applied before padding, so the neutral colour fills the whole area while the
    // card is inset by the medium horizontal spacing.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AtherColorTokens.Background.neutral)
            .padding(horizontal = AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This flag alone picks the card. When the state changes, recomposition swaps one card for
        // the other. An event is sent only when that card's button is clicked.
        if (state.isLinked) {
            LinkedView(
                navigateToAlexaCommands = { onEvent(VoiceAssistanceContract.Event.ShowCommandsList) }
            )
        } else {
            UnlinkedView(
                connectToAlexa = { onEvent(VoiceAssistanceContract.Event.ConnectToAlexa) }
            )
        }
    }
}

@Composable
fun UnlinkedView(
    connectToAlexa: () -> Unit
) {
    // Background with the rounded shape comes before padding, so the rounded surface includes the
    // inner spacing around the image and button.
    Column(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // aspectRatio sets height from the available width, as width divided by height: a
        // 300dp-wide image is about 200dp tall. A null description makes the image decorative for
        // accessibility.
        Image(
            painter = painterResource(R.drawable.img_alexa_not_connected),
            contentDescription = null,
            modifier = Modifier.aspectRatio(1.5025381f)
        )

        VerticalSpacer(
            height = AtherSpacing.medium
        )

        // The callback is passed through unchanged, so each click emits exactly one ConnectToAlexa
        // event upstream.
        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.connect_to_alexa),
            onClick = connectToAlexa
        )
    }
}

@Composable
fun LinkedView(
    navigateToAlexaCommands: () -> Unit
) {
    // Unlike the unlinked card, vertical padding here is large, while horizontal padding stays
    // medium.
    Column(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.large
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.amazon_alexa),
            style = AtherTypography.headline1Med
        )

        VerticalSpacer(
            height = AtherSpacing.xSmall
        )

        Text(
            text = stringResource(R.string.your_alexa_account_is_linked_to_your_ather),
            color = AtherColorTokens.Text.success,
            style = AtherTypography.caption1Med
        )

        VerticalSpacer(
            height = AtherSpacing.small
        )

        Text(
            text = stringResource(R.string.commands_subtext),
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.body3Reg
        )

        VerticalSpacer(
            height = AtherSpacing.medium
        )

        // With a ratio of about 3.29, a 296dp-wide image is laid out about 90dp tall.
        Image(
            painter = painterResource(R.drawable.img_alexa_connected),
            contentDescription = null,
            modifier = Modifier.aspectRatio(3.288889f)
        )

        VerticalSpacer(
            height = AtherSpacing.large
        )

        OutlinedButton(
            onClick = { navigateToAlexaCommands() },
            modifier = Modifier.fillMaxWidth(),
            shape = AtherRadius.full,
        ) {
            // Font family and a fixed 15sp size are set directly, not taken from an
            // AtherTypography style, so theme typography changes will not reach this label.
            Text(
                text = stringResource(R.string.see_all_commands),
                fontFamily = BankGothicFontFamily,
                fontSize = TextUnit(15f, TextUnitType.Sp)
            )
        }
    }
}


/**
 * Each preview renders in both light and dark themes, with an empty click handler.
 */
@PreviewLightDark
@Composable
private fun VoiceAssistanceLinkedPreview() {
    AppTheme {
        LinkedView({})
    }
}

@PreviewLightDark
@Composable
private fun VoiceAssistanceUnlinkedPreview() {
    AppTheme {
        UnlinkedView({})
    }
}
