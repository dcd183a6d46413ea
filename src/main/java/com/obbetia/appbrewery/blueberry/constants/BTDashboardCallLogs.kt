/*
 * String codes for call events on the dashboard side; "3" to "5" pair with the mobile app's
 * received-command codes.
 */
package com.obbetia.appbrewery.blueberry.constants

object BTDashboardCallLogs {
    const val CALL_RECIEVED = "0"
    const val CALL_ENDED = "1"
    const val CALL_ONGOING_RECEIVED = "2"
    const val CALL_ACCEPT_COMMAND = "3"
    const val CALL_REJECT_COMMAND = "4"
    const val CALL_REJECT_MESSAGE_COMMAND = "5"
    const val CALL_REMOVE_RECIEVED = "6"
}
