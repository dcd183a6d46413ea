/*
 * Draws a panel that shows the active group's name, a divider, and two buttons side by side. Taps
 * on the buttons go straight to the caller's disconnect and delete callbacks. The composable keeps
 * no state of its own and reads only currentActiveGroup from the contract state.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract

@Composable
internal fun SharedHaloConnectionSheet(
    state: HaloConnectedContract.State,
    onDisconnectClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    // Centering the column's children horizontally puts the name heading in the middle. The row
    // below it is laid out by its own weights.
    Column(
        Modifier
            .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(AtherSpacing.medium)
        // When there is no active group, the name falls back to an empty string, so the heading
        // and the spacing around it still render.
        val name = state.currentActiveGroup?.name ?: ""
        Text(
            text = name,
            style = AtherTypography.headline1Med,
        )
        VerticalSpacer(AtherSpacing.xLarge)
        HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
        VerticalSpacer(AtherSpacing.xLarge)
        Row(
            modifier = Modifier
                .padding(horizontal = AtherSpacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button has weight .5f. Together they split the row's width equally, after the
            // fixed small spacer and the horizontal padding are taken out.
            AtherButtons.Button(
                text = stringResource(R.string.disconnect),
                modifier = Modifier.weight(.5f),
                onClick = onDisconnectClicked,
            )
            HorizontalSpacer(AtherSpacing.small)
            // This button matches the first except for the OUTLINE button type, which is the only
            // visual difference between disconnect and delete.
            AtherButtons.Button(
                text = stringResource(R.string.delete),
                modifier = Modifier.weight(.5f),
                options = ButtonOptions(buttonType = ButtonType.OUTLINE),
                onClick = onDeleteClicked
            )
        }
    }
}

@Preview
@Composable
private fun DisconnectDeleteSheetPreview() {
    AppTheme {
    }
}
