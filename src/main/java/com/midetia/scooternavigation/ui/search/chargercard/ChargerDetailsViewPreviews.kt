/*
 * Supplies a composable preview lambda that renders ChargerDetailsView with one hand-built
 * LocationsData sample, so the view can be inspected without live location data.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.runtime.Composable
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData

internal object ChargerDetailsViewPreviews {
    /**
     * The sample pairs PointStatus.AVAILABLE with an "All points in use" message and sets three
     * amenity strings. Its coordinates and counts are zero and its help info is null, so that
     * combination is what the preview renders.
     */
    val preview: @Composable () -> Unit = {
        ChargerDetailsView(
            // Sample location with every field but the last two given in constructor order
            data = LocationsData(
                "",
                "12, Example Main Rd, Example Nagar, Example City 000000",
                0,
                "",
                "",
                PointStatus.AVAILABLE,
                "All points in use",
                true,
                "",
                listOf("2 Wheeler", "Free Parking", "Restaurant"),
                0.0,
                0.0,
                null,
                0,
                0,
                0,
                0,
                0,
                emptyList(),
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
    }
}
