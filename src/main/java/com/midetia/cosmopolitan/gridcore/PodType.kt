/*
 * Pod kinds; toPodType matches "semi-private" and treats anything else as PUBLIC.
 */
package com.midetia.cosmopolitan.gridcore

enum class PodType(val type: String) {
    SEMI_PRIVATE("semi-private"),
    PUBLIC("public")
}
