/*
 * Voice prompt volume choices, declared in order from LOW to HIGH.
 */
package com.zalnelia.bluconnect.data

enum class VoicePromptVolumeLevelOptions {
    LOW,
    MEDIUM,
    HIGH
}
