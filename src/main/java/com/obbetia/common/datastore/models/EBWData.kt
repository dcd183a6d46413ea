/*
 * Serializable note and phone number, each falling back to its default when missing.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class EBWData(
    val note : String = "",
    val phoneNumber : String = "",
)
