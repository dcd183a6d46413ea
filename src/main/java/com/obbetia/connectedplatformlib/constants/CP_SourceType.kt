/*
 * Two constants, each constructed with a string equal to its own name.
 */
package com.obbetia.connectedplatformlib.constants

internal enum class CP_SourceType(value: String) {
    GRID_APP("GRID_APP"), ATHER_APP("ATHER_APP")
}
