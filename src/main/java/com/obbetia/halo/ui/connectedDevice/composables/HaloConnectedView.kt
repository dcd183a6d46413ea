/*
 * Renders the screen for a connected helmet from a HaloConnectedContract.State and sends user
 * actions back only through onEventSent. It first works out a few values from the state: whether
 * the helmet is charging, the connection text, animated size, colour and corner radius for the
 * battery bar, and which helmet image to show. A LazyColumn then stacks three items: a status
 * card, the instruction widget, and a "more" card with factory reset and tutorial rows. The view
 * keeps no state of its own apart from the Compose animation state, so it redraws whenever a new
 * state arrives.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.Volume.EqualizerBassBoost
import com.obbetia.common.datastore.models.HaloColor
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.AtherSelectableItemSwitch
import com.obbetia.designsystem.components.common.SelectableItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherColorTokens.Background
import com.obbetia.designsystem.theme.AtherColorTokens.Stroke
import com.obbetia.designsystem.theme.AtherColorTokens.Surface
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract
import com.obbetia.halo.ui.connectedDevice.SheetType
import com.obbetia.halo.ui.connectedDevice.models.HaloState

/**
 * The caller's modifier goes first in the LazyColumn chain, so anything the caller sets there
 * comes before this view's background, size and padding.
 */
