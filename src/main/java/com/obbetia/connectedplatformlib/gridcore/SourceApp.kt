/*
 * Source app identifiers; exactly two constants are declared.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class SourceApp {
    GRID_APP,
    ATHER_APP
}
