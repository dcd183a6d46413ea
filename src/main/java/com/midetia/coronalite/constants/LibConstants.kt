/*
 * Holds printLogsData, a process-wide mutable flag that starts true and can be reassigned from
 * anywhere.
 */
package com.midetia.coronalite.constants

object LibConstants {
    var printLogsData = true
}
