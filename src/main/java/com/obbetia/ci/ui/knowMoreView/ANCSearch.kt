/*
 * Lists the three values the know-more screen's location search state can take.
 */
package com.obbetia.ci.ui.knowMoreView

enum class ANCSearch {
    LEV_FOUND,
    NO_LEV_FOUND,
    INITIAL
}
