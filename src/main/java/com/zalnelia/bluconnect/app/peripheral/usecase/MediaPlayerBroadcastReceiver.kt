/*
 * Abstract receiver that reads a media player broadcast's extras into a MediaState snapshot and
 * passes it to a subclass hook. onReceive builds the snapshot and forwards it to
 * onNewMediaStateFound only when extras existed. Any exception from parsing or from the hook is
 * logged instead of escaping onReceive.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

abstract class MediaPlayerBroadcastReceiver: BroadcastReceiver(){

    class MediaState(
        intent: Intent?
    ) {
        /**
         * Bundle getters return 0 or false for absent keys, so numeric fields read as zero, not
         * null, whenever extras exist.
         */
        val duration = intent?.extras?.getLong("duration")
        val playState = intent?.extras?.getBoolean("playstate") ?: false
        val artist = intent?.extras?.getString("artist")
        val length = intent?.extras?.getInt("length")
        val albumId = intent?.extras?.getString("albumId")
        private val playing = intent?.extras?.getBoolean("playing")
        val playbackPosition = intent?.extras?.getInt("playbackPosition")
        val id = intent?.extras?.getString("id")
        val album = intent?.extras?.getString("album")
        val track = intent?.extras?.getString("track")
        val position = intent?.extras?.getLong("position")

        /**
         * Either flag counts as playing; a missing "playing" key yields false, and so does a
         * missing "playstate".
         */
        val isPlaying get() = playState || playing == true

        // Extras were present on the intent
        val isValidState get() = duration != null
    }

    abstract fun onNewMediaStateFound(mediaState: MediaState)

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val mediaState = MediaState(intent)
            if(mediaState.isValidState) {
                onNewMediaStateFound(mediaState)
            }
        } catch (ex: Exception)
        {
            Timber.e(ex.stackTraceToString())
        }
    }
}
