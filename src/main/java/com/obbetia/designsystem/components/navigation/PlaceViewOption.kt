/*
 * Display flags for a place view; the defaults show just the trailing icon, with noOfLines at 1.
 */
package com.obbetia.designsystem.components.navigation

data class PlaceViewOption(
    val showEdit: Boolean = false,
    val showDelete: Boolean = false,
    val showDivider: Boolean = false,
    val showTrailingIcon : Boolean = true,
    val noOfLines: Int = 1
)
