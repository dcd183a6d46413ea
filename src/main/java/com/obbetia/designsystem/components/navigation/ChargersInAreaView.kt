/*
 * Draws one tappable row for chargers in a named area: a charge icon, a headline with the area
 * name, and a trailing arrow button. The row and the arrow button both call the same onClick, so a
 * tap on either runs it. A light/dark preview renders the row inside AppTheme.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun ChargersInAreaView(
    areaName: String,
    onClick: () -> Unit
) {
    Row(
        Modifier.noRippleClickable {
            onClick()
        }, horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_charge_squircle_24),
            contentDescription = "Label Icon",
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(id = R.string.chargers_in, areaName),
            style = AtherTypography.headline1Med,
            color = AtherColorTokens.Text.primaryOnLight,
            modifier = Modifier.weight(1f)
        )
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(start = AtherSpacing.small)
                .testTag("Charger in search click")
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_16),
                contentDescription = "icon",
                tint = AtherColorTokens.Icons.primaryOnLight
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ChargersInSearchPreview() {
    AppTheme {
        // "348" fills the area name, and the empty lambda ignores taps.
        ChargersInAreaView("348") {
        }
    }
}
