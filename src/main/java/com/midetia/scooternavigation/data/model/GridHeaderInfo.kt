/*
 * Holds the name and image of a grid header: an Int image resource plus an optional image URL.
 */
package com.midetia.scooternavigation.data.model

data class GridHeaderInfo(
    val name : String,
    val imageRes : Int,
    val imageUrl : String? = null,
)
