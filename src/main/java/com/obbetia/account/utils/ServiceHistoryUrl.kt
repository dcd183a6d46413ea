/*
 * Holds one mutable URL string in a process-wide object that any code may reassign.
 */
package com.obbetia.account.utils

object ServiceHistoryUrl {
    var url = ""
}
