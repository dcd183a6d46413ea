/*
 * Renders a card for one charging location from a LocationsData value: a header with an image, the
 * name and the address, then a row with the charger count and the price between two dividers, and
 * then a full-width outline scan button. The available-charger count drives the rest of the card.
 * At zero or below, the count text uses the error colour, the button is disabled with a greyed
 * icon, and the click handler does not call back. A private preview shows one sample location
 * inside AppTheme.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.cosmopolitan.gridcore.models.LocationsData

/**
 * The caller's modifier reaches only the inner column, so the outer column's background and
 * padding stay fixed whatever the caller passes.
 */
@Composable
fun AncItem(
    modifier: Modifier,
    item: LocationsData,
    onClick: () -> Unit,
) {
    // Computed once and reused for the button's icon colour and enabled flag. For example, 0 of 4
    // free gives true, and so would a negative count, since the test is less than or equal to
    // zero.
    val isFull = item.dbAvailableChargerCount <= 0
    // Starts from a fresh Modifier, so the light surface background, the medium-radius shape and
    // the medium padding always wrap the card.
    Column(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(AtherSpacing.medium)
    ) {
        // SpaceBetween only separates the header from the lower block when the caller's modifier
        // gives this column more height than its content needs.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Header row: Icon + Name/Address
            Row(horizontalArrangement = Arrangement.spacedBy(AtherSpacing.medium)) {
                // Fixed 45 by 64 dp slot, with FillWidth scaling the image to the slot's width and
                // a local drawable passed as the placeholder.
                AsyncImageView(
                    Modifier.width(45.dp).height(64.dp),
                    imageData = "https://cdn-stage.example/ios/ci/anc_charger.png",
                    placeholderRes = R.drawable.lev_ac,
                    contentScale = ContentScale.FillWidth
                )
                // Name and address stack with a small spacer between them, and both override their
                // style's line height to 16.8sp.
                Column {
                    Text(
                        text =  item.locationName,
                        style = AtherTypography.headline2Med.copy(lineHeight = 16.8.sp),
                    )
                    VerticalSpacer(AtherSpacing.small)
                    Text(
                        item.locationAddress,
                        style = AtherTypography.body3Reg.copy(lineHeight = 16.8.sp),
                        color = AtherColorTokens.Text.secondary
                    )
                }
            }

            Column {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = AtherSpacing.medium),
                    thickness = 1.dp,
                    color = AtherColorTokens.Stroke.primaryLight
                )

                // Chargers Info
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        Text(
                            text = stringResource(R.string.ci_lev_chargers),
                            color = AtherColorTokens.Text.secondary,
                            style = AtherTypography.caption2Med,
                        )
                        // The format string receives the available count first and the total
                        // second, so the sample fills it with 2 and 4. The colour uses the same
                        // zero threshold as isFull, with success above zero and error otherwise.
                        Text(
                            text = stringResource(
                                R.string.ci_lev_available_chargers,
                                item.dbAvailableChargerCount,
                                item.dbTotalChargerCount
                            ),
                            color = if (item.dbAvailableChargerCount > 0) AtherColorTokens.Text.success else AtherColorTokens.Text.error,
                            style = AtherTypography.headline2Med,
                        )
                    }
                    // Price column, placed at the far end of the row by SpaceBetween.
                    Column {
                        Text(
                            text = stringResource(R.string.price),
                            color = AtherColorTokens.Text.secondary,
                            style = AtherTypography.caption2Med,
                        )
                        // Payable locations show fareDisplayText from the data. Otherwise a fixed
                        // resource string is shown and the fare text is not used.
                        Text(
                            text = if (item.isPayable) item.fareDisplayText else  stringResource(R.string.ci_lev_price_unit),
                            color = AtherColorTokens.Text.primaryOnLight,
                            style = AtherTypography.headline2Med,
                        )
                    }
                }

                // Same style as the first divider, and it separates the info row from the button.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = AtherSpacing.medium),
                    thickness = 1.dp,
                    color = AtherColorTokens.Stroke.primaryLight
                )
                // Button
                AtherButtons.Button(
                    Modifier.fillMaxWidth(),
                    text = stringResource(R.string.ci_lev_scan_to_charge),
                    options = ButtonOptions(
                        buttonType = ButtonType.OUTLINE,
                        buttonSize = ButtonSize.MEDIUM,
                        leadingIcon = R.drawable.ic_scan_16,
                        leadingIconColor = if (isFull) AtherColorTokens.Icons.disabled else AtherColorTokens.Icons.primaryOnLight,
                        enabled = !isFull,
                    ),
                    onClick = {
                        if (item.dbAvailableChargerCount > 0) {
                            // Runs only when the available count is above zero, repeating the
                            // isFull condition inside the handler on top of enabled = !isFull.
                            onClick()
                        }
                    }
                )
            }

        }
    }
}

/**
 * Preview rendered with a background, so the card's rounded surface shows against it.
 */
@Composable
@Preview(showBackground = true)
private fun AncListItemPreview() {
    AppTheme {
        // The empty lambda fills onClick by position. The sample has 2 of 4 chargers free, so the
        // preview shows the enabled button and the success-coloured count.
        AncItem(
            modifier = Modifier.padding(AtherSpacing.large),
            item = sampleLevLocation(),
            {},
        )
    }
}

/** A neighbourhood charger with two of four points free, for the preview. */
private fun sampleLevLocation() = LocationsData(
    locationName = "Green Meadows Apartments",
    locationAddress = "4th Cross, Indiranagar, Bengaluru",
    locationID = 1,
    locationUUID = "sample-location",
    locationType = "SEMI_PRIVATE",
    pointsStatus = com.midetia.cosmopolitan.gridcore.PointStatus.AVAILABLE,
    pointsAvailableDescription = "2 of 4 available",
    isOpen = true,
    timings = "Open 24 hours",
    tags = emptyList(),
    latitude = 12.97,
    longitude = 77.64,
    locationHelpInfo = null,
    dbTotalChargerCount = 4,
    dbAvailableChargerCount = 2,
    dbInUseChargerCount = 2,
    dbClosedChargerCount = 0,
    dbMaintenanceChargerCount = 0,
    energyBasedTariffAmount = "15",
    energyBaseFareText = "₹15/kWh",
    fareDisplayText = "₹15/kWh",
    currency = "INR",
    timeBasedFareText = "",
    timeBasedTariffAmount = "",
    partyId = "sample",
)
