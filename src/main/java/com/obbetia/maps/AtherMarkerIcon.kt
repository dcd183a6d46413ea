/*
 * Defines the fixed set of map marker icons, each a singleton carrying a drawable for its normal
 * state, a drawable for its selected state and a z-index ordering value. Icons are serialized by
 * their Gson adapter and by AtherMarkerIconSerializer. findIconByResId turns a stored drawable id
 * back into its icon, and the Gson adapter relies on it when reading JSON.
 */
package com.obbetia.maps

import androidx.annotation.DrawableRes
import com.google.gson.annotations.JsonAdapter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import unnamed.AtherMarkerIconSerializer

/**
 * selectedResId falls back to defaultResId, so an icon without a selected drawable looks the same
 * when selected. zIndex falls back to 0.
 */
@JsonAdapter(AtherMarkerIconAdapter::class)
@Serializable(with = AtherMarkerIconSerializer::class)
sealed class AtherMarkerIcon(
    @DrawableRes val defaultResId: Int,
    @DrawableRes val selectedResId: Int = defaultResId,
    val zIndex: Float = 0f
) {
    data object Pin : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_pin_64,
    )

    /**
     * At 5, this sits above the 0, 1 and 2 icons and below the 11 destinations.
     */
    data object Scooter : AtherMarkerIcon(
        defaultResId = R.drawable.marker_scooter_default_64,
        zIndex = 5f
    )

    data object Source : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_source_38,
        zIndex = 2f,
    )

    data object DestinationA : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_destination_a_40,
        zIndex = 2f,
    )

    data object DestinationB : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_destination_b_40,
        zIndex = 2f,
    )

    data object DestinationC : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_destination_c_40,
        zIndex = 2f,
    )

    data object DestinationD : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_destination_d_40,
        zIndex = 2f,
    )

    data object DestinationE : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_destination_e_40,
        zIndex = 2f,
    )

    /**
     * The final, home and work destinations share 11, the largest zIndex in this set.
     */
    data object DestinationFinal : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_destination_final_38,
        zIndex = 11f,
    )

    data object DestinationFinalGrid : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_destination_grid_final_38,
        zIndex = 11f,
    )

    data object DestinationHome : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_home_40,
        zIndex = 11f,
    )

    data object DestinationWork : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_work_40,
        zIndex = 11f,
    )

    /**
     * No zIndex or selected drawable is given, so it takes 0 and reuses its default drawable when
     * selected.
     */
    data object Charger : AtherMarkerIcon(
        defaultResId = R.drawable.marker_trip_planner_charger_40,
    )

    /**
     * Only this icon, ChargerInUse and ChargerInMaintenance set a separate selected drawable.
     */
    data object ChargerAvailable : AtherMarkerIcon(
        defaultResId = R.drawable.marker_charger_available_40,
        selectedResId = R.drawable.marker_charger_available_selected_40,
        zIndex = 1f
    )

    data object ChargerSuggested : AtherMarkerIcon(
        defaultResId = R.drawable.marker_charger_suggested_40,
        zIndex = 1f
    )

    data object ChargerInUse : AtherMarkerIcon(
        defaultResId = R.drawable.marker_charger_busy_40,
        selectedResId = R.drawable.marker_charger_busy_selected_40
    )

    data object ChargerInMaintenance : AtherMarkerIcon(
        defaultResId = R.drawable.marker_charger_unavailable_40,
        selectedResId = R.drawable.marker_charger_unavailable_selected_40
    )

    data object ChargerKnowMore : AtherMarkerIcon(
        defaultResId = R.drawable.lev_semi_private_charging_pins
    )

    data object UserLocation : AtherMarkerIcon(
        defaultResId = R.drawable.marker_user_location_42,
        zIndex = 2f
    )

    data object ServiceCenter : AtherMarkerIcon(
        defaultResId = R.drawable.ic_service_center_marker,
        zIndex = 2f
    )

    data object RideStartLocation : AtherMarkerIcon(
        defaultResId = R.drawable.ic_marker_ride_start_location,
        zIndex = 2f
    )

    data object RideEndLocation : AtherMarkerIcon(
        defaultResId = R.drawable.ic_marker_ride_end_location,
        zIndex = 2f
    )

    companion object {
        // Uses reflection to collect the object instances among the sealed subclasses, then
        // matches only defaultResId. For example, marker_charger_busy_40 returns ChargerInUse, but
        // marker_charger_busy_selected_40 matches nothing and returns null.
        fun findIconByResId(@DrawableRes resId: Int): AtherMarkerIcon? = AtherMarkerIcon::class.sealedSubclasses
            .mapNotNull { it.objectInstance }
            .firstOrNull { it.defaultResId == resId }
    }
}
