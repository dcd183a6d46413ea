package com.zalnelia.bluconnect.data.repository.local.room.voicenote

/**
 * The voice note row is the data model itself.
 */
typealias VoiceNote = com.zalnelia.bluconnect.data.model.VoiceNote
