/*
 * Serializable footer with an optional note and buttons; alignment defaults to the string
 * HORIZONTAL.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class FooterContent(
    val note:String?=null,
    val buttonLists:List<ButtonParams>?=null,
    val buttonAlignment:String = "HORIZONTAL"
)
