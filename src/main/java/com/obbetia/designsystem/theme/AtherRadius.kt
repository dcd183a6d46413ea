/*
 * Defines the shared corner shapes, each a RoundedCornerShape over one unit spacing constant, with
 * full as CircleShape. The capitalised aliases are stored copies of the same references, renamed
 * on the JVM to avoid getter clashes.
 */
package com.obbetia.designsystem.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object AtherRadius {
    val none = RoundedCornerShape(unit0)
    val xSmall = RoundedCornerShape(unit2)
    val small = RoundedCornerShape(unit3)
    val medium = RoundedCornerShape(unit4)
    val large = RoundedCornerShape(unit5)
    val xLarge = RoundedCornerShape(unit13)
    val full = CircleShape

    // The same radii under the capitalised names older screens use.
    @get:JvmName("XSmallAlias") val XSmall = xSmall
    @get:JvmName("MediumAlias") val Medium = medium
    @get:JvmName("LargeAlias") val Large = large
    @get:JvmName("FullAlias") val Full = full
}
