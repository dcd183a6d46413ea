package com.zalnelia.bluconnect.data.model

import com.zalnelia.bluconnect.common.ext.getMd5

/**
 * The id default is built once at construction from userName, timeStamp, latitude and longitude.
 * Changing those vars afterwards leaves id unchanged.
 */
data class VoiceNote(
    var fileName: String,
    var latitude: Double,
    var longitude: Double,
    var timeStamp: Long,
    var userName: String,
    var email: String,
    var isDeleted: Boolean = false,
    var isMuted: Boolean = false,
    var id: String = "${userName}_${timeStamp}_${latitude}_${longitude}".getMd5()
) {
    override fun toString(): String {
        return "\n fileName : $fileName," +
                "\nlatitude : $latitude \nlongitude : $longitude \ntimeStamp : $timeStamp \nuserName : $userName \nemail  : $email \n"
    }

    companion object {
        const val TABLE_NAME = "_voice_note"
    }
}
