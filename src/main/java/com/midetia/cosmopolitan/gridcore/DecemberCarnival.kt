/*
 * Pairs each constant with the code string it carries.
 */
package com.midetia.cosmopolitan.gridcore

enum class DecemberCarnival (val type: String) {
    DECEMBER_CARNIVAL("DEC001"),
    GEN1OR1_5("GEN_1_1.5")
}
