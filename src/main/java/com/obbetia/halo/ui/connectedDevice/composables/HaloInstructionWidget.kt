package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.halo.R

/**
 * How to bring the helmet up: turn it on with a long press of the side button.
 */
@Composable
fun HaloInstructionWidget() {
    Column {
        Text(text = stringResource(R.string.turn_on_helmet), style = AtherTypography.headline2Med)
        Text(
            text = stringResource(R.string.long_press_the_side_button_to_turn_on_halo),
            style = AtherTypography.headline3Reg
        )
    }
}
