package com.obbetia.networkutils

import kotlinx.coroutines.flow.Flow

/**
 * Utility for reporting app connectivity status.
 */
interface NetworkMonitor {
    /** Emits true while a validated internet connection is available. */
    fun isOnline(): Flow<Boolean>

    /** The connection state at the moment of the call. */
    fun isCurrentlyConnected(): Boolean
}
