/*
 * Lists the three kinds of home info tile.
 */
package com.obbetia.home.ui.home

enum class InfoTilesType {
    BT,
    PMS,
    LMS
}
