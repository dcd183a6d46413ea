/*
 * Defines the tag string for finding the bottom bar in UI tests.
 */
package com.peldedex.utils

object TestTags {
    const val ATHER_BOTTOM_BAR = "AtherBottomBar"
}
