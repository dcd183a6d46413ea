package com.obbetia.designsystem.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Each shape maps a size to one spacing unit, so changing a unit also changes every radius built
 * on it; full is a circle or pill regardless of size.
 */
object AtherRadius {
    val none = RoundedCornerShape(unit0)
    val xSmall = RoundedCornerShape(unit2)
    val small = RoundedCornerShape(unit3)
    val medium = RoundedCornerShape(unit4)
    val large = RoundedCornerShape(unit5)
    val xLarge = RoundedCornerShape(unit13)
    val full = CircleShape
}
