package com.midetia.margarita.constants

/**
 * Identifies which app a request comes from.
 */
internal enum class SourceApp {
    GRID_APP,
    ATHER_APP
}
