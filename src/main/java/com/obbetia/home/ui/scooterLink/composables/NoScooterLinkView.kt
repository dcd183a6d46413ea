/*
 * Builds the scrollable screen shown when the user has no linked scooter, rendered from a
 * ScooterLinkContract State and reporting taps upward as Event values. NoScooterLinkView reads
 * only storedHaloData from the state to choose between two cards: the Halo status card when data
 * is stored, the connect card when it is null. The pre-order card, help section and logout button
 * always appear. ConnectHaloCard is stateless and exposes its two actions as callbacks, which the
 * parent maps to events.
 */
package com.obbetia.home.ui.scooterLink.composables

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.home.R
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.Event
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.State
import com.obbetia.home.ui.scooterLink.composables.haloNonAther.NonAtherHaloStatusCard

/**
 * The caller's modifier goes on the outer column only. Every click sends exactly one Event through
 * onEvent, and nothing here changes state.
 */
@Composable
fun NoScooterLinkView(modifier: Modifier, state: State, onEvent: (Event) -> Unit) {
    // background comes before padding, so the accent color also fills the horizontal padding.
    // verticalScroll lets the stacked cards scroll when they are taller than the screen.
    Column(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.secondaryAccent)
            .padding(horizontal = AtherSpacing.medium)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(AtherSpacing.xLarge)
        //Non-Ather Connected Halo
        state.storedHaloData?.let {
            NonAtherHaloStatusCard(state,onEvent)

            VerticalSpacer(AtherSpacing.large)
        }

        // This card ignores storedHaloData, so the "book now" prompt shows in both layouts.
        Column(
            modifier = Modifier
                .background(AtherColorTokens.Surface.Default.primaryLight, AtherRadius.medium)
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.you_don_t_have_an_ather),
                style = AtherTypography.title3Med
            )
            VerticalSpacer(AtherSpacing.xLarge)
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.book_now),
                options = ButtonOptions(ButtonType.OUTLINE, ButtonSize.MEDIUM),
                onClick = { onEvent.invoke(Event.PreOrderNowClicked) }
            )
        }

        VerticalSpacer(AtherSpacing.large)

        // This is the exact opposite of the let above, so exactly one of the status card or the
        // connect card is composed at a time.
        if (state.storedHaloData == null) {
            //Connect Halo Card
            ConnectHaloCard(
                onConnectClick = { onEvent.invoke(Event.OnConnectToHaloClicked) },
                onKnowMoreClick = { onEvent.invoke(Event.OnKnowMoreAboutHaloClicked) }
            )
            VerticalSpacer(AtherSpacing.large)
        }

        //Need Help
        NeedHelpHelpView(
            onSupportClick = { onEvent.invoke(Event.CallSupportClicked) }
        )
        // Tapping here does not log out directly. It only asks for the confirmation sheet, and
        // vertical padding adds space above and below the button.
        AtherButtons.Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AtherSpacing.large),
            text = stringResource(R.string.log_out),
            options = ButtonOptions(ButtonType.OUTLINE, ButtonSize.MEDIUM),
            onClick = { onEvent.invoke(Event.ShowLogoutConfirmationSheet) }
        )
    }
}

/**
 * The card holds no state of its own. The connect button and the "know more" link only call the
 * lambdas passed in.
 */
@Composable
private fun ConnectHaloCard(
    onConnectClick: () -> Unit,
    onKnowMoreClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(AtherColorTokens.Surface.Default.primaryAccentLight, AtherRadius.medium)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The drawable comes from the com.obbetia.halo resource class, not this module's R. The
        // null contentDescription marks the image as decorative for accessibility.
        Image(painter = painterResource(com.obbetia.halo.R.drawable.img_both_halos), contentDescription = null)
        VerticalSpacer(AtherSpacing.medium)

        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.connect_to_halo),
            onClick = onConnectClick
        )

        VerticalSpacer(AtherSpacing.small)

        // This is underlined clickable text instead of a button, so it reads as a secondary link
        // under the main connect action.
        Text(
            text = stringResource(R.string.know_more),
            modifier = Modifier.clickable { onKnowMoreClick() },
            style = AtherTypography.body3Med,
            textDecoration = TextDecoration.Underline
        )
    }
}

/**
 * The night-mode preview draws only the overlay drawable inside AppTheme and does not compose
 * NoScooterLinkView.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun NoScooterLinkPreview() {
    AppTheme {

        Column {
            Image(painter = painterResource(id = R.drawable.overlay), contentDescription = null)
        }
    }
}
