/*
 * Bridges phone media playback and the connected device by sending play, pause, next, previous and
 * state requests, and by publishing a playing or idle state. Commands go through the RWS interface
 * when it is connected, and otherwise as protobuf media requests written over BLE. State enters
 * through fwResponse, either from the broadcast callback onNewMediaStateFound or from the one-off
 * audio check in onLoad, and each state is also logged as an analytics event. onLoad registers the
 * broadcast receiver, and onDestroy removes that registration.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.Context
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Media
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.device.control.MediaPlayer.MediaPlayerState
import com.zalnelia.bluconnect.di.scope.DeviceScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import javax.inject.Inject

@DeviceScope
class MediaPlayerCtrlPeripheral @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val rwsInterface: RWSInterface,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger,
    private val context: Context,
    private val bluArmorModel: BluArmorModel,
) : MediaPlayerBroadcastReceiver(), PeripheralServiceUseCase<Unit, MediaPlayerState> {
    /**
     * Starts as Progress, so subscribers see a pending result until the first state reaches
     * fwResponse.
     */
    override val resultStateFlow = MutableStateFlow<Result<MediaPlayerState>>(Result.Progress())
    override fun subscribe(): Flow<Result<MediaPlayerState>> = super.subscribe()

    /**
     * Only asks the device for its media state; the returned flow reports whether the BLE write
     * completed, not the state itself.
     */
    fun requestMediaState(): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            minimalBleInterface.write(
                Media.MediaPlayerRequest.newBuilder().apply {
                    action = Media.MediaPlayerRequest.MediaPlayerAction.STATE_REQ
                }.build().buildAppRequest()
            )
        }
    }

    fun mediaAction(mediaPlayerImplAction: MediaPlayerAction): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            // When RWS is connected, the action goes there and nothing is written over BLE.
            if (rwsInterface.isConnected()) {
                rwsInterface.mediaAction(mediaPlayerImplAction)
            } else {
                minimalBleInterface.write(
                    Media.MediaPlayerRequest.newBuilder().apply {
                        // This when is exhaustive over the sealed MediaPlayerAction, so adding a
                        // subclass needs a new branch here.
                        action = when (mediaPlayerImplAction) {
                            MediaPlayerAction.Next -> Media.MediaPlayerRequest.MediaPlayerAction.NEXT
                            MediaPlayerAction.Pause -> Media.MediaPlayerRequest.MediaPlayerAction.PAUSE
                            MediaPlayerAction.Play -> Media.MediaPlayerRequest.MediaPlayerAction.PLAY
                            MediaPlayerAction.Previous -> Media.MediaPlayerRequest.MediaPlayerAction.PREVIOUS
                        }
                    }.build().buildAppRequest()
                )
            }
        }
    }

    /**
     * Hands the state to the inherited handling first, then logs it; for example, Playing(track,
     * artist) logs "playing" and Idle logs "idle".
     */
    override fun fwResponse(response: MediaPlayerState) {
        super.fwResponse(response)
        peripheralAnalyticsLogger.logEvent(
            AnalyticsEvent.MediaPlayerEvent(
                value = when (response) {
                    is MediaPlayerState.Playing -> "playing"
                    MediaPlayerState.Idle -> "idle"
                }
            )
        )
    }


    override fun onNewMediaStateFound(mediaState: MediaState) {
        Timber.e("MEDIA: ${mediaState.isPlaying}")
        // Only isPlaying decides between Playing and Idle. Track and artist are passed on only
        // while playing.
        fwResponse(if (mediaState.isPlaying) MediaPlayerState.Playing(
            mediaState.track,
            mediaState.artist
        ) else MediaPlayerState.Idle)
    }

    override fun onLoad() {
        // Only the HS1 model reads audio state or registers the receiver; for any other model,
        // onLoad does nothing.
        if (bluArmorModel != BluArmorModel.HS1) return

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val activePlaybackConfigurations = audioManager.activePlaybackConfigurations

        val triggered = activePlaybackConfigurations.any {
            // The range runs from CONTENT_TYPE_SPEECH through CONTENT_TYPE_SONIFICATION, so it
            // covers speech, music, movie and sonification but not CONTENT_TYPE_UNKNOWN; one
            // matching active playback is enough to report Playing.
            it.audioAttributes.contentType in AudioAttributes.CONTENT_TYPE_SPEECH..AudioAttributes.CONTENT_TYPE_SONIFICATION
        }

        // This initial state carries no track or artist; those arrive only with later broadcasts.
        fwResponse(if (triggered) MediaPlayerState.Playing() else MediaPlayerState.Idle)


        // Unregistering first keeps a repeated onLoad from registering the receiver twice; the
        // exception thrown when it was not registered is ignored, and the finally block registers
        // either way.
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {

        } finally {
            // Context.RECEIVER_EXPORTED exists only from API 33, so older versions use the
            // overload without flags; exporting lets broadcasts sent by other apps reach this
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentFilter().apply {
                    addAction("com.amazon.mp3.metachanged")
                    addAction("com.andrew.apollo.metachanged")
                    addAction("com.android.music.metachanged")
                    addAction("com.android.music.playbackcomplete")
                    addAction("com.android.music.playstatechanged")
                    addAction("com.android.music.queuechanged")
                    addAction("com.htc.music.metachanged")
                    addAction("com.miui.player.metachanged")
                    addAction("com.nullsoft.winamp.metachanged")
                    addAction("com.rdio.android.metachanged")
                    addAction("com.real.IMP.metachanged")
                    addAction("com.samsung.sec.android.MusicPlayer.metachanged")
                    addAction("com.sec.android.app.music.metachanged")
                    addAction("com.sonyericsson.music.metachanged")
                    addAction("fm.last.android.metachanged")
                    addAction("com.spotify.music.playbackstatechanged")
                }.apply {
                    context.registerReceiver(this@MediaPlayerCtrlPeripheral, this, Context.RECEIVER_EXPORTED)
                }
            } else {
                IntentFilter().apply {
                    addAction("com.amazon.mp3.metachanged")
                    addAction("com.andrew.apollo.metachanged")
                    addAction("com.android.music.metachanged")
                    addAction("com.android.music.playbackcomplete")
                    addAction("com.android.music.playstatechanged")
                    addAction("com.android.music.queuechanged")
                    addAction("com.htc.music.metachanged")
                    addAction("com.miui.player.metachanged")
                    addAction("com.nullsoft.winamp.metachanged")
                    addAction("com.rdio.android.metachanged")
                    addAction("com.real.IMP.metachanged")
                    addAction("com.samsung.sec.android.MusicPlayer.metachanged")
                    addAction("com.sec.android.app.music.metachanged")
                    addAction("com.sonyericsson.music.metachanged")
                    addAction("com.spotify.music.playbackstatechanged")
                }.apply {
                    context.registerReceiver(this@MediaPlayerCtrlPeripheral, this)
                }
            }
        }
    }

    /**
     * Failure is expected when onLoad never registered the receiver, for example on a non-HS1
     * model.
     */
    override fun onDestroy() {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            // Eat this, not registered yet
        }
    }

    /**
     * Commands accepted by mediaAction, either passed unchanged to RWS or mapped to the matching
     * protobuf action.
     */
    sealed class MediaPlayerAction {
        data object Play: MediaPlayerAction()
        data object Pause: MediaPlayerAction()
        data object Next: MediaPlayerAction()
        data object Previous: MediaPlayerAction()
    }

}
