package com.obbetia.halo.ui.scan.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.halo.R

/**
 * Overlay shown over the scan screen while a just-connected Halo finishes pairing.
 */
@Composable
fun HaloPairingView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AtherColorTokens.Background.neutral),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Text(
            text = stringResource(R.string.bluetooth_pairing),
            style = AtherTypography.headline1Med
        )
    }
}
