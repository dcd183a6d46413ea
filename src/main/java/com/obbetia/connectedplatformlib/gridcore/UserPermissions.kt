/*
 * Permission flags, each mapped to its string code.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class UserPermissions(val type: String) {
    SERVICE_DISCONTINUED_3PIN("SCAN004")
}
