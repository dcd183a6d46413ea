/*
 * Renders a full-screen device-linking screen that switches between scanning a friend's QR code
 * and showing the user's own, and reports user actions upward as Events through onEventSent. A
 * local selected index (0 means scan, 1 means show) drives the background, the text colors, the
 * helper text and which body appears, and changing it through the switch also logs an analytics
 * event built from State. In show mode, while State has no qrData, a group-name form lets the user
 * send a CreateGroup event; once qrData is non-blank the form is replaced by a generated QR code.
 * Pro and non-pro helmets pick between the Halo and HaloBit event families.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.AtherSelectableItemSwitch
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.SelectableItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.qr.QRCodeGeneratorView
import com.obbetia.designsystem.components.qr.QRScanner
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Event
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.State

@Composable
fun DeviceLinkView(state: State, onEventSent: (event: Event) -> Unit) {
    // 0 = scan a friend's QR code, 1 = show own QR code
    val selected = remember { mutableIntStateOf(0) }
    // SpaceBetween pins the content column to the top and the close icon to the bottom. The
    // background is the dark accent while scanning and the light surface while showing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (selected.intValue == 0) AtherColorTokens.Surface.Default.primaryAccentDark
                else AtherColorTokens.Surface.Default.primaryLight
            )
            .padding(48.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // selected seeds initialSelection, and the callback writes the new index back, so
            // every mode-dependent part below recomposes from that one value.
            AtherSelectableItemSwitch(
                listOf(
                    SelectableItem(stringResource(R.string.scan_qr)),
                    SelectableItem(stringResource(R.string.show_qr)),
                ), initialSelection = selected.intValue
            ) { index, _ ->
                selected.intValue = index
                // A null storedHaloData falls back to "halo_bit", the same value a non-pro helmet
                // gets; only a stored pro helmet logs "halo".
                val haloType = state.storedHaloData?.let {
                    if (it.isHaloPro) {
                        "halo"
                    } else {
                        "halo_bit"
                    }
                } ?: "halo_bit"
                // For a pro helmet this is the lowercased name of haloColor; a non-pro helmet or
                // missing stored data gives "bit".
                val color =
                    state.storedHaloData?.let { if (it.isHaloPro) it.haloColor.name.lowercase() else "bit" }
                        ?: "bit"
                // toggle_value is taken from the newly chosen index, so switching to index 1 logs
                // "show_qr".
                logAnalyticEvent(
                    eventName = "halo_another_qr_toggle_clicked",
                    customParam = hashMapOf(
                        "toggle_value" to if (index == 0) "scan_qr" else "show_qr",
                        "user_type" to if (state.isAtherUser) "ather_owner" else "non_ather",
                        "halo_type" to haloType,
                        "color" to color,
                        "serial_number" to state.helmetData.deviceDetails.srNo
                    )
                )
            }
            VerticalSpacer(AtherSpacing.XxHuge)
            // The form shows only in show mode before any QR data exists. Once State supplies
            // qrData, this branch drops out and the QR code view further down takes its place.
            if (selected.intValue == 1 && state.qrData.isBlank()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This state is remembered inside the conditional branch, so Compose forgets
                    // it when the branch leaves composition, and the field starts empty again when
                    // the user comes back to it.
                    var groupName by remember {
                        mutableStateOf("")
                    }
                    AtherInputField(
                        value = groupName,
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.group_name),
                        inputFieldOptions = InputFieldOptions(
                            inputFieldSize = InputFieldSize.LARGE,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        onValueChange = {
                            groupName = it
                        }
                    )
                    VerticalSpacer(AtherSpacing.Large)
                    // The button is enabled only when the name is not blank and has at least three
                    // characters. "ab" keeps it disabled, while "  a" counts as three characters
                    // and enables it.
                    AtherButtons.Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.create_group),
                        options = ButtonOptions(
                            enabled = groupName.isNotBlank() && groupName.length > 2
                        )
                    ) {
                        // The event family follows helmetData.isHaloPro. The analytics above reads
                        // storedHaloData instead.
                        if (state.helmetData.isHaloPro) {
                            onEventSent(Event.Halo.CreateGroup(groupName))
                        } else {
                            onEventSent(Event.HaloBit.CreateGroup(groupName))
                        }
                    }
                    VerticalSpacer(AtherSpacing.Large)
                }
            }
            if (selected.intValue == 0) {
                // Each scanned payload goes unchanged into CheckInvitation for the matching helmet
                // type.
                QRScanner {
                    if (state.helmetData.isHaloPro) {
                        onEventSent(Event.Halo.CheckInvitation(it))
                    } else {
                        onEventSent(Event.HaloBit.CheckInvitation(it))
                    }
                }
            } else if (state.qrData.isNotBlank()) {
                QRCodeGeneratorView(state.qrData)
            }
            // The helper text and its color follow the current mode, using on-dark text over the
            // dark scan background and on-light text otherwise.
            Text(
                text = stringResource(
                    if (selected.intValue == 0) {
                        R.string.scan_the_qr_code_on_your_friends_phone_to_connect
                    } else {
                        R.string.scan_the_qr_code_from_your_friends_phone_to_connect
                    }
                ),
                modifier = Modifier.padding(vertical = AtherSpacing.XLarge),
                style = AtherTypography.body2Med,
                textAlign = TextAlign.Center,
                color = if (selected.intValue == 0) AtherColorTokens.Text.primaryOnDark else AtherColorTokens.Text.primaryOnLight
            )
            Text(
                text = stringResource(R.string.trouble_connecting),
                style = AtherTypography.body3Med,
                color = if (selected.intValue == 0) AtherColorTokens.Text.primaryOnDark else AtherColorTokens.Text.primaryOnLight,
                modifier = Modifier.clickable {
                    // Sends OpenManual with true whenever the trouble-connecting link is tapped.
                    onEventSent(Event.OpenManual(true))
                },
                textDecoration = TextDecoration.Underline
            )
        }
        // The close icon is drawn with its own colors because tint is Unspecified, and it has no
        // content description. A tap sends OnBackPress without a ripple.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_scanner_qr),
            contentDescription = null,
            modifier = Modifier.noRippleClickable {
                onEventSent(Event.OnBackPress)
            },
            tint = Color.Unspecified
        )
    }
}

/**
 * Uses the initial State and a no-op handler. Since selected starts at 0, the preview shows the
 * scanning mode.
 */
@Composable
private fun DeviceLinkPreview() {
    AppTheme {
        DeviceLinkView(State.initialState, onEventSent = {})
    }
}
