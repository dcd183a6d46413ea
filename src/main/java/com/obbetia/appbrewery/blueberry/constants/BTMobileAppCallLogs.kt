/*
 * String codes for call events on the phone side; "0" to "2" are sent events, and "3" to "5" are
 * received commands.
 */
package com.obbetia.appbrewery.blueberry.constants

object BTMobileAppCallLogs {
    const val CALL_RECIEVED_SENT = "0"
    const val CALL_ENDED_SENT = "1"
    const val CALL_ONGOING_SENT = "2"
    const val CALL_ACCEPT_COMMAND_RECEIVED = "3"
    const val CALL_REJECT_COMMAND_RECEIVED = "4"
    const val CALL_REJECT_MESSAGE_COMMAND_RECEIVED = "5"
}
