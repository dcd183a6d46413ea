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

    // The same tokens under the capitalised names older screens use.
    @get:JvmName("NoneAlias") val None = none
    @get:JvmName("XxSmallAlias") val XxSmall = xxSmall
    @get:JvmName("XXSmallAlias") val XXSmall = xxSmall
    @get:JvmName("XSmallAlias") val XSmall = xSmall
    @get:JvmName("SmallAlias") val Small = small
    @get:JvmName("MediumAlias") val Medium = medium
    @get:JvmName("LargeAlias") val Large = large
    @get:JvmName("XLargeAlias") val XLarge = xLarge
    @get:JvmName("XxLargeAlias") val XxLarge = xxLarge
    @get:JvmName("HugeAlias") val Huge = huge
    @get:JvmName("XHugeAlias") val XHuge = xHuge
    @get:JvmName("XxHugeAlias") val XxHuge = xxHuge
}

/**
 * Component spacing in multiples of the 8 dp grid step (comp_05_x = half a step).
 */
object AtherSpacingTokens {
    val none = unit0
    val comp_05_x = unit2
    val comp_2_5_x = unit6
}
