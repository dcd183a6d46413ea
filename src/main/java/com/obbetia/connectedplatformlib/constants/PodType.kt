/*
 * Maps two pod kinds to the lowercase type strings held in type.
 */
package com.obbetia.connectedplatformlib.constants

internal enum class PodType(val type: String) {
    SEMI_PRIVATE("semi-private"), PUBLIC("public")
}
