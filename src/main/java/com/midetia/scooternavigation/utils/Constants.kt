/*
 * Shared strings: an error message, trip-planner point labels for source, stops, destination and
 * grid, and "other".
 */
package com.midetia.scooternavigation.utils

const val SOMETHING_WENT_WRONG="Something went wrong"
const val TPV4_DESTINATION = "Destination"
const val TPV4_DESTINATION_STOP = "Stop Destination"
const val TPV4_INTERMEDIATE_STOP = "Intermediate stop"

const val TPV4_SOURCE = "Source"

const val TPV4_GRID = "Grid"

const val OTHER="other"
