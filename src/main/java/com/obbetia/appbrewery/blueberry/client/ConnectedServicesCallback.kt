/*
 * Reports a false outcome to the client callback as false with 0; true outcomes are silently
 * dropped.
 */
package com.obbetia.appbrewery.blueberry.client

class ConnectedServicesCallback(
    private val clientCallback: (Boolean, Any?) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) {
            clientCallback(false, 0)
        }
    }
}
