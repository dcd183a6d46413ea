/*
 * Base for voice notifications fixed to the MEDIA type with caller-set priority.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import java.net.URI

abstract class MediaVoiceNotificationMsg(
    override val priority: Int
) : VoiceNotificationMsg(VoiceNotificationType.MEDIA) {
    protected abstract val mediaUri: URI

}
