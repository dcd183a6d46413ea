package com.obbetia.appbrewery.blueberry.data

/**
 * Album art link of the playing track, as sent to the dashboard (payload type 3).
 */
data class AlbumArtDataModel(
    val url: String
)
