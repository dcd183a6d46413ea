/*
 * Renders a settings panel: a title built from the user name, two labelled switches for chit-chat
 * and music sharing, then a row with a disconnect button and a delete button. It keeps no state of
 * its own. Switch positions are read from the HaloConnectedContract.State passed in, and every
 * user action goes back to the caller through the callback lambdas. So the switches show only what
 * the caller's state says on each recomposition.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract

/**
 * Callers supply the current state and four handlers; the two Boolean handlers receive the value
 * each switch reports, not a value computed here.
 */
@Composable
fun HaloSettingsSheet(
    state: HaloConnectedContract.State,
    onChitChatClicked: ((isOn: Boolean) -> Unit),
    onMusicSharingClicked: ((isOn: Boolean) -> Unit),
    onDisconnectClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    // The outer column centers the title horizontally, while the inner column below left-aligns
    // the settings rows.
    Column(
        modifier = Modifier
            .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(AtherSpacing.medium)
        // stringResource fills the R.string.s_halo format with state.userName, so the title
        // changes whenever the state's user name changes.
        Text(
            stringResource(
                R.string.s_halo,
                state.userName
            ), style = AtherTypography.headline1Med
        )
        VerticalSpacer(AtherSpacing.xLarge)
        // This divider sits outside the padded inner column, so it spans the sheet's full width.
        HorizontalDivider(
            color = AtherColorTokens.Stroke.primaryLight
        )

        // Adds medium horizontal and xLarge vertical padding around the switches and buttons only.
        Column(
            modifier = Modifier
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The reported Boolean is passed straight to onChitChatClicked, and the switch shows
            // state.chitChatStatus.
            AtherListItem.WithSwitch(
                headlineContent = AtherListItemInfo(
                    title = stringResource(R.string.chitchat),
                    description = stringResource(R.string.helmet_to_helmet_communication_system)
                ),
                switchState = state.chitChatStatus,
                onSwitchClicked = { onChitChatClicked(it) },
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AtherSpacing.large),
                color = AtherColorTokens.Stroke.primaryLight
            )
            // Works the same way as the chit-chat row, using state.musicSharingStatus and
            // onMusicSharingClicked.
            AtherListItem.WithSwitch(
                headlineContent = AtherListItemInfo(
                    title = stringResource(R.string.music_sharing),
                    description = stringResource(R.string.share_music_with_your_riding_partner)
                ),
                switchState = state.musicSharingStatus,
                onSwitchClicked = { onMusicSharingClicked(it) }
            )
            VerticalSpacer(AtherSpacing.huge)
            // The disconnect and delete buttons share this row with equal weights.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Weights are relative shares of the row's free width, so 0.5f and 0.5f give a
                // 50/50 split; changing one to 0.7f would give a 70/30 split.
                AtherButtons.Button(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.disconnect),
                    onClick = onDisconnectClicked
                )
                AtherButtons.Button(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.delete),
                    onClick = onDeleteClicked
                )
            }
        }
    }

}


@Preview
@Composable
private fun DisconnectDeleteSheetPreview() = AppTheme {
}
