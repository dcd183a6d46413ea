/*
 * Renders the home screen's status card for one scooter state, with a title, a message, an action
 * label and an action icon, and reports taps on it. getScooterData turns the state into a
 * WidgetXStateData that holds the icons, the text, an id and a log label. WidgetXCard then picks
 * the colours and spacing for that state and lays the card out. The charging states build their
 * message with getChargingMessage and their id with getChargingWidgetXId. WidgetXCard works out
 * isDarkState once and passes it into getScooterData, so the chosen icons match the text and tint
 * colours.
 */
package com.obbetia.home.ui.home.composables.widgetXCards

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.model.WidgetXState
import com.obbetia.home.model.WidgetXStateData
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.utils.TPMSHelper
import com.obbetia.home.utils.isFastCharger
import com.obbetia.home.utils.isOptimisedChargeEnabled

/**
 * Emits nothing when getScooterData returns null for the state. On a tap it passes the resolved
 * WidgetXStateData, not the raw state, to onWidgetXActionClicked.
 */
@Composable
fun WidgetXCard(
    modifier: Modifier = Modifier,
    widgetXState: WidgetXState,
    scooterConfigData: HomeContract.ScooterConfigData,
    chargingData: HomeContract.ChargingData,
    scooter: Scooter,
    onWidgetXActionClicked: (WidgetXStateData) -> Unit
) {
    val scooterColors = scooterConfigData.scooterColorToken
    val context = LocalContext.current
    // These colours are declared without values and are assigned inside the run block before any
    // use, so each branch of the when below only overrides what differs from the defaults.
    var bgColor: Color
    var borderColor: Color
    var textColor: Color
    var actionIconColor: Color
    // The default vertical padding; INCOGNITO, OUT_OF_SYNC and MOVEMENT_DETECTED widen it to
    // xxLarge.
    var spacing = AtherSpacing.large
    val chargingState = listOf(
        WidgetXState.NORMAL_CHARGING,
        WidgetXState.FAST_CHARGING,
        WidgetXState.OPTIMISED_CHARGING
    )
    // These states get a fixed background of their own, so a dark theme model does not make them
    // dark.
    val coloredCardStates = listOf(
        WidgetXState.LOW_BATTERY,
        WidgetXState.NORMAL_CHARGING,
        WidgetXState.FAST_CHARGING,
        WidgetXState.OPTIMISED_CHARGING,
        WidgetXState.PAUSED_CHARGING
    )
    // Example: a dark theme model with READY gives true. A dark model with LOW_BATTERY gives
    // false, since LOW_BATTERY is a coloured state and not a charging state. A light model with
    // FAST_CHARGING while charging is stopped gives true. PAUSED_CHARGING always gives false.
    val isDarkState =
        (scooterConfigData.isDarkThemeModel && widgetXState !in coloredCardStates) || (widgetXState in chargingState && chargingData.isChargingStopped)
    // Inside run, `this` is the resolved WidgetXStateData, so stateIcon, title, message,
    // actionInfo and actionIcon below are its properties.
    getScooterData(
        widgetXState,
        context,
        scooterConfigData,
        isDarkState,
        chargingData,
        scooter
    )?.run {

        // The default text colour. INCOGNITO, OUT_OF_SYNC and MOVEMENT_DETECTED override it with
        // the on-dark colour whatever isDarkState says.
        textColor = if (isDarkState) {
            AtherColorTokens.Text.primaryOnDark
        } else {
            AtherColorTokens.Text.primaryOnLight
        }
        // The scooter colour tokens apply only to states the when below does not list: RIDING,
        // READY, HOME, WORK and TPMS_NON_OPTIMUM.
        bgColor = scooterColors.primary
        actionIconColor = scooterColors.primaryAccent

        when (widgetXState) {
            WidgetXState.NORMAL_CHARGING,
            WidgetXState.FAST_CHARGING,
            WidgetXState.OPTIMISED_CHARGING -> {
                // A stopped charge uses the dark surface. This matches isDarkState being true in
                // that case, so the text turns light.
                bgColor =
                    if (chargingData.isChargingStopped) AtherColorTokens.Surface.Default.primaryDark else AtherColorTokens.Surface.Charging.primaryLight
                actionIconColor =
                    if (chargingData.isChargingStopped) AtherColorTokens.Surface.Default.primaryAccentDark else AtherColorTokens.Surface.Charging.primaryAccentLight
            }

            WidgetXState.PAUSED_CHARGING -> {
                bgColor = AtherColorTokens.Surface.Charging.disabled
                actionIconColor = AtherColorTokens.Surface.Charging.disabledAccent
            }

            WidgetXState.LOW_BATTERY -> {
                bgColor = AtherColorTokens.Surface.Default.warning
                actionIconColor = AtherColorTokens.Surface.Default.warningAccent
            }

            // These two states are always drawn dark. The status icon tint, though, still follows
            // isDarkState.
            WidgetXState.INCOGNITO,
            WidgetXState.OUT_OF_SYNC -> {
                spacing = AtherSpacing.xxLarge
                textColor = AtherColorTokens.Text.primaryOnDark
                bgColor = AtherColorTokens.Surface.Default.primaryDark
                actionIconColor = AtherColorTokens.Surface.Default.primaryAccentDark
            }

            WidgetXState.MOVEMENT_DETECTED -> {
                textColor = AtherColorTokens.Text.primaryOnDark
                spacing = AtherSpacing.xxLarge
                bgColor = AtherColorTokens.Misc.error
                actionIconColor = AtherColorTokens.Misc.errorAccent
            }

            else -> {}
        }

        // The border matches the background everywhere except LOW_BATTERY. Every card therefore
        // keeps the same 1dp outline width, even where the outline cannot be seen.
        borderColor = if (widgetXState == WidgetXState.LOW_BATTERY) {
            AtherColorTokens.Stroke.warning
        } else {
            bgColor
        }

        // The clickable modifier comes before background, border and padding, so the whole card,
        // padding included, takes taps. The padding follows the border, so the spacing sits inside
        // the outline.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .noRippleClickable {
                    // `this` here is the WidgetXStateData receiver of run.
                    onWidgetXActionClicked(this)
                }
                .background(color = bgColor, shape = AtherRadius.medium)
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = AtherRadius.medium
                )
                .padding(horizontal = AtherSpacing.medium, vertical = spacing)
                .fillMaxWidth()
        ) {
            // weight(1f) gives the text column all the width left after the spacer and the
            // fixed-size action box.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Color.Unspecified keeps the drawable's own colours; on a dark card the icon
                    // is tinted white.
                    Icon(
                        painter = painterResource(id = stateIcon),
                        contentDescription = "widget x icon",
                        modifier = Modifier.size(AtherSpacing.medium),
                        tint = if (isDarkState) Color.White else Color.Unspecified
                    )
                    HorizontalSpacer(AtherSpacing.xxSmall)
                    Text(
                        text = title,
                        color = textColor,
                        style = AtherTypography.headline3Reg
                    )
                }
                VerticalSpacer(AtherSpacing.xSmall)
                // The message can be empty, for example when getChargingMessage finds no state of
                // charge or no time. In that case both the message and its spacer are skipped, so
                // the action text follows the title spacer directly.
                if (message.isNotEmpty()) {
                    Text(
                        text = message,
                        color = textColor,
                        style = AtherTypography.body1Reg
                    )
                    VerticalSpacer(AtherSpacing.xxSmall)
                }
                Text(
                    text = actionInfo,
                    color = textColor,
                    style = AtherTypography.body1Med
                )
            }
            HorizontalSpacer(AtherSpacing.small)

            // A fixed xxLarge square on the accent colour. The test tag lets UI tests find it.
            Box(
                modifier = Modifier
                    .background(actionIconColor, AtherRadius.small)
                    .size(AtherSpacing.xxLarge)
                    .testTag("WidgetXActionIcon"),
                contentAlignment = Alignment.Center
            ) {
                // When charging is stopped, isDarkState is true but no white tint is applied. The
                // filled icon chosen in getScooterData keeps its own colours.
                Icon(
                    painter = painterResource(id = actionIcon),
                    contentDescription = null,
                    modifier = Modifier.size(AtherSpacing.large),
                    tint = if (isDarkState && !chargingData.isChargingStopped) Color.White else Color.Unspecified
                )
            }
        }
    }

}

