/*
 * Reads speed-dial contacts as an observable list and accepts a whole list for updating.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.device.control.DialerSpeedDial

import kotlinx.coroutines.flow.Flow

interface DialerSpeedDialDataSource {

    fun getAllEntries(): Flow<List<DialerSpeedDial.DialerContact>>

    fun updateList(dialerContact: List<DialerSpeedDial.DialerContact>)
}
