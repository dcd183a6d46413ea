/*
 * Runs a voice-note recording session and publishes its progress as a state flow. A START action
 * first only emits Starting. A second START that arrives while the state is Starting creates a
 * temp file, builds a VoiceNote from the last known location, plays the start sound and starts the
 * recorder. Recorder callbacks then emit Recording, Failed or, after a timer, Finished. STOP saves
 * the note, while TERMINATE or a disconnect during recording emits Failed and deletes the file.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.Context
import android.location.Location
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri

import com.zalnelia.bluconnect.R
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass
import com.zalnelia.bluconnect.app.peripheral.proto.AudioRecorder
import com.zalnelia.bluconnect.app.peripheral.proto.AudioRecorder.AudioRecorderRequest
import com.zalnelia.bluconnect.app.peripheral.usecase.voicenoteCtrl.AudioRecording
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.common.utils.BluTimer
import com.zalnelia.bluconnect.data.VoiceNoteDataSource
import com.zalnelia.bluconnect.data.model.VoiceNote
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder.VoiceNoteRecorderActions
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder.VoiceNoteRecorderState
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class VoiceNoteRecorderCtrl @Inject constructor(
    val context: Context,
    private val minimalBleInterface: MinimalBleInterface,
    private val voiceNoteDataSource: VoiceNoteDataSource,
    @LoggerCoroutineScope private val coroutineScope: CoroutineScope
) :
    AudioRecording.OnAudioRecordListener, UseCase<Unit, VoiceNoteRecorderState> {

    /**
     * Set to true only after audioRecorder.startRecording returns without throwing; onDisconnect
     * uses it to decide whether to terminate.
     */
    private var isRecording: Boolean = false

    /**
     * Stays null until onLocationChanged is first called; getCurrentLocation then falls back to a
     * 0.0/0.0 location.
     */
    private var recentLocation: Location? = null
    /**
     * Starts as Progress. Every change goes through tryEmit, which on a MutableStateFlow always
     * succeeds and replaces the value, so collectors only see the latest state.
     */
    override val resultStateFlow: MutableStateFlow<Result<VoiceNoteRecorderState>> =
        MutableStateFlow(Result.Progress())

    /**
     * Assigned inside generateVoiceNoteObject and cleared by stop and terminate, so a non-null
     * value means a note is waiting to be saved or cleaned up.
     */
    private var voiceNote: VoiceNote? = null
    private val audioRecorder = AudioRecording()


    fun onConnect() {

    }

    fun onDisconnect() {
        if (isRecording) terminateRecording()
    }

    fun action(action: VoiceNoteRecorderActions): Flow<Result<Unit>> {
        return wrapCompletableFlow {
            when (action) {
                VoiceNoteRecorderActions.START -> {
                    // START takes two steps. Only a START received while the value is
                    // Success(Starting) begins recording. Any other value, such as Progress,
                    // Recording or Finished, emits Starting again.
                    if ((resultStateFlow.value as? Result.Success<VoiceNoteRecorderState>)?.value == VoiceNoteRecorderState.Starting) {
                        startRecording()
                    } else {
                        requestRecording()
                    }

                }

                VoiceNoteRecorderActions.STOP -> stopRecording()
                VoiceNoteRecorderActions.TERMINATE -> terminateRecording()
                else -> {}
            }
        }
    }

    private var bluTimer = BluTimer()

    override fun onRecordingStarted() {
        Timber.e("onRecordingStarted")
        resultStateFlow.tryEmit(Result.Success(VoiceNoteRecorderState.Recording))
    }

    override fun onRecordFinished() {
        Timber.e("onRecordFinished")
        coroutineScope.launch(Dispatchers.Main) {
            // Finished comes from the timer's finish callback, not straight from the recorder
            // callback. The tick callback does nothing, and the timer is started on the Main
            // dispatcher.
            bluTimer.startTimer(1000, 100, onTimerTick = {

            }, onTimerFinish = {
                resultStateFlow.tryEmit(Result.Success(VoiceNoteRecorderState.Finished))
                Timber.e("onRecordFinished")
            })
        }
    }

    override
    fun onError(errorCode: Int) {
        Timber.e("onError $errorCode")
        resultStateFlow.tryEmit(Result.Success(VoiceNoteRecorderState.Failed))
    }


    private fun initializeMediaRecorder() {
        audioRecorder.setOnAudioRecordListener(this)
    }

    /**
     * stopRecording passes the default false, and terminateRecording passes true.
     */
    private fun releaseMediaRecorder(cancel:Boolean=false) {
        audioRecorder.stopRecording(cancel)
    }

    /**
     * Emits no state itself; the resulting state comes from the recorder callbacks. The finally
     * block clears the note even when an exception is caught, so a failed release drops the note
     * without inserting it.
     */
    internal fun stopRecording() {
        Timber.e("stopRecording")
        try {
            releaseMediaRecorder()
            stopRecordingAlert()
            isRecording = false
            voiceNote?.let { voiceNoteDataSource.insertVoiceNote(it) }
        } catch (ex: Exception) {
            Timber.e(ex)
        } finally {
            voiceNote = null
            isRecording = false
        }
    }


    /**
     * Emits Failed before stopping the recorder, then deletes the recorded file through the data
     * source using the note's path.
     */
    internal fun terminateRecording() {
        resultStateFlow.tryEmit(Result.Success(VoiceNoteRecorderState.Failed))
        Timber.e("terminateRecording")
        releaseMediaRecorder(true)
        isRecording = false
        voiceNote?.fileName?.let { voiceNoteDataSource.cleanFile(it) }
        voiceNote = null
    }

    internal fun requestRecording() {
        resultStateFlow.tryEmit(Result.Success(VoiceNoteRecorderState.Starting))
    }

    fun requestStopRecording() {
        resultStateFlow.tryEmit(Result.Success(VoiceNoteRecorderState.Idle))
    }

    /**
     * When createTempFile returns null, this emits Failed and returns before the listener or
     * recorder are touched. The note is stored before recording starts so that terminateRecording,
     * called from the catch, can delete its file.
     */
    internal fun startRecording() {
        val outputFile = voiceNoteDataSource.createTempFile()

        if (outputFile == null) {
            resultStateFlow.tryEmit(Result.Success(VoiceNoteRecorderState.Failed))
            return
        }

        val voiceNote = generateVoiceNoteObject(getCurrentLocation(), outputFile)
        initializeMediaRecorder()
        Timber.e("Saving Recording at: ${voiceNote.fileName}")

        audioRecorder.setFile(outputFile)
        try {
            startRecordingAlert()
            audioRecorder.startRecording()
            isRecording = true
        } catch (ex: Exception) {
            Timber.e(ex)
            terminateRecording()
        }
    }

    /**
     * Only sends a BLE request and leaves the local state unchanged. A true argument sends
     * START_MERGED and false sends STOP, wrapped in an AUDIO_RECORDER_REQ AppRequest.
     */
    fun requestVoiceNotificationState(activate: Boolean) {
        val request = AppRequestOuterClass.AppRequest.newBuilder()
            .setAppRequestType(AppRequestOuterClass.AppRequest.AppRequestType.AUDIO_RECORDER_REQ)
        request.setAudioRecorderRequest(
            AudioRecorder.AudioRecorderRequest.newBuilder().setAction(
                if (activate) AudioRecorderRequest.AudioRecorderAction.START_MERGED else AudioRecorderRequest.AudioRecorderAction.STOP
            ).build()
        )
        minimalBleInterface.write(request.build())
    }

    private fun startRecordingAlert() {
        playNotification(R.raw.rec_start)
    }

    private fun stopRecordingAlert() {
        playNotification(R.raw.rec_stop)

    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id. Exceptions are
     * caught here, so a failing sound never reaches the catch in startRecording.
     */
    private fun playNotification(id: Int){
        val uri = Uri.parse("android.resource://" + context.packageName + "/$id")
        try {
            val ringtone = RingtoneManager.getRingtone(context, uri)
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            ringtone.audioAttributes = attributes

            ringtone.play()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun getCurrentLocation(): Location {
        return recentLocation ?: Location("").also {
            it.latitude = 0.0
            it.longitude = 0.0
        }
    }

    /**
     * Also stores the note in the voiceNote field; the local val in startRecording only shadows
     * it. userName and email are left empty.
     */
    private fun generateVoiceNoteObject(
        currentLocation: Location,
        outputFile: File
    ): VoiceNote {
        return VoiceNote(
            fileName = outputFile.absolutePath,
            latitude = currentLocation.latitude,
            longitude = currentLocation.longitude,
            timeStamp = System.currentTimeMillis(),
            userName = "",
            email = ""
        ).also { voiceNote = it }
    }

    /**
     * The only place recentLocation is updated.
     */
    fun onLocationChanged(location: Location) {
        this.recentLocation = location
    }

}
