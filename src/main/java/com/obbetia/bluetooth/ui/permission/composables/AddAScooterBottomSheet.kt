/*
 * Shows a modal bottom sheet with a centered heading, a full-width divider, a body message loaded
 * from string resources and a full-width "Okay" button. The sheet holds no state of its own. The
 * sheet's dismiss request and the button both call the same onDismiss callback, so whatever the
 * caller does there decides whether the sheet goes away.
 */
package com.obbetia.bluetooth.ui.permission.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

@Composable
fun AddAScooterBottomSheet(
    onDismiss: () -> Unit
) {
    // Passing onDismiss here and to the button below means either way of leaving behaves the same
    // for the caller.
    AtherModalBottomSheet(
        onDismissRequest = onDismiss,
        content = {
            Column(
                modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                VerticalSpacer(AtherSpacing.medium)
                Text(
                    text = "For a seamless connection",
                    modifier = Modifier.fillMaxWidth(),
                    style = AtherTypography.headline1Med,
                    textAlign = TextAlign.Center
                )
                VerticalSpacer(AtherSpacing.small)

                // The divider sits outside the padded inner Column, so it spans the sheet's full
                // width rather than the inset content width.
                HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)

                // The horizontal padding applies only to the message and the button, not to the
                // heading or the divider above.
                Column(
                    modifier = Modifier.padding(horizontal = AtherSpacing.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    VerticalSpacer(AtherSpacing.medium)
                    Text(
                        text = stringResource(R.string.add_to_scooter_seemless),
                        style = AtherTypography.body2Reg
                    )
                    // The xLarge gap sets the message apart from the button, wider than the medium
                    // gaps used elsewhere.
                    VerticalSpacer(AtherSpacing.xLarge)
                    AtherButtons.Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Okay",
                        onClick = onDismiss
                    )
                    // The trailing spacer keeps a gap below the button at the bottom edge of the
                    // sheet.
                    VerticalSpacer(AtherSpacing.medium)
                }
            }
        }
    )
}
