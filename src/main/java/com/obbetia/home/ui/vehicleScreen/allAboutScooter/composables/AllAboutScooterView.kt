/*
 * Draws a scrollable screen with one rounded card that holds two tappable rows, warranty and
 * vehicle manual, split by a divider. The view keeps no state. Each row's click becomes a fixed
 * AllAboutScooterContract.Event that is passed to the caller's onEvent, so the host decides what a
 * tap does. The preview renders the same view with a handler that ignores every event.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.allAboutScooter.AllAboutScooterContract

/**
 * The caller's modifier comes first in the outer column's chain, so any size or padding it adds
 * takes effect outside the neutral background and the scroll area set up below.
 */
@Composable
fun AllAboutScooterView(
    modifier: Modifier = Modifier,
    onEvent: (AllAboutScooterContract.Event) -> Unit
) {

    // Modifier order matters here. The background comes before the padding, so the neutral colour
    // also fills the padded margin. The padding comes before verticalScroll, so the margin stays
    // fixed while the content scrolls inside it.
    Column(
        modifier = modifier
            .background(AtherColorTokens.Background.neutral)
            .fillMaxSize()
            .padding(
                vertical = AtherSpacing.large,
                horizontal = AtherSpacing.medium,
            )
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The card's fill is drawn with the AtherRadius.medium shape before its inner padding is
        // applied, so the rounded fill reaches the card's edges and the rows sit inset from them.
        Column(
            modifier = Modifier.background(
                AtherColorTokens.Surface.Default.primaryLight,
                AtherRadius.medium
            ).padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.large
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The warranty row takes its leading icon from this module's resources and its
            // right-pointing arrow from the design system. A tap anywhere on the row sends
            // WarrantyClick.
            AtherListItem(
                leadingContent = {
                    Icon(
                        painter = painterResource(R.drawable.ic_warranty_shield),
                        contentDescription = "",
                        modifier = Modifier.size(28.dp),
                        tint = AtherColorTokens.Icons.primaryOnLight
                    )
                },
                info = AtherListItemInfo(
                    title = stringResource(R.string.vehicle_settings_warranty),
                    titleStyle = AtherTypography.headline2Med
                ),
                trailingContent = {
                    Icon(
                        painter = painterResource(com.obbetia.designsystem.R.drawable.ic_arrow_right_20),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = AtherColorTokens.Icons.primaryOnLight
                    )
                },
                onClick = {
                    onEvent(AllAboutScooterContract.Event.WarrantyClick)
                }
            )
            // Equal xLarge spacers above and below the divider keep the two rows evenly spaced
            // around the line.
            VerticalSpacer(AtherSpacing.xLarge)

            HorizontalDivider(
                color = AtherColorTokens.Stroke.primaryLight
            )
            VerticalSpacer(AtherSpacing.xLarge)
            // The manual row has the same layout as the warranty row. Its two icons both come from
            // the design system, its trailing arrow points down rather than right, and a tap sends
            // VehicleManualClick.
            AtherListItem(
                leadingContent = {
                    Icon(
                        painter = painterResource(com.obbetia.designsystem.R.drawable.ic_vehicle_manual_20),
                        contentDescription = "",
                        modifier = Modifier.size(28.dp),
                        tint = AtherColorTokens.Icons.primaryOnLight
                    )
                },
                info = AtherListItemInfo(
                    title = stringResource(R.string.vehicle_settings_vehicle_manual),
                    titleStyle = AtherTypography.headline2Med
                ),
                trailingContent = {
                    Icon(
                        painter = painterResource(com.obbetia.designsystem.R.drawable.ic_arrow_down_20),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = AtherColorTokens.Icons.primaryOnLight
                    )
                },
                onClick = {
                    onEvent(AllAboutScooterContract.Event.VehicleManualClick)
                }
            )
        }
    }
}

/**
 * showBackground puts a background behind the rendered view in the tooling preview. The empty
 * onEvent means taps on either row have no effect there.
 */
@Composable
@Preview(showBackground = true)
private fun AllAboutScooterPreview() {
    AllAboutScooterView(
        onEvent = {}
    )
}
