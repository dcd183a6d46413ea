/*
 * Holds two fixed PascalCase tag strings for ride and incognito cards.
 */
package com.obbetia.ridestories.utils

object TestTags {
    const val RIDE_CARD_WITH_LOCATION = "RideCardWithLocation"
    const val INCOGNITO_INFO_CARD = "IncognitoInfoCard"
}
