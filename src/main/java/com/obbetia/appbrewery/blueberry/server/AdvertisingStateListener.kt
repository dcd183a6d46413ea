/*
 * Callback given the advertising start result. When advertising has started, it logs a pairing
 * message whose wording depends on whether the connection is fresh or an automatic reconnection.
 */
package com.obbetia.appbrewery.blueberry.server

import com.obbetia.appbrewery.blueberry.utilities.Logger

internal class AdvertisingStateListener(private val freshConnection: Boolean) : (Boolean) -> Unit {
    override fun invoke(started: Boolean) {
        if (started) {
            when (freshConnection) {
                true -> {
                    Logger.logPairing("Advertise for Pairing Started")
                }

                false -> {
                    Logger.logPairing("Advertise for auto connection started")
                }
            }
        }
    }
}
