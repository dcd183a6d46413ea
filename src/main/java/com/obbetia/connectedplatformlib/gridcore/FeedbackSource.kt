/*
 * Enumerates feedback sources; only one value is defined.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class FeedbackSource {
    GRID_APP
}
