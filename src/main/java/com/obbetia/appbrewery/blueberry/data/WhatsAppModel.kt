/*
 * Holds one chat message with sender, group flag and timestamp.
 */
package com.obbetia.appbrewery.blueberry.data

data class WhatsAppModel(
    val from:String,
    val message:String,
    val isGroupConversation:Boolean,
    val currentTime: Long
    )
