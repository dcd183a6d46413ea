/*
 * Holds a trip-planner modal's texts and flags; only showDragHandle can change after construction.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

data class TripPlannerModalData(
    val titleText: String,
    val descriptionText: String,
    val primaryBtnTex: String,
    val secondaryBtnText: String,
    val swapButtons: Boolean = true,
    var showDragHandle: Boolean = false,
)
