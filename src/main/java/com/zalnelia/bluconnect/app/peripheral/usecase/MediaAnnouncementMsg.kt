/*
 * Wraps a media URI as an announcement whose superclass gets priority plus five, so ten by
 * default, hashed via sha1 over the URI path.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.common.ext.sha1
import java.net.URI

class MediaAnnouncementMsg(
    override val mediaUri: URI,
    override val priority: Int = 5
): MediaVoiceNotificationMsg(priority + 5) {
    override val sender: String = ""
    override val time: Long = System.currentTimeMillis()
    override val hash: String = sha1("$sender${mediaUri.path}")
}
