/*
 * Supplies paths for voice recordings under "voiceNotes" in the first external media directory,
 * named from the current local time, and deletes them later. createTempFile only resolves a path
 * and does not create the file. Both cleanFile overloads count a missing file as success and
 * return false when deletion throws.
 */
package com.zalnelia.bluconnect.data.repository.local.file

import android.content.Context
import android.os.Environment
import com.zalnelia.bluconnect.di.scope.AppScope
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AppScope
class VoiceNoteFile @Inject constructor(
    private val context: Context
) {

    companion object {
        private const val VOICE_DIRECTORY = "voiceNotes"
    }

    /**
     * Names have one-second resolution, so two calls within the same second produce the same
     * ".m4a" name.
     */
    private fun generateFileName(): String {
        val timeStamp: String? = SimpleDateFormat(
            "yyyy_MM_dd_HH_mm_ss",
            Locale.getDefault()
        ).format(Date())

        return (timeStamp ?: System.currentTimeMillis().toString()) + ".m4a"
    }

    /**
     * Returns null when storage is not mounted or the directory cannot be created; otherwise it
     * returns an uncreated File.
     */
    fun createTempFile(): File? {
        preCheckRootPath()

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dir = File(context.externalMediaDirs[0]?.absolutePath, VOICE_DIRECTORY)
            val file = File(dir, generateFileName())
            if (dir.exists() || dir.mkdirs()) {
                return file
            }
        }

        return null
    }

    /**
     * Returns true if the file was deleted or never existed, and false if delete fails or throws.
     */
    fun cleanFile(filePath: String): Boolean {
        try {
            val file = File(filePath)
            return if (file.exists()) {
                file.delete()
            } else true
        } catch (exception: Exception) {
        }

        return false
    }

    fun cleanFile(file: File): Boolean {
        try {
            return if (file.exists()) {
                file.delete()
            } else true
        } catch (exception: Exception) {
        }

        return false
    }

    private fun preCheckRootPath() {

        // Creates the external storage root if it is missing before createTempFile builds paths.
        val dir = File(Environment.getExternalStorageDirectory(), "")
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }
}
