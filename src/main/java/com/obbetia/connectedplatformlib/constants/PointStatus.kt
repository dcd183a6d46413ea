/*
 * Maps four point states to status strings; IN_USE's string is camel-case "inUse".
 */
package com.obbetia.connectedplatformlib.constants

internal enum class PointStatus(val type: String) {
    AVAILABLE("available"), IN_USE("inUse"), CLOSED("closed"), MAINTENANCE("maintenance")
}
