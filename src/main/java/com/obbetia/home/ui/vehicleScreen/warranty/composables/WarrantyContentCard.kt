/*
 * Lays out one row with a status-dependent label followed by the warranty description. The status
 * is upper-cased before it is compared, so only "active" in some letter case picks the "valid
 * till" label. Any other value, including null or empty, picks the "expired on" label.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R

@Composable
fun WarrantyContentCard(status: String?="", description: String?="") {

        // For example, "Expired" upper-cases to "EXPIRED", which does not match, so the expired
        // label is used. A null status stays null and also takes the expired label.
        val label =
                if (status?.uppercase() == "ACTIVE") stringResource(R.string.valid_till) else stringResource(
                        R.string.warranty_expired_on
                )

        Row(
                Modifier
                        .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
        ) {
                // `alignByBaseline` on both texts overrides the row's `Alignment.Top` for them.
                // Both then share one baseline even though the description has a custom line
                // height.
                Text(
                        modifier = Modifier.alignByBaseline(),
                        text = label,
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline3Reg
                )
                // A null description renders as an empty string, so only the label appears.
                Text(
                        modifier = Modifier.alignByBaseline(),
                        text = description ?: "",
                        style = AtherTypography.headline3Reg.copy(
                                color = AtherColorTokens.Text.secondary,
                                lineHeight = 14.4.sp
                        )
                )
        }
}
