/*
 * Maps navigation status strings to an enum and decides from a scooter's navigation whether a
 * route is planned.
 */
package com.obbetia.common.utils

import com.obbetia.common.datastore.models.Scooter

enum class NavigationStatus(val value: String) {
  REJECTED("REJECTED"),
  ACCEPTED("ACCEPTED"),
  CANCELLED("CANCELLED"),
  COMPLETED("COMPLETED"),
  UNKNOWN(""),
  ;

  companion object {
    /**
     * Matches case-insensitively, so "accepted" gives ACCEPTED, while an unmatched string such as
     * "PAUSED" gives UNKNOWN.
     */
    fun find(value: String): NavigationStatus =
      entries.find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN

    /**
     * UNKNOWN counts as planned just like ACCEPTED, but only when the destination coordinates
     * convert to a LatLng.
     */
    fun hasPlannedRoute(navigation: Scooter.Navigation): Boolean {
      val status = find(navigation.status)
      return (status == NavigationStatus.ACCEPTED || status == NavigationStatus.UNKNOWN) &&
        navigation.destination.coordinates?.toLatLng() != null
    }
  }
}
