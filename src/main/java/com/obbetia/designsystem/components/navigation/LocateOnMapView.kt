/*
 * Renders a full-width tappable block with a medium gap on top, then a pin icon beside the
 * localized "locate on map" label. A tap anywhere in the block calls locateOnMapClick. That
 * handler defaults to an empty lambda, so the view can be placed without wiring an action, as the
 * preview does inside AppTheme.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun LocateOnMapView(
    locateOnMapClick: () -> Unit = {}
) {
    // The click handler and test tag sit on the outer Column, so the spacer above the row also
    // responds to taps, and UI tests find the node by that tag text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { locateOnMapClick() }
            .testTag("Locate on map click"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        VerticalSpacer(height = AtherSpacing.medium)

        Row(
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Icon and label both use the on-light primary tokens, sit vertically centred and are
            // separated by the small spacing step.
            Icon(
                resId = R.drawable.ic_grid_address_pin_20,
                tint = AtherColorTokens.Icons.primaryOnLight
            )

            // Locate on Map
            Text(
                text = stringResource(id = R.string.locate_on_map),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline2Med
            )
        }
    }
}

@Preview
@Composable
private fun LocateOnMapPreview() {
    AppTheme {
        LocateOnMapView()
    }
}
