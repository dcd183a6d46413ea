package com.zalnelia.bluconnect.app.peripheral.usecase

abstract class TextVoiceNotificationMsg(priority: Int) :
    VoiceNotificationMsg(VoiceNotificationType.TEXT) {
        /**
         * Subclasses may override this again, as TextAnnouncementMsg does.
         */
        override val priority: Int = priority
    protected abstract val message: String
    /**
     * Returns the text to be spoken for this notification.
     */
    abstract val messageString: String

    /**
     * The text with the characters that speech markup reserves written as entities.
     */
    protected fun escapeSsml(text: String): String =
        text.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")

}
