/*
 * Holds compile-time string constants, inlined at each use, that label ride-related visual
 * elements.
 */
package com.obbetia.ridestories.utils

object ContentDescription {
    const val INCOGNITO_ICON = "incognito_icon"
    const val RIDE_DATA_VERTICAL_LINE = "vertical strip"
    const val RIDE_PATH = "RidePath"
    const val NO_RECENT_RIDE_DATA = "no recent ride data"
}
