/*
 * Previews EvtetroPlaceCard in the IDE with one fixed charger Place and empty handlers, so taps do
 * nothing.
 */
package com.midetia.scooternavigation.ui.search.mmiplacecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType

@Preview
@Composable
private fun EvtetroPlaceCardPreview() {
    // Distance and duration are passed as ready-made text such as "100km" and "10min", not as
    // numbers.
    val place = Place(
        id = "1",
        distance = "100km",
        title = "Place",
        address = "Address Long",
        duration = "10min",
        type = PlaceType.CHARGER
    )
    // With isSendingToScooter false, this preview covers only the not-sending case.
    EvtetroPlaceCard(
        modifier = Modifier,
        place = place, isSendingToScooter = false, onBackClick = {}, onSendToScooterClick = {}
    )
}
