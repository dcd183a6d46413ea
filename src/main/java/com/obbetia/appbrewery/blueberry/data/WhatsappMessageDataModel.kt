/*
 * Holds a message under short field names, exposing isG as isGroupConversation.
 */
package com.obbetia.appbrewery.blueberry.data

data class WhatsappMessageDataModel(
    val f:String,
    val m:String,
    val isG:Boolean
    ) {
    val isGroupConversation: Boolean get() = isG
}
