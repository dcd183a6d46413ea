/*
 * Point availability states picked by the mapper, each with a camel-case string type.
 */
package com.midetia.cosmopolitan.gridcore

enum class PointStatus(val type: String) {
    AVAILABLE("available"),
    IN_USE("inUse"),
    CLOSED("closed"),
    MAINTENANCE("maintenance")
}
