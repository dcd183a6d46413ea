/*
 * Renders the Bluetooth connectivity screen from one State snapshot and sends each user action
 * back through onEvent as an Event, keeping no state of its own. A scooter card appears when
 * state.device is set, a helmet card when state.otherDevice is set, and a bottom bar offers add
 * buttons for whichever of the two is missing. The scooter name is not taken from State but from
 * BLEAppManager.devName, a StateFlow collected as Compose state, so it can change without a new
 * State. Button labels and card colors are picked from isConnecting, isConnected and
 * haloData.connectionStatus.
 */
package com.obbetia.bluetooth.ui.connectivity.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.base.BLEAppManager
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract.Event
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract.Event.AddHaloClicked
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract.Event.AddScooterClicked
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract.Event.OnBSSeamlessConnection
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract.Event.OnDeleteClicked
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract.Event.OnDisconnectClicked
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract.Event.OnHaloClicked
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract.State
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.bottomBorder
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.topRoundedCornerShape
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.halo.ui.connectedDevice.models.HaloState

/**
 * The composable is stateless: to change anything on screen other than the scooter name, the
 * caller must pass a new State after handling an event.
 */
@SuppressLint("MissingPermission")
@Composable
fun BluetoothConnectivityView(
    modifier: Modifier = Modifier,
    state: State,
    onEvent: (Event) -> Unit,
) {
    // The Box stacks its children. The content column is drawn first and the add-button bar is
    // aligned to BottomCenter on top of it, so the bar overlaps the lower part of the column
    // instead of pushing it up.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The column fills the whole Box and is padded on every side, so the cards below sit
        // inside that margin.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxSize()
                .background(AtherColorTokens.Background.neutral)
                .padding(AtherSpacing.medium),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null device hides the whole scooter card. Together with hasScooterBT, it is also
            // what enables the Add scooter button in the bottom bar.
            if (state.device != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = AtherColorTokens.Surface.RideInsights.acceleration,
                            shape = AtherRadius.medium
                        )
                        .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {


                        Image(
                            painter = painterResource(R.drawable.ic_scooter_black),

                            contentDescription = "image description",
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .width(30.dp)
                                .height(30.dp)
                        )


                        // collectAsState subscribes to devName during composition, so this Text
                        // recomposes whenever the flow emits. weight(1f) gives it all the row
                        // width left after the icon.
                        Text(
                            text = BLEAppManager.devName.collectAsState().value,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = AtherSpacing.xxSmall),
                            style = AtherTypography.title3Med.copy(color = AtherColorTokens.Text.primaryOnLight)
                        )
                    }
                    VerticalSpacer(height = AtherSpacing.xLarge)

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Taps are ignored while isConnecting is true. In every other case the
                        // button sends OnDisconnectClicked, even when the label reads connect, so
                        // the handler must decide from the current state what the tap means.
                        TextButton(
                            onClick = {
                                if (!state.isConnecting)
                                    onEvent(OnDisconnectClicked)
                            },
                            modifier = Modifier
                                .height(AtherSpacing.xxHuge)
                                .weight(1f)
                                .background(color = AtherColorTokens.Text.primaryOnLight, shape = AtherRadius.medium)
                                .padding(
                                    horizontal = AtherSpacing.medium,
                                ),
                        ) {

                            // isConnecting is checked first. For example, isConnecting=true with
                            // isConnected=true still shows connecting; false/false shows connect;
                            // false/true shows disconnect.
                            Text(
                                text = when {
                                    state.isConnecting -> stringResource(R.string.connecting)
                                    !state.isConnected -> stringResource(R.string.connect)
                                    else -> stringResource(R.string.disconnect)
                                },
                                style = AtherTypography.headline2Med.copy(color = AtherColorTokens.Text.primaryOnDark)
                            )
                        }
                        // The delete control is a square xxHuge in size. clickable is the
                        // outermost modifier, so the whole bordered square responds. It sends the
                        // same OnDeleteClicked as the helmet card's Delete link, so the event
                        // alone does not say which device was targeted.
                        Row(
                            modifier = Modifier
                                .clickable {
                                    onEvent(OnDeleteClicked)
                                }
                                .border(
                                    1.dp,
                                    color = Color(0xFF282C31),
                                    AtherRadius.medium,
                                )
                                .size(AtherSpacing.xxHuge)
                                .padding(
                                    horizontal = AtherSpacing.medium,
                                    vertical = AtherSpacing.small
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_delete_device),

                                contentDescription = "image description",
                                contentScale = ContentScale.None,

                                )
                        }
                    }
                    VerticalSpacer(height = AtherSpacing.xLarge)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
                    ) {
                        // The bottomBorder underline marks this row as a link. Tapping the text or
                        // the info icon sends OnBSSeamlessConnection.
                        Row(
                            modifier = Modifier
                                .bottomBorder(color = AtherColorTokens.Stroke.primaryDark)
                                .clickable { onEvent(OnBSSeamlessConnection) },
                            horizontalArrangement = Arrangement.Start,

                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = stringResource(R.string.seamless_auto_connection),
                                style = AtherTypography.body2Reg,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Image(
                                painter = painterResource(R.drawable.seemless_info),

                                contentDescription = "image description",
                                contentScale = ContentScale.None,
                            )
                        }
                    }
                    VerticalSpacer(height = AtherSpacing.xLarge)
                }
            }

            // The helmet section, including its heading, appears only while otherDevice is
            // non-null.
            if (state.otherDevice != null) {

                Text(
                    stringResource(R.string.other_devices),
                    style = AtherTypography.headline2Med,


                    )
                VerticalSpacer(height = AtherSpacing.xSmall)

                // Only HaloState.CONNECTED gives the route2 background; any other status falls
                // back to disabledAccent. noRippleClickable comes after padding, so only the area
                // inside the padding sends OnHaloClicked.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = if (state.haloData.connectionStatus == HaloState.CONNECTED) {
                                AtherColorTokens.Surface.RideInsights.route2
                            } else {
                                AtherColorTokens.Surface.Default.disabledAccent
                            }, shape = AtherRadius.medium
                        )
                        .padding(AtherSpacing.medium)
                        .noRippleClickable { onEvent(OnHaloClicked) },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {


                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {


                        Icon(painter = painterResource(R.drawable.ic_helmet), contentDescription = null)
                        HorizontalSpacer(width = AtherSpacing.xSmall)
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title is halo_name formatted with userName, followed by a
                            // suffix. isHaloPro == true appends the halo string; false or null
                            // appends halo_bit.
                            Text(
                                text = stringResource(
                                    R.string.halo_name,
                                    state.userName
                                ) + if (state.otherDevice?.isHaloPro == true) stringResource(R.string.halo) else stringResource(
                                    R.string.halo_bit
                                ),
                                style = AtherTypography.headline2Med
                            )
                            VerticalSpacer(height = AtherSpacing.xxSmall)
                            // The status text follows the same CONNECTED test as the background
                            // color, so the two always agree.
                            Text(
                                text = if (state.haloData.connectionStatus == HaloState.CONNECTED) stringResource(R.string.connected) else stringResource(
                                    R.string.disconnected
                                ),
                                style = AtherTypography.headline3Reg
                            )
                            VerticalSpacer(height = AtherSpacing.small)
                            // This link is nested inside the row that sends OnHaloClicked, but it
                            // sends OnDeleteClicked itself.
                            Text(
                                "Delete",
                                modifier = Modifier.noRippleClickable { onEvent(OnDeleteClicked) },
                                style = AtherTypography.headline3Reg,
                                textDecoration = TextDecoration.Underline
                            )
                        }

                    }
                    // The trailing arrow has a null contentDescription, so accessibility services
                    // treat it as decoration.
                    Icon(painterResource(R.drawable.ic_right), null)
                }
            }
        }
        // The bar shows while at least one of device or otherDevice is missing, and disappears
        // once both are present.
        if (state.device == null || state.otherDevice == null) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(AtherColorTokens.Surface.Default.primaryLight)
                    .topRoundedCornerShape(AtherSpacing.small)
                    .padding(
                        horizontal = AtherSpacing.medium,
                        vertical = AtherSpacing.xLarge
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Add scooter also needs hasScooterBT. With device null but hasScooterBT false, no
                // scooter button is shown.
                if (state.hasScooterBT && state.device == null) {
                    AtherButtons.Button(
                        Modifier.weight(.5f),
                        stringResource(R.string.add_a_scooter),
                        ButtonOptions(leadingIcon = R.drawable.ic_scooter)
                    ) {
                        onEvent(AddScooterClicked)
                    }
                }
                // The gap only checks that both devices are missing, not hasScooterBT. When
                // hasScooterBT is false, the gap still comes before the lone Add halo button.
                if (state.device == null && state.otherDevice == null) {
                    HorizontalSpacer(AtherSpacing.small)
                }
                // Both buttons use weight .5f, so they split the row width equally. When only one
                // is present, it is the sole weighted child and takes all the remaining width.
                if (state.otherDevice == null) {
                    AtherButtons.Button(
                        Modifier.weight(.5f),
                        stringResource(R.string.add_halo),
                        ButtonOptions(
                            buttonType = ButtonType.OUTLINE,
                            leadingIcon = R.drawable.ic_helmet,
                            leadingIconColor = AtherColorTokens.Icons.primaryOnLight
                        )
                    ) {
                        onEvent(AddHaloClicked)
                    }
                }
            }

        }
    }
}


/**
 * The preview wraps empty content in AppTheme, so it renders none of BluetoothConnectivityView.
 */
@Preview
@Composable
private fun BluetoothConnectivityPreview() {

    AppTheme {

    }

}
