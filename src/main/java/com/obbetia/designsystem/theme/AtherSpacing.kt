package com.obbetia.designsystem.theme

object AtherSpacing {
    val none = unit0
    val xxSmall = unit2
    val xSmall = unit3
    val small = unit4
    val medium = unit5
    val large = unit6
    val xLarge = unit7
    /**
     * Steps from unit7 to unit9, skipping unit8, so the next token up is not always the next unit.
     */
    val xxLarge = unit9
    val huge = unit10
    val xHuge = unit11
    val xxHuge = unit12
    val xxxHuge = unit13
}
