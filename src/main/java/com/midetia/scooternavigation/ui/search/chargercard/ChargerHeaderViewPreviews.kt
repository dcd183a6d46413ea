/*
 * Provides a preview lambda that renders ChargerHeaderView for index 0 in the SELECTED_CHARGER_TP
 * button state. The header info uses the design-system grid logo drawable with a null third
 * argument. The charger data is a Pair whose first element is null and whose second is a filled-in
 * LocationsData. The selection callback ignores both of its arguments, so tapping does nothing.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.R
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.data.model.GridHeaderInfo

internal object ChargerHeaderViewPreviews {
    /**
     * The sample's non-default values are the name and address strings, the two counts of 3, the
     * opening-hours text and a per-minute price string, which give the header visible content. The
     * other counts and the coordinates stay at zero.
     */
    val preview: @Composable () -> Unit = {
        ChargerHeaderView(
            headerInfo = GridHeaderInfo("", R.drawable.ic_ather_grid_logo, null),
            chargerData = Pair(
                null,
                // Sample location with every field but the last two given in constructor order
                LocationsData(
                    "Visveswaraya Technical Campus Campus",
                    "IBC Knowledge Park",
                    0,
                    "",
                    "",
                    PointStatus.AVAILABLE,
                    "",
                    true,
                    "9am - 7pm",
                    listOf("2 Wheeler", "Free Parking", "Restaurant"),
                    0.0,
                    0.0,
                    null,
                    3,
                    3,
                    0,
                    0,
                    0,
                    emptyList(),
                    false,
                    "",
                    "",
                    "\u20b9 1.00/min + Tax",
                    "",
                    "",
                    "",
                    ""
                )
            ),
            buttonState = ChargerCardButtonState.SELECTED_CHARGER_TP,
            onChargerSelected = { _, _ -> },
            index = 0
        )
    }
}
