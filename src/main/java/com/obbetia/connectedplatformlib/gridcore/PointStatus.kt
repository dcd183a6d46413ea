/*
 * Point states produced by toPointStatus and getPointsAvailableDescription.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class PointStatus(val type: String) {
    AVAILABLE("available"),
    IN_USE("inUse"),
    CLOSED("closed"),
    MAINTENANCE("maintenance")
}