/**
 * Maps each listed state to its card content and returns null for any other state, which hides the
 * card. isDarkState only chooses between icon variants here.
 */
private fun getScooterData(
    widgetXState: WidgetXState,
    context: Context,
    scooterConfigData: HomeContract.ScooterConfigData,
    isDarkState: Boolean,
    chargingData: HomeContract.ChargingData,
    scooter: Scooter,
): WidgetXStateData? {

    // Only the READY message puts the model name into its text.
    val scooterModelName = scooterConfigData.modelName

    return when (widgetXState) {
        WidgetXState.RIDING -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_parked,
                title = context.getString(com.obbetia.home.R.string.riding),
                message = context.getString(com.obbetia.home.R.string.trip_in_progress),
                actionInfo = context.getString(com.obbetia.home.R.string.track_now),
                actionIcon = R.drawable.ic_location_navigate_black,
                widgetXid = "riding",
                widgetXActionToLog = "Locate My Scooter",
            )
        }

        WidgetXState.READY -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_parked,
                title = context.getString(com.obbetia.home.R.string.parked),
                message = context.getString(
                    com.obbetia.home.R.string.your_is_ready, scooterModelName
                ),
                actionInfo = context.getString(com.obbetia.home.R.string.lets_go),
                actionIcon = R.drawable.ic_location_arrow,
                widgetXid = "parked",
                widgetXActionToLog = "Go to navigation"
            )
        }

        WidgetXState.HOME -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_parked,
                title = context.getString(com.obbetia.home.R.string.parked),
                message = context.getString(com.obbetia.home.R.string.ready_to_go_home),
                actionInfo = context.getString(com.obbetia.home.R.string.navigate_now),
                actionIcon = R.drawable.ic_location_arrow,
                widgetXid = "preloadHome",
                widgetXActionToLog = "Show trip to Home",
            )
        }

        WidgetXState.WORK -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_parked,
                title = context.getString(com.obbetia.home.R.string.parked),
                message = context.getString(com.obbetia.home.R.string.ready_to_go_work),
                actionInfo = context.getString(com.obbetia.home.R.string.navigate_now),
                actionIcon = R.drawable.ic_location_arrow,
                widgetXid = "preloadWork",
                widgetXActionToLog = "Show trip to Work",
            )
        }

        // The message puts in the first value from TPMSHelper in lower case, or a fallback string
        // when there is none. The id uses the same value without lower-casing it.
        WidgetXState.TPMS_NON_OPTIMUM -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_parked,
                title = context.getString(com.obbetia.home.R.string.parked),
                message = context.getString(
                    com.obbetia.home.R.string.non_optimum_tyre_pressure_message,
                    with(TPMSHelper) { scooter?.getTPMSData() }?.first?.lowercase() ?: context.getString(com.obbetia.home.R.string.not_optimum)
                ),
                actionInfo = context.getString(com.obbetia.home.R.string.tap_to_know_more),
                actionIcon = R.drawable.ic_right_arrow_20,
                widgetXid = "tpms${with(TPMSHelper) { scooter?.getTPMSData() }?.first}",
                widgetXActionToLog  = "Navigate to vehicle settings screen"
            )
        }

        WidgetXState.LOW_BATTERY -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_parked,
                title = context.getString(com.obbetia.home.R.string.parked),
                message = context.getString(com.obbetia.home.R.string.low_battery),
                actionInfo = context.getString(com.obbetia.home.R.string.find_nearby_chargers),
                actionIcon = R.drawable.ic_scooter_state_charging,
                widgetXid = "lowBattery",
                widgetXActionToLog = "Show near by charger",
            )
        }

        WidgetXState.MOVEMENT_DETECTED -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_movement_detected,
                title = context.getString(com.obbetia.home.R.string.movement_detected),
                message = context.getString(com.obbetia.home.R.string.unusual_activity_detected),
                actionInfo = context.getString(com.obbetia.home.R.string.track_your_ather),
                actionIcon = R.drawable.ic_location_navigate,
                widgetXid = "theftAndTow",
                widgetXActionToLog = "Locate My Scooter",
            )
        }

        // NORMAL, FAST and OPTIMISED charging share this pattern. The title switches to
        // not_charging once the charge has stopped, the action text becomes ready_to_be_unplugged
        // once it has completed, and a dark card takes the filled info icon.
        WidgetXState.NORMAL_CHARGING -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_charging,
                title = context.getString(
                    if (chargingData.isChargingStopped) {
                        com.obbetia.home.R.string.not_charging
                    } else {
                        com.obbetia.home.R.string.charging
                    }
                ),
                message = getChargingMessage(
                    context = context,
                    chargingData = chargingData
                ),
                actionInfo = context.getString(
                    if (chargingData.isChargingCompleted) {
                        com.obbetia.home.R.string.ready_to_be_unplugged
                    } else {
                        com.obbetia.home.R.string.tap_to_know_more
                    }
                ),
                actionIcon = if (isDarkState) {
                    R.drawable.ic_circle_info_fill
                } else {
                    R.drawable.ic_circle_info
                },
                widgetXid = "normal".getChargingWidgetXId(chargingData = chargingData),
                widgetXActionToLog = "Show bottom sheet"
            )
        }

        WidgetXState.FAST_CHARGING -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_charging,
                title = context.getString(
                    if (chargingData.isChargingStopped) {
                        com.obbetia.home.R.string.not_charging
                    } else {
                        com.obbetia.home.R.string.fast_charging
                    }
                ),
                message = getChargingMessage(
                    context = context,
                    chargingData = chargingData
                ),
                actionInfo = context.getString(
                    if (chargingData.isChargingCompleted) {
                        com.obbetia.home.R.string.ready_to_be_unplugged
                    } else {
                        com.obbetia.home.R.string.tap_to_know_more
                    }
                ),
                actionIcon = if (isDarkState) {
                    R.drawable.ic_circle_info_fill
                } else {
                    R.drawable.ic_circle_info
                },
                widgetXid = "fast".getChargingWidgetXId(chargingData = chargingData),
                widgetXActionToLog = "Show bottom sheet"
            )
        }

        WidgetXState.OPTIMISED_CHARGING -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_optimised_charging,
                title = context.getString(
                    if (chargingData.isChargingStopped) {
                        com.obbetia.home.R.string.not_charging
                    } else {
                        com.obbetia.home.R.string.optimised_charging
                    }
                ),
                message = getChargingMessage(
                    context = context,
                    chargingData = chargingData
                ),
                actionInfo = context.getString(
                    if (chargingData.isChargingCompleted) {
                        com.obbetia.home.R.string.ready_to_be_unplugged
                    } else {
                        com.obbetia.home.R.string.tap_to_know_more
                    }
                ),
                actionIcon = if (isDarkState) {
                    R.drawable.ic_circle_info_fill
                } else {
                    R.drawable.ic_circle_info
                },
                widgetXid = "optimised".getChargingWidgetXId(chargingData = chargingData),
                widgetXActionToLog = "Show bottom sheet"
            )
        }

        // The title comes from the scooter's own charging data, not from chargingData. The
        // optimised check runs before the fast check, so an optimised fast charge is titled
        // optimised. All three variants share the id optimisedPaused.
        WidgetXState.PAUSED_CHARGING -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_paused_charging,
                title = context.getString(
                    if (scooter.charging.isOptimisedChargeEnabled()) {
                        com.obbetia.home.R.string.optimised_charging
                    } else if (scooter.charging.isFastCharger()) {
                        com.obbetia.home.R.string.fast_charging
                    } else {
                        com.obbetia.home.R.string.charging
                    }
                ),
                message = context.getString(com.obbetia.home.R.string.charging_paused),
                actionInfo = context.getString(com.obbetia.home.R.string.tap_to_know_more),
                actionIcon = R.drawable.ic_circle_info,
                widgetXid = "optimisedPaused",
                widgetXActionToLog = "Show bottom sheet"
            )
        }

        // The outline warning icon is used on a dark card and the out-of-sync variant on a light
        // one.
        WidgetXState.OUT_OF_SYNC -> {
            WidgetXStateData(stateIcon = R.drawable.ic_scooter_state_out_of_sync,
                title = context.getString(com.obbetia.home.R.string.out_of_sync),
                message = context.getString(com.obbetia.home.R.string.your_ather_app_is_out_of_sync),
                actionInfo = context.getString(com.obbetia.home.R.string.tap_to_know_more),
                actionIcon = if (isDarkState) {
                    R.drawable.ic_warrning_outline
                } else {
                    R.drawable.ic_warrning_out_of_sync
                },
                widgetXid = "outOfSync",
                widgetXActionToLog = "Show bottom sheet"
            )
        }

        // Unlike the charging states, a dark card takes the plain info icon here and a light card
        // takes the filled one.
        WidgetXState.INCOGNITO -> {
            WidgetXStateData(
                stateIcon = R.drawable.ic_scooter_state_incognito,
                title = context.getString(com.obbetia.home.R.string.incognito),
                message = context.getString(com.obbetia.home.R.string.your_is_incognito),
                actionInfo = context.getString(com.obbetia.home.R.string.tap_to_know_more),
                actionIcon = if (isDarkState) {
                    R.drawable.ic_circle_info
                } else {
                    R.drawable.ic_circle_info_fill
                },
                widgetXid = "incognito",
                widgetXActionToLog = "Show bottom sheet"
            )
        }

        else -> null
    }
}

