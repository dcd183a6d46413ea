/*
 * Renders a home-screen tile that shows a helmet's connection, charging and battery state next to
 * a product image. Live helmet data comes from the shared HaloService.helmetFlow, collected as
 * Compose state so each emission recomposes the card. The owner name and the stored helmet model
 * and colour come from the passed HomeContract.State. Inside one Box, a title column sits
 * top-left, a charging chip or a battery column sits bottom-left, and the image sits centre-right.
 */
package com.obbetia.home.ui.home.composables.scooterInfoTiles.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.zalnelia.bluconnect.device.control.Battery
import com.obbetia.common.datastore.models.HaloColor
import com.obbetia.designsystem.components.common.ChipColors
import com.obbetia.designsystem.components.common.StatusChip
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.halo.service.HaloService
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.R
import com.obbetia.halo.R as HaloR
import com.obbetia.designsystem.R as DesignR

@Composable
fun HaloStatusCard(state: HomeContract.State, onEventSent: (HomeContract.Event) -> Unit) {
    // collectAsState reads the flow's current value, so the card has data on its first frame and
    // recomposes whenever the service emits a new helmet state.
    val helmetState by HaloService.helmetFlow.collectAsState()
    // The when has no else branch, so every HaloState value must map to a label here.
    val status =
        when (helmetState.connectionStatus) {
            HaloState.DISCONNECTED -> stringResource(id = R.string.disconnected)
            HaloState.CONNECTING -> stringResource(id = R.string.connecting)
            HaloState.CONNECTED -> stringResource(id = R.string.connected)
        }
    // Any state other than CHARGING gives an empty label, but that label is only shown inside the
    // charging branch below.
    val unlockState =
        when (helmetState.chargingState) {
            Battery.ChargingState.CHARGING -> stringResource(id = R.string.charging)
            else -> ""
        }
    // A tap anywhere on the card sends HomeContract.Event.DoNothing through onEventSent.
    Box(
        modifier =
            Modifier.fillMaxSize()
                .background(
                    color = AtherColorTokens.Surface.Default.primaryAccentLight,
                    shape = AtherRadius.medium,
                )
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large)
                .noRippleClickable { onEventSent(HomeContract.Event.DoNothing) },
    ) {
        Column(modifier = Modifier.align(Alignment.TopStart)) {
            // The title reads as the user name plus "'s" plus a model label. It uses the halo
            // string only when isHaloPro is true, so a null storedHaloData or a false flag falls
            // back to halo_bit.
            Text(
                text =
                    "${state.userName}'s ${if (state.storedHaloData?.isHaloPro == true) stringResource(
                    id = R.string.halo
                ) else stringResource(id = R.string.halo_bit)}",
                style = AtherTypography.headline2Med,
            )
            Text(text = status, style = AtherTypography.headline2Reg)
        }
        // Charging takes priority: while charging, the chip replaces the battery icon and
        // percentage, whatever the connection status is.
        when (helmetState.chargingState == Battery.ChargingState.CHARGING) {
            true -> {
                // This chip sits at BottomStart, the same corner used by the battery column, below
                // the title column.
                StatusChip(
                    modifier = Modifier.align(Alignment.BottomStart),
                    label = unlockState,
                    leadingIcon = DesignR.drawable.charge,
                    leadingIconColor = Color.Black,
                    colors = ChipColors(AtherColorTokens.Surface.RideInsights.secondary),
                )
            }

            false -> {
                Column(modifier = Modifier.align(Alignment.BottomStart)) {
                    // The icon shows the battery graphic only when the helmet is CONNECTED. Both
                    // DISCONNECTED and CONNECTING show the out-of-sync graphic.
                    if (helmetState.connectionStatus == HaloState.CONNECTED)
                        Icon(
                            painter = painterResource(id = R.drawable.ic_battery_warranty),
                            contentDescription = null,
                        )
                    else
                        Icon(
                            painter =
                                painterResource(
                                    id = DesignR.drawable.ic_scooter_state_out_of_sync
                                ),
                            contentDescription = null,
                        )
                    // The percentage is hidden unless the helmet is connected, so a stale battery
                    // value is not shown while disconnected or connecting.
                    if (helmetState.connectionStatus == HaloState.CONNECTED)
                        Text(
                            text = "${helmetState.battery}%",
                            style = AtherTypography.headline1Med,
                        )
                }
            }
        }
        // The orange image needs both a Pro model and ORANGE colour. Any other combination,
        // including missing stored data, shows the gray image.
        Image(
            painter =
                painterResource(
                    id =
                        if (state.storedHaloData?.isHaloPro == true &&
                            state.storedHaloData?.haloColor == HaloColor.ORANGE
                        )
                            HaloR.drawable.img_halo_pro_orange
                        else HaloR.drawable.img_halo_pro_gray
                ),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd),
        )
    }
}

@Preview
@Composable
private fun HaloStatusCardPreview() {
    // The preview passes initialState and a no-op event callback, while the helmet data still
    // comes from whatever HaloService.helmetFlow currently holds.
    AppTheme { HaloStatusCard(HomeContract.State.initialState, {}) }
}
