/*
 * Process-wide holder for one service request id, null when unset.
 */
package com.midetia.sharedmodule.utils

object ServiceRequestData {
    var serviceRequestId: Long? = null
}
