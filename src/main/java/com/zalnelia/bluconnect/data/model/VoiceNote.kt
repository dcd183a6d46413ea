/*
 * Room entity for a recorded voice note with its location, author and deleted and muted flags.
 * Unless one is passed in, the primary key is the getMd5 of userName, timeStamp, latitude and
 * longitude joined by underscores, so two notes with the same four values get the same id.
 */
package com.zalnelia.bluconnect.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalnelia.bluconnect.common.ext.getMd5

/**
 * Two properties use other column names: timeStamp is stored as createdAt and isDeleted as
 * deleted.
 */
@Entity(tableName = "voice_notes")
data class VoiceNote(
    var fileName: String,
    var latitude: Double,
    var longitude: Double,
    @ColumnInfo(name = "createdAt") var timeStamp: Long,
    var userName: String,
    var email: String,
    @ColumnInfo(name = "deleted") var isDeleted: Boolean = false,
    var isMuted: Boolean = false,
    @PrimaryKey var id: String = "${userName}_${timeStamp}_${latitude}_${longitude}".getMd5()
) {
    /**
     * Leaves out id, isDeleted and isMuted.
     */
    override fun toString(): String {
        return "\n fileName : $fileName," +
                "\nlatitude : $latitude \nlongitude : $longitude \ntimeStamp : $timeStamp \nuserName : $userName \nemail  : $email \n"
    }

    companion object {
        const val TABLE_NAME = "_voice_note"
    }
}
