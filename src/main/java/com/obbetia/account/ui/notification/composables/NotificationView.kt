/*
 * Renders the notification settings card as a Compose column of toggle rows driven only by
 * NotificationContract.State, forwarding each switch change as a typed NotificationContract.Event
 * through onEvent instead of changing anything locally. The charging alerts row always shows,
 * while the all-notifications, sticky charging and preload routes rows appear only when
 * state.hasSubscription is true.
 */
package com.obbetia.account.ui.notification.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.account.R
import com.obbetia.account.ui.notification.NotificationContract
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
internal fun NotificationView(
    modifier: Modifier = Modifier,
    state: NotificationContract.State,
    onEvent: (NotificationContract.Event) -> Unit,
) {
    // Modifier order matters here: the first padding acts as an outer margin, the background is
    // drawn inside it with rounded corners, and the second padding insets the content within that
    // background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .background(AtherColorTokens.Surface.Default.primaryLight, AtherRadius.medium)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large)
    ) {
        Text(
            text = "In app notifications,",
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.headline3Reg,
        )
        VerticalSpacer(AtherSpacing.xLarge)
        // Without a subscription only the charging alerts row remains, so the divider after this
        // row is kept inside the same block to avoid a stray line above it.
        if (state.hasSubscription) {
            // The switch position comes only from state.allNotifications, and the callback
            // argument is wrapped unchanged in the event, so the shown value follows whatever
            // state the event handler produces.
            AtherListItem.WithSwitch(
                headlineContent = AtherListItemInfo(
                    title = stringResource(R.string.all_notifications),
                    description = stringResource(R.string.all_notifications_desc)
                ),
                switchState = state.allNotifications,
                onSwitchClicked = { onEvent(NotificationContract.Event.AllNotificationsClicked(it)) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AtherSpacing.xLarge),
                color = AtherColorTokens.Stroke.primaryLight
            )
        }
        AtherListItem.WithSwitch(
            headlineContent = AtherListItemInfo(
                title = stringResource(R.string.charging_alerts),
                description = stringResource(R.string.charging_alerts_desc)
            ),
            switchState = state.chargingAlerts,
            onSwitchClicked = { onEvent(NotificationContract.Event.ChargingAlerts(it)) }
        )

        // The divider is placed first in this block so it separates charging alerts from the
        // sticky row only when that row exists.
        if (state.hasSubscription) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AtherSpacing.xLarge),
                color = AtherColorTokens.Stroke.primaryLight
            )
            AtherListItem.WithSwitch(
                headlineContent = AtherListItemInfo(
                    title = stringResource(id = R.string.charging_sticky_notification),
                    description = stringResource(id = R.string.this_feature_is_specific_to_selected_scooter)
                ),
                switchState = state.chargingAlertsSticky,
                onSwitchClicked = { onEvent(NotificationContract.Event.ChargingAlertsSticky(it)) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AtherSpacing.xLarge),
                color = AtherColorTokens.Stroke.primaryLight
            )
            // The last row has no trailing divider, so the card ends on a row in both layouts.
            AtherListItem.WithSwitch(
                headlineContent = AtherListItemInfo(
                    title = stringResource(R.string.preload_frequent_routes),
                    description = stringResource(R.string.preload_route_desc),
                ),
                switchState = state.preloadMapRoutes,
                onSwitchClicked = { onEvent(NotificationContract.Event.PreloadFrequentRoutes(it)) }
            )

        }
    }
}

@Preview(showBackground = true)
@Composable
fun NotificationScreenPreview() {
    // Uses the default State(), so which rows appear depends on that default's hasSubscription
    // value.
    AppTheme {
        NotificationView(state = NotificationContract.State(), onEvent = {})
    }
}
