/*
 * Status texts; the two availability suffixes start with a space, so "2" + POINTS_AVAILABLE reads
 * "2 Points Available".
 */
package com.obbetia.connectedplatformlib.constants

const val ALL_POINTS_ENGAGED = "All points in use"
const val CURRENTLY_UNAVAILABLE = "Currently unavailable"
const val POINTS_UNDER_MAINTENANCE = "Under maintenance"
const val POINT_AVAILABLE = " Point Available"
const val POINTS_AVAILABLE = " Points Available"
