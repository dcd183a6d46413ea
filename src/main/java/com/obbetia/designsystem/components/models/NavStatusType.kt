/*
 * Models each navigation status as a sealed hierarchy whose subtypes fix title, leading and
 * trailing drawables, description and its format arguments through the base constructor. Callers
 * can read these fields the same way for every case, and 0 stands where a case sets no title or
 * description.
 */
package com.obbetia.designsystem.components.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class NavStatusType(
    @StringRes val titleRes: Int = 0,
    @DrawableRes val leadingIcon: Int? = null,
    @DrawableRes val trailingIcon: Int? = null,
    @StringRes val descRes: Int = 0,
    val descArgs: List<String> = emptyList()
) {
    data object Riding : NavStatusType(
        titleRes = 0,
        leadingIcon = com.obbetia.designsystem.R.drawable.ic_scooter_nav_parker_20,
        descRes = com.obbetia.designsystem.R.string.riding
    )

    /**
     * A non-null distance selects parked_m_away with the distance as its only argument, e.g.
     * Parked("50 m") gives ["50 m"]; null gives plain parked and no arguments.
     */
    data class Parked(val distance: String?) : NavStatusType(
        leadingIcon = com.obbetia.designsystem.R.drawable.ic_scooter_nav_parker_20,
        descRes = distance?.let { com.obbetia.designsystem.R.string.parked_m_away }
            ?: com.obbetia.designsystem.R.string.parked,
        descArgs = distance?.let { listOf(it) } ?: emptyList()
    )

    /**
     * isLastStop picks the description text; a blank distanceLeft becomes "- km", so
     * PlannedRoute("A", " ") gives ["A", "- km"]. isCharger sets no base field.
     */
    data class PlannedRoute(
        val stop: String,
        val distanceLeft: String,
        val isLastStop: Boolean = false,
        val isCharger: Boolean = false
    ) : NavStatusType(
        titleRes = com.obbetia.designsystem.R.string.planned_route,
        trailingIcon = com.obbetia.designsystem.R.drawable.ic_close_16,
        descRes = if (isLastStop) com.obbetia.designsystem.R.string.planned_route_desc_last_stop else com.obbetia.designsystem.R.string.planned_route_desc_next_stop,
        descArgs = listOf(stop, distanceLeft.ifBlank { "- km" })
    )

    /**
     * Only isHome reaches the base fields; descRes stays 0 and no arguments are passed.
     */
    data class Preload(
        val isHome: Boolean,
        val distance: String,
        val timeLeft: String,
        val chargeTime: String = "",
    ) : NavStatusType(
        titleRes = if (isHome) com.obbetia.designsystem.R.string.home else com.obbetia.designsystem.R.string.work,
        leadingIcon = com.obbetia.designsystem.R.drawable.ic_nav_outline_20,
        trailingIcon = com.obbetia.designsystem.R.drawable.ic_close_16,
    )

    /**
     * Zero picks no_chargers_available, yet "0" is still passed in descArgs.
     */
    data class NearbyChargers(val noOfChargers: Int) : NavStatusType(
        titleRes = com.obbetia.designsystem.R.string.public_chargers,
        leadingIcon = com.obbetia.designsystem.R.drawable.ic_charge_outline_20,
        trailingIcon = com.obbetia.designsystem.R.drawable.ic_right_arrow,
        descRes = if (noOfChargers == 0) com.obbetia.designsystem.R.string.no_chargers_available else com.obbetia.designsystem.R.string.chargers_available_nearby,
        descArgs = listOf(noOfChargers.toString())
    )

    /**
     * The 0 fills titleRes; the other fields keep their defaults.
     */
    data object None : NavStatusType(0)
}
