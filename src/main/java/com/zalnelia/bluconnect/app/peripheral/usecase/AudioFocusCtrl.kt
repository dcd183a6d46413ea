package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Transient audio focus for announcements and voice notes: true while this app holds it.
 */
@DeviceScope
class AudioFocusCtrl @Inject constructor(context: Context) : UseCase<Unit, Boolean>,
    AudioManager.OnAudioFocusChangeListener {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusRequest: AudioFocusRequest =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener(this)
            .build()

    override val resultStateFlow = MutableStateFlow<Result<Boolean>>(Result.Success(false))

    fun gainAudioFocus() {
        val granted = audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        resultStateFlow.value = Result.Success(granted)
    }

    fun releaseAudioFocus() {
        audioManager.abandonAudioFocusRequest(focusRequest)
        resultStateFlow.value = Result.Success(false)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        resultStateFlow.value = Result.Success(focusChange > 0)
    }
}
