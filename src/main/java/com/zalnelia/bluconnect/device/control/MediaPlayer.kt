/*
 * Declares media transport commands and a current MediaPlayerState, readable as value and
 * observable through a PropertyObserver.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface MediaPlayer {
    fun playMusic()
    fun pauseMusic()
    fun nextMusic()
    fun previousMusic()

    val value: MediaPlayerState

    fun observe(observer: PropertyObserver<MediaPlayerState>)

    sealed class MediaPlayerState {
        data object Idle : MediaPlayerState()
        data class Playing(val track: String? = null, val artist: String? = null): MediaPlayerState()

        companion object {
            /**
             * DEFAULT is Idle and can serve as the starting state; internal keeps it visible only
             * within this module.
             */
            internal val DEFAULT = Idle
        }
    }
}
