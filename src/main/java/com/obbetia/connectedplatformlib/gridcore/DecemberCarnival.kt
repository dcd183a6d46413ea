/*
 * Maps two constants to their fixed type code strings.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class DecemberCarnival(val type: String) {
    DECEMBER_CARNIVAL("DEC001"),
    GEN1OR1_5("GEN_1_1.5")
}
