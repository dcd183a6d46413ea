/*
 * Immutable record of a caller name, an integer state and a Whatsapp flag.
 */
package com.obbetia.appbrewery.blueberry.data

data class PhoneCallDataModel(
    val callerName: String,
    val state: Int,
    val isWhatsapp: Boolean
)
