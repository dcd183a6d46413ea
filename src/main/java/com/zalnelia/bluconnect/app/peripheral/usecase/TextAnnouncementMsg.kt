/*
 * Builds a text voice notification whose spoken form wraps the escaped message, plus an optional
 * header, in speech markup.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.common.ext.sha1

class TextAnnouncementMsg(
    message: String,
    priority: Int = Thread.NORM_PRIORITY
) : TextVoiceNotificationMsg( priority + 1 ) {
    override val message: String = message
    override val priority: Int = priority
    override val hash: String = "".plus(message).sha1()
    override val time: Long = System.currentTimeMillis()
    override val sender: String = ""

    /**
     * Example: the message "A&B" with no header gives <speak>A&amp;B<break time="1000ms"/>
     * </speak>, and a header adds itself, escaped, with a 500ms break in front.
     */
    override val messageString: String get() {
         return "<speak>"+
                 (this.header?.let { "${escapeSsml(it)} <break time=\"500ms\"/>" } ?: "") + escapeSsml(message) + "<break time=\"1000ms\"/> </speak>"
    }

}
