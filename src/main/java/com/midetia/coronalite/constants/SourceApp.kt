package com.midetia.coronalite.constants

/**
 * Identifies the calling app.
 */
internal enum class SourceApp {
    GRID_APP,
    ATHER_APP
}
