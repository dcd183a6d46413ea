/*
 * Email and contact number sent for a uniqueness check; the number is serialized under the key
 * contact_no.
 */
package com.midetia.margarita.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UniquenessCheckRequest(
    val email:String,
    @SerialName("contact_no")
    val contactNo:String
)
