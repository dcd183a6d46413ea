/*
 * Sends voice-notification activate and deactivate requests to the peripheral over BLE, and reads
 * queued text messages aloud with Android TextToSpeech, publishing progress through
 * resultStateFlow. queue() adds messages and sets MessageQueued, and initReading() creates the
 * engine, whose init callback attaches the progress listener and speaks the head of messageStack.
 * Each finished or failed utterance removes its message by utterance id and peeks the next one,
 * until the stack is empty; then the engine shuts down and the state returns to Idle. initReading
 * must run before any reading, because tts is lateinit.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.Context
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest.AppRequestType.MISCELLANEOUS_APP_ACTION_REQ
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.ApplicationStateRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.ApplicationStateRequest.ApplicationStateAction
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement.VoiceNotificationState
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

@DeviceScope
class VoiceNotificationCtrl @Inject constructor(
    private val context: Context,
    private val minimalBleInterface: MinimalBleInterface
) : UseCase<VoiceNotificationMsg, VoiceNotificationState> {

    companion object {
        /**
         * Passed to TextToSpeech.setPitch when the engine finishes initializing.
         */
        private const val SPEECH_RATE = 0.8f
    }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Assigned only in initTTS, so reading it before initReading throws
     * UninitializedPropertyAccessException; terminate swallows that case.
     */
    private lateinit var tts: TextToSpeech

    override val resultStateFlow: MutableStateFlow<Result<VoiceNotificationState>> =
        MutableStateFlow(
            Result.Success(VoiceNotificationState.Idle)
        )

    private val messageStack = MessageStack()

    private val utteranceProgressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
        }

        override fun onDone(utteranceId: String?) {
            // The utterance id is the message hash, set in readSSML. A null id returns without
            // advancing the queue.
            messageStack.remove(utteranceId ?: return)
            peekMessage()
        }

        override fun onError(utteranceId: String?) {
            // An error is handled like completion, so a failing message is dropped and reading
            // moves on.
            messageStack.remove(utteranceId ?: return)
            peekMessage()
        }

    }

    fun action(action: VoiceNotificationAction): Flow<Result<Unit>> {
        // Writes an AppRequest of type MISCELLANEOUS_APP_ACTION_REQ; apply discards write's
        // Boolean, unlike act.
        return wrapCompletableFlow {

            AppRequest.newBuilder().apply {
                appRequestType = MISCELLANEOUS_APP_ACTION_REQ
                applicationStateRequest = ApplicationStateRequest.newBuilder().apply {
                    this.action = when (action) {
                        VoiceNotificationAction.Activate -> {
                            ApplicationStateAction.ACTIVATE_VOICE_NOTIFICATION
                        }
                        VoiceNotificationAction.Deactivate -> {
                            ApplicationStateAction.DEACTIVATE_VOICE_NOTIFICATION
                        }
                    }
                }.build()
            }.build().apply {
                minimalBleInterface.write(this)
            }

        }
    }

    fun act(action: VoiceNotificationAction): Boolean {
        // Builds the same state request, wraps it via buildAppRequest and returns the BLE write
        // result directly.
        return minimalBleInterface.write(
            ApplicationStateRequest.newBuilder().apply {
                this.action = when (action) {
                    VoiceNotificationAction.Activate -> {
                        ApplicationStateAction.ACTIVATE_VOICE_NOTIFICATION
                    }
                    VoiceNotificationAction.Deactivate -> {
                        ApplicationStateAction.DEACTIVATE_VOICE_NOTIFICATION
                    }
                }
            }.build().buildAppRequest()
        )
    }

    sealed class VoiceNotificationAction {
        data object Activate : VoiceNotificationAction()
        data object Deactivate : VoiceNotificationAction()
    }

    fun queue(vararg message: VoiceNotificationMsg): Flow<Result<Unit>> {
        Timber.e("VN: messages queued ${message.size} ${message.map { it.header }.joinToString(", ")}")
        // Messages are stored at once; the returned flow does no further work.
        messageStack.add(*message)

        (resultStateFlow.value.let { it as? Result.Success }?.value)?.let {
            if (it !is VoiceNotificationState.Reading)
                resultStateFlow.value = Result.Success(VoiceNotificationState.MessageQueued)
        } ?: run {
            resultStateFlow.value = Result.Success(VoiceNotificationState.MessageQueued)
        }
        return wrapCompletableFlow {  }
    }

    fun initReading(){
        initTTS()
    }

    private fun peekMessage() {
        // A head message that is not a TextVoiceNotificationMsg is neither spoken nor removed, so
        // reading stops there.
        messageStack.peek()?.let {
            when (it) {
                is TextVoiceNotificationMsg -> {
                    readSSML(it)
                }
                else -> {
                }
            }
        } ?: run {
            // Once the stack is empty the engine is shut down, and speaking again needs a new
            // initReading.
            tts.shutdown()
            resultStateFlow.value = Result.Success(VoiceNotificationState.Idle)
        }
    }

    fun terminate(){
        // Reports MessageQueued rather than Idle; messageStack is not cleared, so a later
        // initReading resumes from its head.
        resultStateFlow.value = Result.Success(VoiceNotificationState.MessageQueued)
        try {
            tts.stop()
            tts.shutdown()
        }catch (e: Exception){

        }
    }

    private fun readSSML(textVoiceNotificationMsg: TextVoiceNotificationMsg) {
        // The size includes the message being read, since it is removed only in onDone or onError.
        resultStateFlow.value = Result.Success(VoiceNotificationState.Reading(
            textVoiceNotificationMsg,
            messageStack.getSize()
        ))
        // The hash serves as utterance id, which lets the listener remove exactly this message.
        tts.speak(
            textVoiceNotificationMsg.messageString,
            TextToSpeech.QUEUE_ADD,
            null,
            textVoiceNotificationMsg.hash
        )
    }

    private fun playMedia() {
        MediaPlayer().apply {

        }
    }

    private fun initTTS() {
        // Binds to the Google TTS engine package. The callback acts only on SUCCESS; any other
        // status leaves the state unchanged and nothing is read.
        tts = TextToSpeech(context, { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts.setOnUtteranceProgressListener(utteranceProgressListener)
                tts.setPitch(SPEECH_RATE)
                peekMessage()
            }
        }, "com.google.android.tts")

    }

}
