/*
 * Shows a modal bottom sheet asking the user to switch Bluetooth on, with a centred headline, a
 * divider, an illustration, a localised message and one full-width button. The composable keeps no
 * state of its own: onDismiss goes to the sheet's dismiss request and gotSettingsClicked to the
 * button, so the caller decides what both actions do. The opt-in covers experimental Material 3
 * APIs for the whole file.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.home.composables.bluetooth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R

@Composable
fun BluetoothBottomSheet(onDismiss: () -> Unit, gotSettingsClicked: () -> Unit) {
    // Dismissal is only reported through onDismiss; whether the sheet stays visible is not tracked
    // here.
    AtherModalBottomSheet(onDismissRequest = onDismiss) {
        // The outer column paints the light surface colour behind everything, including the header
        // and divider, which sit outside the padded inner column.
        Column(
            modifier = Modifier.background( AtherColorTokens.Surface.Default.primaryLight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // fillMaxWidth is needed for the centre alignment to take effect, since the column
            // places its children at the start.
            Text(
                text = "Please switch on bluetooth",
                modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
                style = AtherTypography.headline1Med
            )
             VerticalSpacer(AtherSpacing.small)
            // The divider spans the full sheet width because it sits outside the horizontally
            // padded column.
            HorizontalDivider(
                color = AtherColorTokens.Stroke.primaryLight
            )
            // The inner column insets the illustration, message and button by medium spacing on
            // both sides.
            Column(
                modifier = Modifier.padding(horizontal = AtherSpacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                VerticalSpacer(AtherSpacing.medium)

                // The height is fixed at 97 dp while FillWidth scales the image to the full width,
                // so a scaled image taller than that may be cropped vertically.
                Image(
                    painterResource(R.drawable.bluetooth_on),
                    "bluetooth on",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(97.dp),
                    contentScale = ContentScale.FillWidth
                )
                VerticalSpacer(AtherSpacing.medium)
                Text(
                    text = stringResource(id = R.string.turn_on_bt),
                    style = AtherTypography.body2Med
                )
                VerticalSpacer(AtherSpacing.medium)
                // The button only forwards the click; opening settings is left to the caller.
                AtherButtons.Button(
                    Modifier.fillMaxWidth(),
                    "Go to Settings",
                    onClick = gotSettingsClicked
                )
                // The trailing spacer keeps the button off the sheet's bottom edge.
                VerticalSpacer(AtherSpacing.medium)
            }
        }
    }
}
