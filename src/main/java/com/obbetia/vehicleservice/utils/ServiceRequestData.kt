/*
 * Holds one mutable service request id for the whole process, null until set.
 */
package com.obbetia.vehicleservice.utils

object ServiceRequestData {
    var serviceRequestId: Long? = null
}
