/*
 * Integer priority constants for voice notification messages; WHATS_APP and CUSTOM share 5.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

data object VoiceNotificationPriority {
    const val BATTERY = 0
    const val RIDE_ROUTINE = 1
    const val WHATS_APP = 5
    const val CUSTOM = 5
}
