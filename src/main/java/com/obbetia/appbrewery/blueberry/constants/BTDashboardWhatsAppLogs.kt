/*
 * A log tag plus two string codes that separate direct messages from group messages.
 */
package com.obbetia.appbrewery.blueberry.constants

object BTDashboardWhatsAppLogs {
    const val WHATSAPP_TAG = "WHATSAPP"
    const val WHATSAPP_MESSAGE_RECEIVED = "0"
    const val WHATSAPP_GROUP_MESSAGE_RECEIVED = "1"
}
