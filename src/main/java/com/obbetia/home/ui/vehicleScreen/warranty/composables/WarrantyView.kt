/*
 * Renders the warranty screen from a WarrantyContract.State. Each entry in the warranty details
 * list becomes a WarrantyCard, and an extended-warranty InfoBanner may follow it. Whether that
 * banner appears also sets the card's shape, so the two parts join into one block. An empty list
 * renders nothing.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyContract

@Composable
fun WarrantyView(modifier: Modifier = Modifier, state: WarrantyContract.State) {
    // With an empty list even the background and the caller's modifier are skipped, so the screen
    // area stays blank.
    if (state.warrantyDetailsList.isNotEmpty()) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(AtherColorTokens.Background.neutral)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner test compares against exactly false and exactly true, so any other value,
            // including null, leaves the banner out.
            items(state.warrantyDetailsList) { warrantyDetails ->
                val shouldAddInfoBanner = warrantyDetails.ebwData.hasEBW == false &&
                        warrantyDetails.ebwData.ebwPurchaseAllowed == true
                // With a banner below, only the top corners of the card are rounded
                val shape: Shape = if (shouldAddInfoBanner) {
                    RoundedCornerShape(topStart = AtherSpacing.small, topEnd = AtherSpacing.small)
                } else {
                    AtherRadius.medium
                }
                WarrantyCard(warrantyData = warrantyDetails, shape = shape)
                if (shouldAddInfoBanner) {
                    // A missing daysLeftToPurchase is passed to the banner as 0 days.
                    InfoBanner(
                        bannerText = state.infoBannerText,
                        daysLeft = warrantyDetails.ebwData.daysLeftToPurchase ?: 0L
                    )
                }
                // The spacer follows every entry, including the last one, so the list ends with
                // trailing space.
                VerticalSpacer(height = AtherSpacing.medium)
            }
        }
    }
}

@Composable
@Preview
private fun WarrantyPreview() {
    AppTheme {
    }
}
