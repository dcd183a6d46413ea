/*
 * Carries untyped data tagged by an integer; currentTime defaults to -1.
 */
package com.obbetia.appbrewery.blueberry.data

data class CharacteristicPayload(val t: Int, val data: Any?, val currentTime: Long = -1L) {
    val type: Int get() = t
}