/**
 * Completed is checked before stopped. Examples: "fast" with a completed charge gives
 * fastCompleted, "normal" with a stopped charge gives normalNotCharging, and otherwise the result
 * is normalCharging.
 */
fun String.getChargingWidgetXId(chargingData: HomeContract.ChargingData): String {
    val state =
        if (chargingData.isChargingCompleted) "Completed"
        else if (chargingData.isChargingStopped) "NotCharging"
        else "Charging"
    return this + state
}

/**
 * Stopped is checked before completed, the reverse of getChargingWidgetXId. If both flags are set,
 * the message says the charge stopped while the id ends in Completed. With a state of charge of 80
 * and a time of 6:30, the result reads "Charge to 80% by 6:30". A state of charge of 0 or a
 * missing time gives an empty string, and the card then hides the message.
 */
private fun getChargingMessage(
    context: Context,
    chargingData: HomeContract.ChargingData,
): String {
    return if (chargingData.isChargingStopped) {
        context.getString(com.obbetia.home.R.string.charging_stopped)
    } else if (chargingData.isChargingCompleted) {
        // This inner return leaves the function directly and gives the same value the
        // if-expression would.
        return context.getString(com.obbetia.home.R.string.charging_complete)
    } else if (chargingData.chargeSOC > 0 && !chargingData.timeToCharge.isNullOrEmpty()) {
        "Charge to ${chargingData.chargeSOC}% by ${chargingData.timeToCharge}"
    } else {
        ""
    }
}

/**
 * Wraps an empty AppTheme, so the preview shows no card.
 */
@Preview
@Composable
private fun ScooterStateChargingCardPreview() {
    AppTheme {
    }
}
