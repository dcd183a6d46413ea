/*
 * Room DAO for voice notes that hides notes by a deleted flag instead of removing rows.
 */
package com.zalnelia.bluconnect.data.repository.local.room.voicenote

import androidx.room.Dao
import androidx.room.Query
import com.zalnelia.bluconnect.data.model.VoiceNote
import com.zalnelia.bluconnect.data.repository.local.room.BaseDao
import com.zalnelia.bluconnect.di.scope.AppScope
import kotlinx.coroutines.flow.Flow

@AppScope
@Dao
abstract class VoiceNoteDao : BaseDao<VoiceNote>() {

    /**
     * Returns only notes not flagged deleted, newest first; the Flow emits again when the table
     * changes.
     */
    @Query("SELECT * FROM voice_notes WHERE deleted = 0 ORDER BY createdAt DESC")
    abstract fun getAllVoiceNotes(): Flow<List<VoiceNote>>

    /**
     * Passing false clears the flag and restores the note; every row with that fileName is
     * updated.
     */
    @Query("UPDATE voice_notes SET deleted = :delete WHERE fileName = :fileName")
    abstract suspend fun softDeleteVoiceNote(fileName: String, delete: Boolean)

}
