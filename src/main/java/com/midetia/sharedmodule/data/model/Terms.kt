/*
 * Holds a description and a list of points, either of which may be null.
 */
package com.midetia.sharedmodule.data.model

data class Terms(
    val desc: String?,
    val points: List<String>?
)
