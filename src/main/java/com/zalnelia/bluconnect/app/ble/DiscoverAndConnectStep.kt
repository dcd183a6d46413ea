/*
 * Supplies a suspend invoke operator whose body performs no work.
 */
package com.zalnelia.bluconnect.app.ble

internal class DiscoverAndConnectStep {
    suspend operator fun invoke() {
        // No-op
    }
}
