package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.common.DividerView
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.maps.models.AtherMapDirections
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.data.model.GridHeaderInfo

/**
 * Draws a charger card from the LocationsData in the second element of chargerData: name and
 * address on the left, and distance and duration from the optional directions on the right. Below
 * them come a scrollable row of info chips, a divider and the action buttons. isLarge switches the
 * typography and spacing, and shows a label icon.
 */
@Suppress("LongMethod")
@Composable
fun ChargerHeaderView(
    modifier: Modifier = Modifier,
    headerInfo: GridHeaderInfo,
    isEnabled: Boolean = false,
    chargerData: Pair<AtherMapDirections?, LocationsData>,
    buttonState: ChargerCardButtonState,
    isLarge: Boolean = false,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
    onChargerSelected: (Int, LocationsData) -> Unit = { _, _ -> },
    onDirectionsClick: (Pair<AtherMapDirections?, LocationsData>) -> Unit = {},
    onPlaced: (Dp) -> Unit = {},
    index: Int = 0
) {
    val density = LocalDensity.current
    // Holds the header column's measured height plus padding. It starts at 0.dp, which means it
    // has not been placed yet.
    var height by remember { mutableStateOf(0.dp) }
    // Keyed on height, so the effect runs again only when the measured value changes. onPlaced is
    // therefore called once for each distinct nonzero height, not on every layout pass.
    LaunchedEffect(height) {
        // Skips the initial 0.dp so callers never get a height before the first placement.
        if (height != 0.dp) {
            onPlaced(height)
        }
    }
    // Every text and chip below reads from this LocationsData. The first element of the pair is
    // used only for distance and duration.
    val charger = chargerData.second

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the name and address take the width that the right-hand column
            // leaves. Its placement is what drives the height reported to onPlaced.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .onPlaced {
                        // Converts the placed pixel height to dp and adds xxLarge spacing. For
                        // example, 120 px at density 2 gives 60.dp plus AtherSpacing.xxLarge.
                        height =
                            with(density) { it.size.height.toDp() } + AtherSpacing.xxLarge
                    },
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The label icon appears only in the large variant. Its source is imageUrl,
                    // with imageRes used when the URL is null.
                    if (isLarge) {
                        AsyncImageView(
                            imageData = headerInfo.imageUrl
                                ?: headerInfo.imageRes,
                            contentDescription = "Label Icon",
                            contentScale = ContentScale.None,
                            modifier = Modifier.padding(end = AtherSpacing.xxSmall)
                        )
                    }
                    // The name is limited to one ellipsized line and weighted, so a long name
                    // cannot push the icon out of the row.
                    Text(
                        text = charger.locationName,
                        modifier = Modifier.weight(1f),
                        color = AtherColorTokens.Icons.primaryOnLight,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        textAlign = TextAlign.Start,
                        style = if (isLarge) AtherTypography.headline1Med else AtherTypography.title3Med
                    )
                }
                VerticalSpacer(AtherSpacing.xSmall)
                // The address has no maxLines, so it can wrap. It only ellipsizes if the layout
                // constrains it.
                Text(
                    text = charger.locationAddress,
                    color = AtherColorTokens.Text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    style = if (isLarge) AtherTypography.body2Reg else AtherTypography.headline2Reg
                )
            }
            // Keeps a medium gap between the weighted text column and the distance column.
            HorizontalSpacer(AtherSpacing.medium)
            // Distance and duration (right side)
            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.End
            ) {
                // When the directions in chargerData.first are null, both texts fall back to empty
                // strings. The column stays but shows nothing.
                Text(
                    text = chargerData.first?.formattedDistance ?: "",
                    color = AtherColorTokens.Text.primaryOnLight,
                    textAlign = TextAlign.End,
                    style = if (isLarge) AtherTypography.headline1Med else AtherTypography.title3Med
                )
                VerticalSpacer(AtherSpacing.xSmall)
                Text(
                    text = chargerData.first?.formattedDuration ?: "",
                    color = AtherColorTokens.Text.secondary,
                    textAlign = TextAlign.End,
                    style = if (isLarge) AtherTypography.body2Reg else AtherTypography.headline2Reg
                )
            }
        }
        // Spacing before the chips: large uses AtherSpacing.large and compact uses
        // AtherSpacing.xLarge.
        VerticalSpacer(height = if (isLarge) AtherSpacing.large else AtherSpacing.xLarge)

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small)
        ) {
            // The list holds the three string IDs that act as chip keys. The else branch below
            // throws only if an ID is added here without a matching case. Inside this lambda,
            // index is the chip's position and shadows the composable's index parameter.
            itemsIndexed(
                listOf(
                    R.string.timings,
                    R.string.chargers,
                    R.string.price_before_tax
                )
            ) { index, item ->
                val data: ChargerChipData? = when (item) {
                    R.string.timings -> {
                        // A blank timings string produces no chip at all.
                        if (charger.timings.isBlank()) {
                            null
                        } else {
                            ChargerChipData(
                                title = stringResource(R.string.timings),
                                description = charger.timings,
                                descriptionColor = if (chargerData.second.pointsStatus == PointStatus.AVAILABLE) {
                                    AtherColorTokens.Text.success
                                } else {
                                    AtherColorTokens.Text.error
                                }
                            )
                        }
                    }

                    // The chargers chip has no blank check, so it is always shown. The text is
                    // R.string.available formatted with the available and total counts.
                    R.string.chargers -> {
                        ChargerChipData(
                            title = stringResource(R.string.chargers),
                            description = stringResource(
                                R.string.available,
                                charger.dbAvailableChargerCount,
                                charger.dbTotalChargerCount
                            ),
                            descriptionColor = if (charger.dbAvailableChargerCount == 0) {
                                AtherColorTokens.Text.primaryOnLight
                            } else {
                                AtherColorTokens.Text.success
                            }
                        )
                    }

                    R.string.price_before_tax -> {
                        // A blank fare text drops the price chip, the same way blank timings do.
                        if (charger.fareDisplayText.isBlank()) {
                            null
                        } else {
                            ChargerChipData(
                                title = stringResource(R.string.price_before_tax),
                                description = charger.fareDisplayText,
                                descriptionColor = AtherColorTokens.Text.primaryOnLight
                            )
                        }
                    }

                    else -> throw IllegalArgumentException("Invalid item")
                }
                // A null chip returns from this item's lambda, so the slot emits no content. The
                // spacedBy gap is applied only between emitted chips.
                data ?: return@itemsIndexed
                ChargerChip(
                    modifier = Modifier.widthIn(min = if (index == 0) 100.dp else 115.dp),
                    charger = data
                )
            }
        }

        VerticalSpacer(height = AtherSpacing.medium)
        DividerView(
            modifier = Modifier.fillMaxWidth(),
            color = AtherColorTokens.Stroke.primaryLight
        )
        // Mirrors the spacing above the chips, choosing large or xLarge by variant.
        VerticalSpacer(height = if (isLarge) AtherSpacing.large else AtherSpacing.xLarge)
        // Connects the generic primary, secondary and tertiary callbacks to specific button
        // actions. Details reports the composable's index parameter, not the chip position,
        // together with the location. Navigate passes the whole pair so the caller also gets the
        // directions.
        ChargerButtonView(
            buttonState = buttonState,
            enabled = isEnabled,
            onSeeRoute = onPrimaryClick,
            onSendToScooter = onSecondaryClick,
            onDetailsClick = {
                onChargerSelected(index, chargerData.second)
            },
            onAddToRoute = onTertiaryClick,
            onNavigate = {
                onDirectionsClick(chargerData)
            }
        )
        // Only the compact variant ends with a trailing spacer and divider. The large variant
        // stops at the buttons.
        if (!isLarge) {
            VerticalSpacer(height = AtherSpacing.xLarge)
            HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
        }
    }
}

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true, widthDp = 381)
@Composable
private fun ChargerHeaderPreview() {
    AppTheme {
    }
}
