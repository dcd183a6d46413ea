/*
 * Enumerates two source apps, GRID_APP and ATHER_APP, as plain constants with no extra data or
 * behaviour.
 */
package com.midetia.cosmopolitan.constants

enum class SourceApp {
    GRID_APP,
    ATHER_APP
}
