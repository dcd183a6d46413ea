/*
 * User permission codes, each paired with its string type.
 */
package com.midetia.cosmopolitan.gridcore

enum class UserPermissions(val type: String) {
    SERVICE_DISCONTINUED_3PIN("SCAN004")
}
