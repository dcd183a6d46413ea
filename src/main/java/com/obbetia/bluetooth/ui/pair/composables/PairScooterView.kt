/*
 * Renders the pairing screen as a stateless view: an illustration, a description and one or two
 * buttons stacked vertically. The only value read from state is hasScooterBT, which picks the
 * illustration and decides whether the scooter button appears. Taps are not handled here. Each one
 * is passed up through onEvent as a PairContract.Event for the caller to act on.
 */
package com.obbetia.bluetooth.ui.pair.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.pair.PairContract
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun PairScooterView(
    modifier: Modifier = Modifier,
    state: PairContract.State,
    onEvent: (PairContract.Event) -> Unit
) {
    // The caller's modifier comes first, so fillMaxSize and the 16dp horizontal padding are added
    // after whatever the caller supplies.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(36.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the image only the height left after the text, the buttons and the 36dp
        // gaps are measured, so the image shrinks on short screens instead of pushing the buttons
        // out. FillWidth scales it to the column width. With hasScooterBT the drawable comes from
        // this module, otherwise from the halo module's resources.
        Image(
            painter = painterResource(id = if (state.hasScooterBT) R.drawable.bt_pair else com.obbetia.halo.R.drawable.img_halo_pro_gray),
            contentDescription = "pair",
            modifier = Modifier.weight(1f)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The text does not fill the width and the column aligns children to the start, so Center
        // only centres wrapped lines against each other within the text's own bounds.
        Text(
            text = stringResource(R.string.pair_device_desc),
            style = AtherTypography.headline2Reg.copy(
                color = AtherColorTokens.Text.primaryOnLight
            ),
            textAlign = TextAlign.Center
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Without scooter Bluetooth only the halo button is shown.
            if (state.hasScooterBT) {
                AtherButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.add_a_scooter),
                    options = ButtonOptions(
                        buttonType = ButtonType.FILLED,
                        leadingIcon = R.drawable.ic_scooter
                    )
                ) {
                    onEvent(PairContract.Event.AddAScooterClicked)
                }
            }
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.add_a_halo),
                options = ButtonOptions(
                    buttonType = ButtonType.OUTLINE,
                    leadingIcon = R.drawable.ic_helmet,
                    borderColor = Color.Black,
                )
            ) {
                // The halo button emits AddADeviceClicked rather than an event named after the
                // halo.
                onEvent(PairContract.Event.AddADeviceClicked)
            }
        }
    }
}
