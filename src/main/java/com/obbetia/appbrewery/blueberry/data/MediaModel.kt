/*
 * Same field types as MediaDataModel, but with state last in the constructor.
 */
package com.obbetia.appbrewery.blueberry.data

data class MediaModel(
    val title: String,
    val subtitle: String,
    val trackTime: Float,
    val elapsedTime: Float,
    val state : Int
)
