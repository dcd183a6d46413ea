package com.zalnelia.bluconnect.app.peripheral.usecase.voicenoteCtrl

import android.media.MediaRecorder
import java.io.File
import timber.log.Timber

/**
 * Records the microphone (the helmet's, while Bluetooth SCO is up) into an AAC file.
 */
class AudioRecording {

    interface OnAudioRecordListener {
        fun onRecordingStarted()
        fun onRecordFinished()
        fun onError(errorCode: Int)
    }

    private var listener: OnAudioRecordListener? = null
    private var file: File? = null
    private var mediaRecorder: MediaRecorder? = null

    fun setOnAudioRecordListener(listener: OnAudioRecordListener?) {
        this.listener = listener
    }

    fun setFile(file: File) {
        this.file = file
    }

    fun startRecording() {
        val output = file ?: run {
            listener?.onError(ERROR_NO_FILE)
            return
        }
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(16000)
            setOutputFile(output.absolutePath)
        }
        try {
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            Timber.e(e)
            recorder.release()
            listener?.onError(ERROR_START_FAILED)
            return
        }
        mediaRecorder = recorder
        listener?.onRecordingStarted()
    }

    /**
     * With cancel the partly written file is deleted and no finish is reported.
     */
    fun stopRecording(cancel: Boolean) {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        var stopped = true
        try {
            recorder.stop()
        } catch (e: Exception) {
            // Stopped before any data was written.
            Timber.e(e)
            stopped = false
        } finally {
            recorder.release()
        }
        if (cancel) {
            file?.delete()
        } else if (!stopped) {
            listener?.onError(ERROR_START_FAILED)
        } else {
            listener?.onRecordFinished()
        }
    }

    companion object {
        const val ERROR_NO_FILE = 1
        const val ERROR_START_FAILED = 2
    }
}
