/*
 * Mutable rating option: a selected flag plus tag and id, defaulting to unselected and empty.
 */
package com.midetia.sharedmodule.data.model

class RatingbarValue(
    var isSelected: Boolean = false,
    var tag: String = "",
    var id: String = ""
)
