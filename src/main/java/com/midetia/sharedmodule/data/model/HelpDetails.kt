/*
 * Help link settings that start disabled with a preset URL; data class equality compares both
 * fields.
 */
package com.midetia.sharedmodule.data.model

data class HelpDetails(
    var enabled: Boolean = false,
    var url: String = "https://app.example/help"
)
