/*
 * Holds one navigation stop's title and distance as text; isCharger defaults to false.
 */
package com.obbetia.home.model

data class TPV4NavInfo(
    val title: String,
    val distance: String,
    val isLastStop: Boolean,
    val isCharger: Boolean = false
)
