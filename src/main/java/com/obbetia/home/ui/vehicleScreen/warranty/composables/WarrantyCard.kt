/*
 * Renders one warranty as a white card in the caller's shape, with a header, a divider and a body
 * chosen by warranty type. The header is shown as active when the status matches "active" in any
 * letter case, and gets the shield icon only when `hasEBW` is exactly true. Charger warranties
 * always pair the "valid till" label with `message`. Every other type hands status and description
 * to `WarrantyContentCard`, and only when a description is present. The preview draws an active
 * vehicle warranty without EBW.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.models.EBW
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyDetails
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyType

/**
 * The background comes before the padding, so the white fill and shape cover the padded area.
 * Content is then inset by `AtherSpacing.medium` inside that fill.
 */
@Composable
fun WarrantyCard(warrantyData: WarrantyDetails, shape: Shape) {
        Column(
                Modifier
                        .background(
                                color = Color.White,
                                shape = shape
                        )
                        .padding(AtherSpacing.medium),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
        ) {
                // Because of the lowercase compare, "Active", "ACTIVE" and "active" all turn the
                // status flag on. A null status gives null, which never equals "active", so the
                // flag stays off. The `== true` check also treats a null `hasEBW` as no shield.
                WarrantyHeaderCard(
                        title = stringResource(warrantyData.title),
                        iconRes = warrantyData.icon,
                        showActiveStatus = warrantyData.status?.lowercase() == "active",
                        showShieldIcon = warrantyData.ebwData.hasEBW == true
                )
                // The divider is always drawn, even when the `else` branch below renders nothing.
                HorizontalDivider(
                        modifier = Modifier.padding(vertical = AtherSpacing.medium),
                        color = AtherColorTokens.Stroke.primaryLight
                )
                // Only CHARGER takes the first branch, and it ignores `status`. Every other type
                // falls to `else`, and a null `warrantyDescription` there leaves the card with
                // just the header and divider.
                when(warrantyData.type) {
                        WarrantyType.CHARGER -> {
                                ChargerCardContent(warrantyData.message)
                        }
                        else -> {
                                warrantyData.warrantyDescription?.let {
                                        WarrantyContentCard(warrantyData.status, warrantyData.warrantyDescription)
                                }
                        }
                }
        }
}

@Composable
fun ChargerCardContent(message: String?) {
        // The row has no spacing between its two texts, so the label and message sit directly side
        // by side.
        Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
        ) {
                // This label is fixed to "valid till" whatever the warranty status is.
                Text(
                        text = stringResource(R.string.valid_till),
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline3Reg,
                )
                // A null message shows an empty string, so only the label stays visible.
                Text(
                        text = message?:"",
                        style = AtherTypography.headline3Reg.copy(
                                color = AtherColorTokens.Text.secondary,
                                lineHeight = 14.4.sp
                        )
                )
        }
}

/**
 * Setting status to "Active" exercises the active-badge path of the header, and `hasEBW = false`
 * keeps the shield icon hidden.
 */
@Preview(showBackground = false, widthDp = 400, heightDp = 60)
@Composable
fun WarrantyCardPreview() {
        AppTheme {
                WarrantyCard(
                        warrantyData = WarrantyDetails(
                                title = R.string.warranty,
                                status = "Active",
                                icon = R.drawable.ic_warranty_shield,
                                type = WarrantyType.VEHICLE,
                                ebwData = EBW(
                                        hasEBW = false
                                )
                        ),
                        shape = RoundedCornerShape(16.dp)
                )
        }
}
