/*
 * Renders a lazily built vertical list of places, where each row shows a type-based leading icon,
 * a title and the long address, and optionally a favorite icon or distance text at the end.
 * PlacesListView walks the list and binds each row's index and Place into remembered callbacks,
 * then passes them to PlaceView. PlaceView wraps its edit and delete callbacks as no-argument
 * lambdas for EditAndDeleteView. The PlaceViewOption flags decide whether trailing content, edit
 * and delete links, and dividers or spacers appear.
 */
package com.obbetia.designsystem.components.navigation

import com.google.android.gms.maps.model.LatLng
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.currentScreenHeight

/**
 * Each callback receives the row's position in places along with the Place. The modifier parameter
 * is applied to every PlaceView, not to the LazyColumn itself.
 */
@Composable
fun PlacesListView(
    modifier: Modifier = Modifier,
    option: PlaceViewOption = PlaceViewOption(),
    places: List<Place>,
    onPlaceClick: (Int, Place) -> Unit,
    onEditClick: (Int, Place) -> Unit = { _, _ -> },
    onDeleteClick: (Int, Place) -> Unit = { _, _ -> }
) {
    // The LazyColumn gets a finite maximum height because it cannot be measured with an unbounded
    // height, as happens inside a vertically scrolling parent.
    LazyColumn(
        modifier = Modifier.heightIn(max = currentScreenHeight * 10)
    ) {
        itemsIndexed(places) { index, place ->
            val onclick = remember(onPlaceClick, index, place) {
                { onPlaceClick(index, place) }
            }

            // The Place argument that PlaceView passes in is ignored. The captured index and place
            // are forwarded instead.
            val onEdit: (Place) -> Unit = remember(onEditClick, index, place) {
                { onEditClick(index, place) }
            }

            val onDelete: (Place) -> Unit = remember(onDeleteClick, index, place) {
                { onDeleteClick(index, place) }
            }

            PlaceView(modifier = modifier, option, place, onclick, onEdit, onDelete)
            // Dividers go only between rows. With three places, dividers follow index 0 and index
            // 1 but not index 2, and a single place gets none.
            if (option.showDivider && index != places.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(AtherSpacing.xxSmall),
                    color = AtherColorTokens.Stroke.primaryLight
                )
            }
        }
    }
}

/**
 * Lays out one place as a list item, with an optional edit and delete row underneath.
 */
@Composable
fun PlaceView(
    modifier: Modifier = Modifier,
    placeViewOption: PlaceViewOption,
    place: Place,
    onClick: () -> Unit,
    onEditClick: (Place) -> Unit = {},
    onDeleteClick: (Place) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AtherListItem(
            info = AtherListItemInfo(
                title = place.shortName,
                description = place.addressLong,
                noOfLines = placeViewOption.noOfLines
            ),
            leadingContent = {
                val icon = when (place.type) {
                    // HOME, WORK and CHARGER each have their own icon. Any other type falls back
                    // to the generic location icon.
                    PlaceType.HOME -> R.drawable.ic_home_20
                    PlaceType.WORK -> R.drawable.ic_work_20
                    PlaceType.CHARGER -> R.drawable.ic_charge_outline_20
                    else -> R.drawable.ic_location_outline_20
                }
                Icon(resId = icon)
            },
            trailingContent = {
                if (placeViewOption.showTrailingIcon) {
                    // A favorite place always shows the favorite icon, and the distance text
                    // appears only for places that are not favorites.
                    val iconResId = if (place.isFavorite()) {
                        R.drawable.ic_favorite
                    } else {
                        null
                    }

                    if (iconResId != null) {
                        Icon(
                            resId = iconResId,
                            contentDescription = "Trailing Icon"
                        )
                    } else {
                        Text(
                            text = (if (place.distanceInMeters != 0) {
                                place.distance
                            } else {
                                null
                            }) ?: "",
                            color = AtherColorTokens.Text.secondary,
                            style = AtherTypography.headline3Reg
                        )
                    }
                }
            },
            onClick = onClick
        )
        // The row is built when either flag is set, and EditAndDeleteView then checks each flag
        // separately to decide which link to show.
        if (placeViewOption.showEdit || placeViewOption.showDelete) {
            // Binds this place into a no-argument lambda, which is what EditAndDeleteView's click
            // handlers expect.
            val onEdit = remember(onEditClick, place) {
                { onEditClick(place) }
            }

            val onDelete = remember(onDeleteClick, place) {
                { onDeleteClick(place) }
            }
            EditAndDeleteView(placeViewOption, onEdit, onDelete)
        }
        // When dividers are turned off, a bottom spacer separates the rows instead. It is added
        // after every row, including the last one.
        if (!placeViewOption.showDivider) {
            VerticalSpacer(AtherSpacing.xLarge)
        }
    }
}

/**
 * Shows underlined Edit and Delete text links that respond to clicks without a ripple.
 */
@Composable
fun EditAndDeleteView(placeViewOption: PlaceViewOption, onEditClick: () -> Unit, onDeleteClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(top = AtherSpacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both links share this style, with the color and a fixed 14.4 sp line height applied on
        // top of headline3Reg.
        val textStyle = AtherTypography.headline3Reg.copy(
            color = AtherColorTokens.Text.primaryOnLight,
            lineHeight = 14.4.sp
        )
        // The leading spacer indents the links.
        HorizontalSpacer(AtherSpacing.xxLarge)
        if (placeViewOption.showEdit) {
            Text(
                text = stringResource(R.string.edit),
                modifier = Modifier
                    .noRippleClickable { onEditClick() },
                textDecoration = TextDecoration.Underline,
                style = textStyle
            )
            // The medium gap appears only after Edit. When only Delete is shown, it sits directly
            // after the indent.
            HorizontalSpacer(AtherSpacing.medium)
        }

        if (placeViewOption.showDelete) {
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier
                    .noRippleClickable { onDeleteClick() },
                textDecoration = TextDecoration.Underline,
                style = textStyle
            )
        }
    }
}

/**
 * Previews a single HOME place that is 1200 meters away, using the default options and an empty
 * click handler.
 */
@Preview(showBackground = true)
@Composable
private fun PlacesPreview() {
    AppTheme {
        PlacesListView(
            places = listOf(
                Place(
                    id = "1",
                    shortName = "Home",
                    addressLong = "12, Example Plaza",
                    latLng = LatLng(12.969778, 77.636115),
                    type = PlaceType.HOME,
                    distanceInMeters = 1200
                )
            ),
            onPlaceClick = { index, indexPlace ->

            }
        )
    }
}
