/*
 * Draws the full-width header row of a warranty card. An optional icon, a spacer and the title are
 * grouped at the start. When asked for, a pill-shaped "active" badge sits at the end, pushed there
 * by the outer row's SpaceBetween arrangement. The shield inside the badge is read only within the
 * active branch, so it needs both flags set.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R

/**
 * With every default left in place, only the spacer and the title are drawn.
 */
@Composable
fun WarrantyHeaderCard(
    title: String,
    iconRes: Int? = null,
    showActiveStatus: Boolean = false,
    showShieldIcon: Boolean = false
) {

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null iconRes skips the icon but not the spacer after it, so the title is indented
            // by AtherSpacing.small either way.
            iconRes?.let {
                // Color.Unspecified leaves the drawable's own colors as they are instead of
                // tinting it with the content color.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            HorizontalSpacer(AtherSpacing.small)
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline1Med
            )
        }

        // When this is false the badge row is not composed at all, and the left group stands alone
        // at the start.
        if (showActiveStatus) {
            // A 1000.dp corner radius is larger than half the badge's height, so Compose clamps it
            // and the ends become fully round.
            Row(
                modifier = Modifier
                    .background(
                        color = AtherColorTokens.Surface.Default.success,
                        shape = RoundedCornerShape(1000.dp)
                    )
                    .padding(
                        horizontal = AtherSpacing.XSmall,
                        vertical = AtherSpacing.xxSmall
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // showShieldIcon has no effect unless showActiveStatus is also true.
                if (showShieldIcon) {
                    Icon(
                        painter = painterResource(R.drawable.ic_warranty_shield),
                        contentDescription = null,
                        modifier = Modifier.padding(end = AtherSpacing.xxSmall),
                        tint = Color.Unspecified
                    )
                }
                Text(
                    text = stringResource(R.string.warranty_status_active),
                    color = AtherColorTokens.Text.success,
                    style = AtherTypography.headline3Reg
                )
            }
        }
    }

}

@PreviewLightDark
@Composable
private fun WarrantyCardHeaderView() {
    // @PreviewLightDark renders this in light and dark modes, with every optional part turned on.
    AppTheme {
        WarrantyHeaderCard(
            title = "Programe warranty",
            iconRes = R.drawable.ic_warranty_shield,
            showActiveStatus = true,
            showShieldIcon = true
        )
    }
}
