/*
 * Drives a music peak calibration on the connected peripheral. playMedia plays a bundled sample at
 * maximum music-stream volume, and the class reports each stage to the device by writing
 * MUSIC_PEAK_CALIB_REQ volume requests over the BLE interface. A SET request is written when the
 * player reports it is prepared, requestCalibratedValue writes a GET, and
 * mediaPlaybackInterruptIndication writes INTERRUPTED. The held player and the saved volume link
 * playback start to onCompletion, which restores the saved level and releases the player.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.zalnelia.bluconnect.BuildConfig
import com.zalnelia.bluconnect.R
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.MusicPeakCalibrationRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.MusicPeakCalibrationRequest.MusicPeakCalibrationRequestType
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.VolumeRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.VolumeRequest.VolumeRequestType
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.di.scope.DeviceScope
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import javax.inject.Inject

@DeviceScope
class VolumePeakCalibrationCtrl @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val context: Context
) : PeripheralServiceUseCase<Unit, Unit>, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener {

    /**
     * Starts at Progress(0), and nothing in this class emits to it afterwards.
     */
    override val resultStateFlow: MutableStateFlow<Result<Unit>> =
        MutableStateFlow(Result.Progress(0))

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Holds the level to restore after playback: it is first read at construction and then
     * refreshed in initMediaPlayer.
     */
    private var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Builds a fresh player and forces the music stream to its maximum, showing the volume UI only
     * in debug builds. The saved level is refreshed only when no earlier player is still playing,
     * so a restart during playback keeps the pre-calibration level instead of the already-maximal
     * one. Any previous player is released before the new one replaces it.
     */
    private fun initMediaPlayer() = MediaPlayer().also {
        Timber.e("getStreamMaxVolume  ${audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}")
        // The volume is captured just before forcing it to maximum, so onCompletion can put back
        // the level the user had before calibration playback began.
        if (mediaPlayer?.isPlaying != true) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            if (BuildConfig.DEBUG) AudioManager.FLAG_SHOW_UI else 0
            )
        mediaPlayer?.release()
        mediaPlayer = it
        mediaPlayer?.setOnCompletionListener(this)
        mediaPlayer?.setOnPreparedListener(this)
    }

    fun playMedia() {
        initMediaPlayer().also {
            it.setDataSource(
                context,
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.music_caliberation_sample))
            // Prepares synchronously on the calling thread, so start only runs once the sample is
            // loaded.
            it.prepare()
            it.start()
        }
    }

    fun requestCalibratedValue() {
        val requestUseCase = buildAppRequest(
            VolumeRequest.newBuilder().setVolumeRequestType(VolumeRequestType.MUSIC_PEAK_CALIB_REQ)
                .setMusicPeakCalibrationRequest(
                    MusicPeakCalibrationRequest.newBuilder().setMusicPeakCalibrationRequestType(
                        MusicPeakCalibrationRequestType.GET
                    )
                ).build()
        )
        minimalBleInterface.write(requestUseCase)
    }

    private fun preMediaPlaybackIndication() {
        val requestUseCase = buildAppRequest(
            VolumeRequest.newBuilder().setVolumeRequestType(VolumeRequestType.MUSIC_PEAK_CALIB_REQ)
                .setMusicPeakCalibrationRequest(
                    MusicPeakCalibrationRequest.newBuilder().setMusicPeakCalibrationRequestType(
                        MusicPeakCalibrationRequestType.SET
                    )
                ).build()
        )
        minimalBleInterface.write(requestUseCase)
    }


    fun mediaPlaybackInterruptIndication() {
        val requestUseCase = buildAppRequest(
            VolumeRequest.newBuilder().setVolumeRequestType(VolumeRequestType.MUSIC_PEAK_CALIB_REQ)
                .setMusicPeakCalibrationRequest(
                    MusicPeakCalibrationRequest.newBuilder().setMusicPeakCalibrationRequestType(
                        MusicPeakCalibrationRequestType.INTERRUPTED
                    )
                ).build()
        )
        minimalBleInterface.write(requestUseCase)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0)
        Timber.e(" VolumePeakCalibrationCtrl ${mp?.trackInfo}")
        mp?.release()
        // Clears the field only when the finished player is still the current one, so a newer
        // player set up by a later playMedia is not dropped.
        if (mp == mediaPlayer) mediaPlayer = null
    }

    override fun onPrepared(mp: MediaPlayer) {
        preMediaPlaybackIndication()
    }
}
