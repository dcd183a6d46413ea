/*
 * Kind of payload a voice notification message declares at construction.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

enum class VoiceNotificationType {
    TEXT,
    MEDIA
}
