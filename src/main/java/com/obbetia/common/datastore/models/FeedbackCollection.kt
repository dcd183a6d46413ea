/*
 * Serializable feedback prompt settings; every field defaults to null, so absent keys decode
 * without error.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackCollection(
    var id:Int?=null,
    val show:Boolean?=null,
    val label:String?=null,
    var thumpsUpIcon:String?=null,
    var thumpsDownIcon:String?=null
)
