/*
 * String codes "0" to "6" for media events: play, pause, album art and removal received, and
 * toggle, next and previous commands sent.
 */
package com.obbetia.appbrewery.blueberry.constants

object BTDashboardMusicLogs {
    const val MUSIC_PLAY_RECIEVED = "0"
    const val MUSIC_PAUSE_RECIEVED = "1"
    const val MUSIC_TOGGLE_COMMAND_SENT = "2"
    const val MUSIC_NEXT_COMMAND_SENT = "3"
    const val MUSIC_PREV_COMMAND_SENT = "4"
    const val MUSIC_ALBUM_ART_RECIEVED = "5"
    const val MUSIC_REMOVE_RECIEVED = "6"
}
