package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obbetia.common.datastore.models.SavedPlaceType
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract

/**
 * App bar action of the saved places screen: "Add place" while the list is editable and no place
 * search is open.
 */
@Composable
fun RowScope.SavedPlaceScreenTitleContent(
    isEditable: Boolean,
    state: SavedPlaceContract.State,
    onEventSent: (event: SavedPlaceContract.Event) -> Unit,
) {
    if (isEditable && !state.showSearchLocationView) {
        TextButton(onClick = { onEventSent(SavedPlaceContract.Event.OnAddClick(SavedPlaceType.FAVOURITES)) }) {
            Text(text = stringResource(R.string.add_place))
        }
    }
}
