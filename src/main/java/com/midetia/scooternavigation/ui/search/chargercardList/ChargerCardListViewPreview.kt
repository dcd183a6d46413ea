/*
 * Previews ChargerCardListView twice, once on the default background and once on black. Both
 * renders get two identical charger entries, each pairing one shared directions object with a
 * LocationsData. Every callback is a no-op.
 */
package com.midetia.scooternavigation.ui.search.chargercardList

import com.obbetia.maps.models.AtherMapDirections
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.ui.search.chargercard.ChargerCardButtonState
import com.obbetia.designsystem.theme.AppTheme

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, backgroundColor = 0xFf000000)
private fun ChargerCardListViewPreview() {
    // Routes, legs and points are empty, so only the text and number fields carry data. 2000 m and
    // 600 s agree with "2 km" and "10 min".
    val directions = AtherMapDirections(
        routes = emptyList(), points = "", legs = emptyList(), formattedDistance = "2 km",
        distanceInMeters = 2000.0, durationInSeconds = 600.0, formattedDuration = "10 min"
    )
    AppTheme {
        ChargerCardListView(
            modifier = Modifier,
            chargersInAreaLoading = false,
            buttonState = ChargerCardButtonState.TP_CHARGER_LIST,
            onSeeRouteClick = {},
            onSeeDetailsClick = { _, _ -> },
            onBackClick = {},
            onPeekHeightChange = {},
            locationsData = listOf(
                directions to LocationsData(
                    "Visveswaraya Technical Campus", "IBC Knowledge Park", 0, "", "",
                    PointStatus.AVAILABLE, "", true, "9am - 7pm",
                    listOf("2 Wheeler", "Free Parking", "Restaurant"), 0.0, 0.0, null, 3, 3, 0, 0, 0,
                    emptyList(), false, "", "", "\u20b9 1.00/min + Tax", "", "", "", ""
                ),
                directions to LocationsData(
                    "Visveswaraya Technical Campus", "IBC Knowledge Park", 0, "", "",
                    PointStatus.AVAILABLE, "", true, "9am - 7pm",
                    listOf("2 Wheeler", "Free Parking", "Restaurant"), 0.0, 0.0, null, 3, 3, 0, 0, 0,
                    emptyList(), false, "", "", "\u20b9 1.00/min + Tax", "", "", "", ""
                ),
            )
        )
    }
}
