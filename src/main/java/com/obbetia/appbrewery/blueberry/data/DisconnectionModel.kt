/*
 * Immutable value pairing two integer codes with a description string.
 */
package com.obbetia.appbrewery.blueberry.data

data class DisconnectionModel (
    val errorType : Int,
    val errorCode : Int,
    val description : String,
)
