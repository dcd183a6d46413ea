/*
 * Where a trip-planner request comes from, each with its string value.
 */
package com.obbetia.navigation.models

enum class TripPlannerSource(val source: String) {
    CHARGER("charger"),
    Navigation("navigation");
}
