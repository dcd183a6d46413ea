/*
 * Handles voice note storage: note records are written and read through the Room DAO, while temp
 * file creation and cleanup go to VoiceNoteFile. Writes are launched on the injected coroutine
 * scope, and the methods return at once.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.model.VoiceNote
import com.zalnelia.bluconnect.data.repository.local.file.VoiceNoteFile
import com.zalnelia.bluconnect.data.repository.local.room.voicenote.VoiceNoteDao
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AppScope
class VoiceNoteDataSource @Inject constructor(
    private val voiceNoteDao: VoiceNoteDao,
    private val voiceNoteFile: VoiceNoteFile,
    @LoggerCoroutineScope private val coroutineScope: CoroutineScope
) {
    /**
     * The insert may not have run yet when this returns, so a read made right after can miss it,
     * and any failure surfaces in the scope rather than here.
     */
    fun insertVoiceNote(voiceNote: VoiceNote) {
        coroutineScope.launch {
            voiceNoteDao.insert(voiceNote)
        }
    }

    fun createTempFile() = voiceNoteFile.createTempFile()

    fun cleanFile(absolutePath: String) = voiceNoteFile.cleanFile(absolutePath)

    fun getAllVoiceNotes(): Flow<List<VoiceNote>> {
        return voiceNoteDao.getAllVoiceNotes()
    }

    /**
     * Marks the note as deleted with a flag and keeps its row; this method does not touch the
     * audio file.
     */
    fun softDeleteVoiceNote(fileName: String) {
        coroutineScope.launch {
            voiceNoteDao.softDeleteVoiceNote(fileName, true)
        }
    }
}
