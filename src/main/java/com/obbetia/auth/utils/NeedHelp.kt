/*
 * Support contact email address and subject line, both as constants.
 */
package com.obbetia.auth.utils

object NeedHelp {
     const val EMAIL ="support@helpdesk.example"
     const val SUBJECT="Issue logging into Orbit account on mobile"

}
