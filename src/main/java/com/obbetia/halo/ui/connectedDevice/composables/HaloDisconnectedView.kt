/*
 * Shows a device's disconnected state: a faded product image chosen from stored halo data, a
 * headline built from the user's name and a not-connected icon, stacked in a rounded card on a
 * neutral full-screen background.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obbetia.common.datastore.models.HaloColor
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract

@Composable
fun HaloDisconnectedView(
    state: HaloConnectedContract.State,
    onEventSent: (event: HaloConnectedContract.Event) -> Unit
) {
    // The orange image is used only when stored data exists, marks a pro device and has color
    // ORANGE; null data, a non-pro device or a pro in any other color all give the gray image.
    val haloImage = when {
        // Comparing with true turns null into false, and the second check runs only after the
        // first has shown storedHaloData is non-null.
        state.storedHaloData?.isHaloPro == true &&
                state.storedHaloData.haloColor == HaloColor.ORANGE -> R.drawable.img_halo_pro_orange
        else -> R.drawable.img_halo_pro_gray
    }

    // Background comes before padding, so the neutral fill covers the padded area too.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AtherColorTokens.Background.neutral)
            .padding(all = AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rounded fill spans the content plus its inner padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.medium
                )
                .padding(all = AtherSpacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The image is drawn at 30% opacity, and the null description keeps it out of
            // accessibility services.
            Image(
                painter = painterResource(id = haloImage),
                contentDescription = null,
                alpha = 0.3f
            )

            VerticalSpacer(height = AtherSpacing.xLarge)

            // userName is passed as the format argument of the s_halo string.
            Text(
                text = stringResource(R.string.s_halo, state.userName),
                style = AtherTypography.headline1Med
            )

            VerticalSpacer(height = AtherSpacing.small)

            Icon(
                painter = painterResource(id = R.drawable.ic_device_not_connected),
                contentDescription = null,
            )
        }
    }
}
