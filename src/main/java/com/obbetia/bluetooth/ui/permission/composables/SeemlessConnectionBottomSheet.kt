/*
 * Shows a modal bottom sheet explaining how to get seamless Bluetooth auto-connection. It stacks a
 * centered headline, a divider, a description from string resources and a full-width button. Both
 * the sheet's dismiss request and the button call the same onDismiss callback, so the caller
 * decides when the sheet goes away.
 */
package com.obbetia.bluetooth.ui.permission.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.obbetia.bluetooth.R
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Nothing here keeps visibility state, so the caller must stop showing the sheet when onDismiss
 * fires.
 */
@Composable
fun SeemlessConnectionBottomSheet(
    onDismiss: () -> Unit
) {
    AtherModalBottomSheet(onDismissRequest = onDismiss) {
        // The outer column has no horizontal padding, so the divider spans the full sheet width.
        Column(modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight)) {
            VerticalSpacer(height = AtherSpacing.medium)
            Text(
                text = "For a seamless Bluetooth auto-connection",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AtherTypography.headline1Med
            )
            VerticalSpacer(height = AtherSpacing.small)
            HorizontalDivider(
                color = AtherColorTokens.Stroke.primaryLight
            )
            // Only the body text and the button are inset horizontally.
            Column(modifier = Modifier.padding(horizontal = AtherSpacing.medium)) {
                VerticalSpacer(height = AtherSpacing.medium)
                Text(
                    text = stringResource(R.string.seemless_connection_desc),
                    style = AtherTypography.body2Reg
                )
                VerticalSpacer(height = AtherSpacing.xLarge)
                // The button reuses onDismiss, so tapping Okay and dismissing the sheet behave the
                // same.
                AtherButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Okay",
                    onClick = onDismiss
                )
                // This bottom spacer keeps the button off the sheet's lower edge.
                VerticalSpacer(height = AtherSpacing.medium)
            }
        }
    }
}
