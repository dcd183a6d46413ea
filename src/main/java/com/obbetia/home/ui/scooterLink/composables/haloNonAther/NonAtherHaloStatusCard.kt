/*
 * Renders a tappable status card for a Halo device from the ScooterLink screen state. Live
 * connection, charging and battery values come from state.connectedHalo, while the Pro flag,
 * colour and tooltip list come from state.storedHaloData. The card sits inside TooltipView, which
 * shows a tooltip only while the first stored tooltip is still unshown. Dismissing that tooltip
 * sends TrackHaloTooltip and tapping the card sends OnHaloWidgetClicked, both through onEvent.
 * Under the title, status text and device image, a footer shows either a charging chip or a
 * battery icon.
 */
package com.obbetia.home.ui.scooterLink.composables.haloNonAther

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.zalnelia.bluconnect.device.control.Battery
import com.obbetia.common.datastore.models.HaloColor
import com.obbetia.designsystem.components.common.ArrowDirection
import com.obbetia.designsystem.components.common.ArrowPosition
import com.obbetia.designsystem.components.common.ChipColors
import com.obbetia.designsystem.components.common.StatusChip
import com.obbetia.designsystem.components.common.TooltipPosition
import com.obbetia.designsystem.components.common.TooltipProperties
import com.obbetia.designsystem.components.common.TooltipView
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.home.R
import com.obbetia.home.ui.scooterLink.ScooterLinkContract
import com.obbetia.designsystem.R as DesignR
import com.obbetia.halo.R as HaloR

@Composable
fun NonAtherHaloStatusCard(
    state : ScooterLinkContract.State,
    onEvent: (ScooterLinkContract.Event) -> Unit
) {
    val haloConnectionStatus = state.connectedHalo?.connectionStatus
    // A null status, meaning no connected Halo, maps to an empty string, so the status line
    // renders blank rather than showing Disconnected.
    val connectionStatus = when(haloConnectionStatus){
        HaloState.DISCONNECTED -> stringResource(R.string.disconnected)
        HaloState.CONNECTING -> stringResource(R.string.connecting)
        HaloState.CONNECTED -> stringResource(R.string.connected)
        null -> ""
    }
    // This label is only read in the chip branch further down, and that branch is only reached
    // while charging, so the chip always shows the charging text.
    val subHeadingText = if(state.connectedHalo?.chargingState == Battery.ChargingState.CHARGING)
        stringResource(R.string.charging) else ""

    val haloData = state.storedHaloData

    val checkForHaloPro = haloData?.isHaloPro == true

    // The orange image needs both the Pro flag and the ORANGE colour. A non-Pro device, a missing
    // record or any other colour falls back to the gray Pro image.
    val image = if(checkForHaloPro && haloData?.haloColor == HaloColor.ORANGE) HaloR.drawable.img_halo_pro_orange
                else HaloR.drawable.img_halo_pro_gray

    // Only the first tooltip is considered. A missing record, an empty list or a shown value of
    // true all hide the tooltip, because only an explicit false compares equal to false.
    val toolTip = haloData?.tooltips?.firstOrNull()
    val showToolTip = toolTip?.shown == false

    TooltipView (
        tooltipContent = {},
        showTooltip = showToolTip,
        tooltipProperties =
            TooltipProperties(
                arrowPosition = ArrowPosition.END,
                arrowDirection = ArrowDirection.TOP,
                tooltipPosition = TooltipPosition.BOTTOM_END
                ),
        onDismiss = { onEvent(ScooterLinkContract.Event.TrackHaloTooltip) },
        mainContent = {
            Column(
                Modifier
                    .noRippleClickable { onEvent(ScooterLinkContract.Event.OnHaloWidgetClicked) }
                    .background(
                        color = AtherColorTokens.Surface.Default.primaryAccentLight,
                        shape = AtherRadius.medium
                    )
                    .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // isHaloPro is compared with true so that a null record counts as not Pro and
                // selects the halo_bit label.
                val haloText = if(haloData?.isHaloPro == true) stringResource(R.string.halo) else stringResource(R.string.halo_bit)
                // The title is the user name followed by "'s" and the device label, for example
                // "Sam's" plus the Halo string.
                Text(text = "${state.userName}'s $haloText", style = AtherTypography.headline1Med)
                Text(text = connectionStatus, style = AtherTypography.headline2Reg)
                Image (
                    painter = painterResource(image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AtherSpacing.medium),
                    alignment = Alignment.Center,
                )

                // With no connected Halo the charging state is null, which is not CHARGING, so
                // this battery branch is still shown in that case.
                if(state.connectedHalo?.chargingState != Battery.ChargingState.CHARGING) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The battery icon appears only when connected. Every other status,
                        // including null, shows the out-of-sync icon.
                        val battery = if (haloConnectionStatus == HaloState.CONNECTED) R.drawable.ic_battery_warranty else DesignR.drawable.ic_scooter_state_out_of_sync
                        Icon(
                            painter = painterResource(battery),
                            contentDescription = null,
                        )
                        // The percentage is shown only when connected, so a stale battery value is
                        // never displayed next to the out-of-sync icon.
                        if (haloConnectionStatus == HaloState.CONNECTED) {
                            Text(
                                text = "${state.connectedHalo?.battery}%",
                                style = AtherTypography.headline1Med
                            )
                        }
                    }
                }else{
                    StatusChip(
                            label = subHeadingText,
                            trailingIcon = DesignR.drawable.charge,
                            colors = ChipColors(AtherColorTokens.Surface.RideInsights.secondary)
                        )
                }
            }
        },
    )
}

@Preview
@Composable
private fun NonAtherHaloStatusCardPreview() {
    // The preview feeds the contract's initialState inside AppTheme, so it shows whatever that
    // default state holds, with a no-op event handler.
    AppTheme {
        NonAtherHaloStatusCard(
            state = ScooterLinkContract.State.initialState,
            onEvent = {}
        )
    }
}
