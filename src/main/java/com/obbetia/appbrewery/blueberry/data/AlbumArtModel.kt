package com.obbetia.appbrewery.blueberry.data

/**
 * Album art link of the playing track, as received by the client.
 */
data class AlbumArtModel(
    val url: String
)
