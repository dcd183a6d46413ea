/*
 * Holds strings t and st, an integer state and two float times.
 */
package com.obbetia.appbrewery.blueberry.data

data class MediaDataModel(
    val t: String,
    val st: String,
    val state: Int,
    val trackTime: Float,
    val elapsedTime: Float
)
