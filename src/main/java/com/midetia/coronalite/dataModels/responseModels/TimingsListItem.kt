package com.midetia.coronalite.dataModels.responseModels

/**
 * One row of a service centre's opening hours: day name (or range such as "Mon-Wed") and the
 * "open-close" time text, or "Closed".
 */
data class TimingsListItem(
    var dayValue: String? = null,
    val timeValue: String? = null
)
