/*
 * Pod kinds whose type strings toPodType and fareDisplayText compare.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class PodType(val type: String) {
    SEMI_PRIVATE("semi-private"),
    PUBLIC("public")
}
