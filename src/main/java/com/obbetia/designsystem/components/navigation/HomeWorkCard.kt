/*
 * Renders either a saved-place card or an "add address" row for one address slot. The choice
 * depends only on whether homeAddress has a non-blank description, while the saved card's content
 * comes from place rather than homeAddress. Both variants share the same shimmer, light surface
 * background, medium rounded shape and medium padding. User actions go to the caller's callbacks.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.User
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * When the description is blank and showAddAddress is false, nothing is emitted, so the caller's
 * modifier takes up no space.
 */
@Composable
fun HomeWorkCard(
    modifier: Modifier,
    homeAddress: User.Locations.Address,
    isLoading: Boolean,
    addAddressText: String,
    showAddAddress: Boolean = true,
    place: Place,
    savedPlaceViewOption: PlaceViewOption,
    onEditClick: (Place) -> Unit,
    onDeleteClick: (Place) -> Unit,
    onAddAddressClick: () -> Unit,
    onPlaceClick : (Place) -> Unit = {}
) {
    // isNotBlank treats a whitespace-only description as empty, so "  " falls through to the
    // add-address branch.
    if (homeAddress.description.isNotBlank()) {
        // onClick captures the place passed to this call, while edit and delete forward whatever
        // Place PlaceView hands back.
        PlaceView(
            modifier = modifier
                .shimmer(isLoading)
                .background(color = AtherColorTokens.Surface.Default.primaryLight, shape = AtherRadius.medium)
                .padding(AtherSpacing.medium),
            placeViewOption = savedPlaceViewOption,
            place = place,
            onClick = {
                onPlaceClick(place)
            },
            onEditClick = { place ->
                onEditClick(place)
            },
            onDeleteClick = { place ->
                onDeleteClick(place)
            }
        )
    } else if (showAddAddress) {
        // Shimmer and background are applied before padding, so they span the padded area.
        // isLoading drives the shimmer the same way in both branches.
        AtherListItem(
            modifier = modifier
                .shimmer(isLoading)
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.medium
                )
                .padding(AtherSpacing.medium, AtherSpacing.medium)
                .noRippleClickable(onClick = onAddAddressClick),
            leadingContent = {
                // Round badge with a plus icon
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(AtherColorTokens.Surface.Default.primaryAccentLight),
                    contentAlignment = Alignment.Center
                ) {
                    // The inner Box only re-centres the icon inside the 40 dp circle, leaving a
                    // small 12 dp glyph surrounded by the accent background.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center),
                        contentAlignment = Alignment.Center
                    ) {

                        // contentDescription is null, so accessibility services skip the icon and
                        // announce only the addAddressText title.
                        Icon(
                            modifier = Modifier.size(12.dp),
                            imageVector = Icons.Default.Add,
                            contentDescription = null,
                            tint = AtherColorTokens.Text.primaryOnLight
                        )
                    }
                }
            },
            info = AtherListItemInfo(
                title = addAddressText,
                titleStyle = AtherTypography.headline1Med.copy(lineHeight = 19.2.sp),
            )
        )
    }
}
