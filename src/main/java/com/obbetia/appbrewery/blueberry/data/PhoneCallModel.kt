/*
 * Same field types and order as PhoneCallDataModel; the caller field is named from.
 */
package com.obbetia.appbrewery.blueberry.data

data class PhoneCallModel (
    val from : String,
    val callState : Int,
    val isWhatsapp : Boolean,
)
