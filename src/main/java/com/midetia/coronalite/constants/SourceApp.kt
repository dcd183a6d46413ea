/*
 * Lists the two source apps, GRID_APP and ATHER_APP, in that order.
 */
package com.midetia.coronalite.constants

enum class SourceApp {
    GRID_APP,
    ATHER_APP
}