@Composable
fun HaloConnectedView(
    modifier: Modifier,
    state: HaloConnectedContract.State,
    onEventSent: (event: HaloConnectedContract.Event) -> Unit,
) {
    // Only CHARGING counts as charging; every other charging state is treated as not charging.
    // This one flag drives the three animations, the charging icon and the trailing text.
    val isCharging =
        state.helmetData.chargingState == Battery.ChargingState.CHARGING
    val connectionStatus = state.helmetData.connectionStatus
    // This when has no else branch and covers the three HaloState cases, so it must stay
    // exhaustive if HaloState changes. The text is shown only while the helmet is not charging.
    val statusText = when (connectionStatus) {
        HaloState.DISCONNECTED -> stringResource(id = R.string.disconnected)
        HaloState.CONNECTING -> stringResource(id = R.string.connecting)
        HaloState.CONNECTED -> stringResource(id = R.string.connected)
    }
    // Over 300 ms the bar grows from 8dp to 36dp when charging starts and shrinks back when it
    // stops.
    val progressHeight by animateDpAsState(
        targetValue = if (isCharging) 36.dp else 8.dp,
        animationSpec = tween(durationMillis = 300),
        label = ""
    )
    // The colour change runs over 500 ms, longer than the 300 ms height change, so the colour is
    // still settling after the size has finished.
    val progressColor by animateColorAsState(
        targetValue = if (isCharging) Surface.Charging.primaryLight else Surface.Default.primaryDark,
        animationSpec = tween(durationMillis = 500),
        label = ""
    )
    // Despite its name, this value is a corner radius in Dp, not a shape. It is fed to
    // RoundedCornerShape below, with a small radius for the tall charging bar and xxHuge for the
    // thin idle bar.
    val clipShape by animateDpAsState(
        targetValue = if (isCharging) AtherSpacing.small else AtherSpacing.xxHuge,
        animationSpec = tween(durationMillis = 500),
        label = ""
    )
    // The orange image is used only when stored data exists, marks a Pro model and has colour
    // ORANGE. In every other case, including no stored data at all, the gray Pro image is shown.
    val haloImage =
        if (state.storedHaloData != null && state.storedHaloData?.isHaloPro == true && state.storedHaloData?.haloColor == HaloColor.ORANGE) R.drawable.img_halo_pro_orange else R.drawable.img_halo_pro_gray

    // Items are spaced by AtherSpacing.large, and horizontal padding is applied to the whole list
    // rather than to each card.
    LazyColumn(
        modifier = modifier
            .background(Background.neutral)
            .fillMaxSize()
            .padding(horizontal = AtherSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(space = AtherSpacing.large)
    ) {
        // The status card holds the image, greeting, battery bar, battery row and, for Pro models
        // only, the equalizer switch.
        item {
            VerticalSpacer(height = AtherSpacing.medium)
            Column(
                modifier = Modifier
                    .background(
                        color = Surface.Default.primaryLight,
                        shape = AtherRadius.medium
                    )
                    .padding(
                        horizontal = AtherSpacing.medium,
                        vertical = AtherSpacing.large
                    )
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // A null contentDescription marks the helmet image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = haloImage),
                    contentDescription = null
                )
                // R.string.s_halo is a format string filled with state.userName.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.s_halo, state.userName),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline1Med
                )
                VerticalSpacer(height = AtherSpacing.xLarge)
                // Battery is read as a percentage and turned into a fraction, for example 75
                // becomes 0.75. A gap size of 0 and an empty stop-indicator lambda draw the bar as
                // one filled track without the separating gap or end dot.
                LinearProgressIndicator(
                    progress = { state.helmetData.battery.toFloat() / 100 },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(progressHeight)
                        .clip(RoundedCornerShape(clipShape)),
                    color = progressColor,
                    trackColor = Surface.Default.secondaryAccent,
                    strokeCap = StrokeCap.Square,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
                VerticalSpacer(height = AtherSpacing.small)
                // The title is the raw battery number with "%" added, for example 75 shows as
                // "75%". The empty onClick makes the row non-actionable.
                AtherListItem.WithTitleDescription(
                    headlineContent = AtherListItemInfo(
                        title = state.helmetData.battery.toString() + "%",
                        titleStyle = AtherTypography.headline1Reg,
                        leadingIcon = if (isCharging) R.drawable.ic_charging else null
                    ),
                    trailingTitleText = if (isCharging) stringResource(id = R.string.charging_now) else statusText,
                    trailingTitleTextStyle = AtherTypography.headline2Reg.copy(color = AtherColorTokens.Text.primaryOnLight),
                    onClick = {}
                )
                // Whether the switch appears depends on the stored data's isHaloPro. The event
                // sent below depends instead on helmetData.isHaloPro, and the two flags are read
                // separately.
                if (state.storedHaloData != null && state.storedHaloData?.isHaloPro == true) {
                    VerticalSpacer(AtherSpacing.xLarge)
                    // Option index 0 is Balanced and index 1 is Bass Boost. The initial selection
                    // is 0 only when equalizerSettings is REGULAR; any other value starts on index
                    // 1.
                    AtherSelectableItemSwitch(
                        options = listOf(
                            SelectableItem(
                                name = stringResource(
                                    id = R.string.balanced,
                                ),
                                iconRes = R.drawable.ic_equalizer_balanced
                            ), SelectableItem(
                                name = stringResource(
                                    id = R.string.bass_boost,
                                ), iconRes = R.drawable.ic_equalizer_bass_boost
                            )
                        ),
                        values = PaddingValues(
                            horizontal = AtherSpacing.medium,
                            vertical = AtherSpacing.small
                        ),
                        shape = AtherRadius.large,
                        itemShape = AtherRadius.medium,
                        initialSelection = if (state.equalizerSettings == EqualizerBassBoost.REGULAR) 0 else 1,
                        onOptionSelected = { index, _ ->
                            if (index == 0) {
                                // Index 0 always maps to REGULAR. helmetData.isHaloPro picks
                                // between the Halo and HaloBit event variants, which carry the
                                // same mode value.
                                if (state.helmetData.isHaloPro) onEventSent(
                                    HaloConnectedContract.Event.Halo.EqualizerModeClicked(
                                        EqualizerBassBoost.REGULAR
                                    )
                                ) else onEventSent(
                                    HaloConnectedContract.Event.HaloBit.EqualizerModeClicked(
                                        EqualizerBassBoost.REGULAR
                                    )
                                )
                            } else {
                                // Any index other than 0 maps to BASS_BOOST, routed to Halo or
                                // HaloBit by the same helmetData.isHaloPro check.
                                if (state.helmetData.isHaloPro) onEventSent(
                                    HaloConnectedContract.Event.Halo.EqualizerModeClicked(
                                        EqualizerBassBoost.BASS_BOOST
                                    )
                                ) else onEventSent(
                                    HaloConnectedContract.Event.HaloBit.EqualizerModeClicked(
                                        EqualizerBassBoost.BASS_BOOST
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
        // The instruction widget takes no arguments and reads nothing from this state.
        item {
            HaloInstructionWidget()
        }

        // The "more" section has a heading, then one card with two navigation rows separated by a
        // divider.
        item {
            Text(
                text = stringResource(id = R.string.more),
                style = AtherTypography.headline2Med
            )
            VerticalSpacer(height = AtherSpacing.medium)
            Column(
                modifier = Modifier
                    .background(
                        color = Surface.Default.primaryLight,
                        shape = AtherRadius.medium
                    )
                    .padding(AtherSpacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This row does not reset anything itself. It sends ShowBottomSheet with
                // FACTORY_RESET, so the event handler decides what sheet to show and what happens
                // next.
                AtherListItem.WithTrailingIcon(
                    onClick = { onEventSent(HaloConnectedContract.Event.ShowBottomSheet(SheetType.FACTORY_RESET)) },
                    trailingIcon = com.obbetia.designsystem.R.drawable.ic_right,
                    headlineContent = AtherListItemInfo(
                        title = stringResource(
                            id = R.string.factory_reset
                        ),
                        description = stringResource(id = R.string.reset_all_settings_to_default),
                        descriptionStyle = AtherTypography.headline3Reg.copy(
                            color = AtherColorTokens.Text.secondary
                        )
                    )
                )
                // The divider's vertical padding supplies the spacing between the two rows,
                // because the Column uses Arrangement.Top with no spacing of its own.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = AtherSpacing.large),
                    color = Stroke.primaryLight
                )
                // The tutorial row sends OpenManual with false; the handler of that event decides
                // how the manual opens.
                AtherListItem.WithTrailingIcon(
                    onClick = {
                        onEventSent(HaloConnectedContract.Event.OpenManual(false))
                    },
                    trailingIcon = com.obbetia.designsystem.R.drawable.ic_right,
                    headlineContent = AtherListItemInfo(
                        title = stringResource(
                            id = R.string.view_tutorial
                        ),
                        description = stringResource(id = R.string.guide_to_know_all_about_halo),
                        descriptionStyle = AtherTypography.headline3Reg.copy(
                            color = AtherColorTokens.Text.secondary
                        )
                    )
                )
            }
            // This spacer adds room after the last card, on top of the list's item spacing.
            VerticalSpacer(height = AtherSpacing.medium)
        }
    }
}

/**
 * The preview draws the view with HaloConnectedContract.State.initialState and a no-op event
 * callback, so taps in the preview have no effect.
 */
@Composable
@Preview
private fun SmartHelmetPreview() {
    AppTheme {
        HaloConnectedView(
            modifier = Modifier,
            state = HaloConnectedContract.State.initialState,
            onEventSent = {}
        )
    }
}
