/*
 * Immutable banner fields: title, button text, URL and an integer enable value, defaulting to
 * empty or zero.
 */
package com.midetia.sharedmodule.data.model

data class PWABanner(
    val title: String = "",

    val ctaText: String = "",

    val pwaUrl: String = "",

    val enable: Int = 0
)
