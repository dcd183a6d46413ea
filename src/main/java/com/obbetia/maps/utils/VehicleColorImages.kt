/*
 * Holds only string constants naming vehicle codes, grouped by generation and colour. In the Gen2,
 * Gen3 and Gen4 groups each code ends in a two-letter colour suffix matching its name, such as WE
 * for white or CB for cosmic black.
 */
package com.obbetia.maps.utils

object VehicleColorImages {
    const val GEN1WHITE = "S450G1"
    const val GEN2WHITE = "S450XWE"
    const val GEN3WHITE = "S450X3WE"
    const val GEN2SERIES1 = "S450XCE"
    const val GEN15WHITE = "S450G15"

    const val GEN3_MINT_GREEN = "S450X3MG"
    const val GEN3_SALT_GREEN = "S450X3SG"
    const val GEN3_SPACE_GREY = "S450X3GY"
    const val GEN3_LUNAR_GREY = "S450X3LG"
    const val GEN3_TRUE_RED = "S450X3TR"
    const val GEN3_COSMIC_BLACK = "S450X3CB"

    const val GEN2_SPACE_GREY = "S450XGY"
    const val GEN2_MINT_GREEN = "S450XMG"

    /**
     * Gen4 codes put the model letter with 4 or 1, then LR or HR, between S450 and the colour
     * suffix.
     */
    const val GEN4_450S_WHITE_LOW_RANGE = "S450S1LRWE"
    const val GEN4_450S_GREY_LOW_RANGE = "S450S1LRGY"
    const val GEN4_450S_SALT_GREEN_LOW_RANGE = "S450S1LRSG"
    const val GEN4_450S_COSMIC_BLACK_LOW_RANGE = "S450S1LRCB"

    const val GEN4_450X_WHITE_HIGH_RANGE = "S450X4HRWE"
    const val GEN4_450X_GREY_HIGH_RANGE = "S450X4HRGY"
    const val GEN4_450X_TRUE_RED_HIGH_RANGE = "S450X4HRTR"
    const val GEN4_450X_LUNAR_GREY_HIGH_RANGE = "S450X4HRLG"
    const val GEN4_450X_SALT_GREEN_HIGH_RANGE = "S450X4HRSG"
    const val GEN4_450X_COSMIC_BLACK_HIGH_RANGE = "S450X4HRCB"

    const val GEN4_450X_WHITE_LOW_RANGE = "S450X4LRWE"
    const val GEN4_450X_GREY_LOW_RANGE = "S450X4LRGY"
    const val GEN4_450X_TRUE_RED_LOW_RANGE = "S450X4LRTR"
    const val GEN4_450X_LUNAR_GREY_LOW_RANGE = "S450X4LRLG"
    const val GEN4_450X_SALT_GREEN_LOW_RANGE = "S450X4LRSG"
    const val GEN4_450X_COSMIC_BLACK_LOW_RANGE = "S450X4LRCB"


}
