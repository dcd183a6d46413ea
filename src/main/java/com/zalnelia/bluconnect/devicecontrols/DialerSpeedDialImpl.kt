/*
 * Controls speed dial by combining a stored contact list with outgoing intents. transform reports
 * ACTIVE only while the incoming firmware state is DialerSpeedDial. updateList keeps the data
 * source and the device in step, and dial sends a single contact to connect.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSource
import com.zalnelia.bluconnect.device.control.DialerSpeedDial
import com.zalnelia.bluconnect.device.control.DialerSpeedDial.DialerContact
import com.zalnelia.bluconnect.device.control.DialerSpeedDial.DialerSpeedDialState
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@DeviceScope
class DialerSpeedDialImpl @Inject constructor(
    private val intentInterface: IntentInterface,
    private val dialerSpeedDialDataSource: DialerSpeedDialDataSource
) : DialerSpeedDial,
    VersatileProperty<FwAppStateCtrlPeripheral.FwStateSx, DialerSpeedDialState>(DialerSpeedDialState.INACTIVE) {

    /**
     * Any firmware state other than DialerSpeedDial, including states added later, maps to
     * INACTIVE.
     */
    override fun transform(value: FwAppStateCtrlPeripheral.FwStateSx): DialerSpeedDialState {
        return when (value) {
            FwAppStateCtrlPeripheral.FwStateSx.DialerSpeedDial -> DialerSpeedDialState.ACTIVE
            else -> DialerSpeedDialState.INACTIVE
        }
    }

    /**
     * A getter rather than a stored field, so every read calls getAllEntries again.
     */
    override val speedDialList: Flow<List<DialerContact>>
        get() = dialerSpeedDialDataSource.getAllEntries()

    override fun updateList(dialerContacts: List<DialerContact>) {
        // The data source is updated before the intent is sent, so the stored list changes even if
        // delivery of the intent fails.
        dialerSpeedDialDataSource.updateList(dialerContacts)
        intentInterface.sendIntent(PeripheralContractor.Intent.UpdateDialerSpeedDialList(dialerContacts))
    }

    /**
     * Only sends the connect intent and does not change the speed dial state here.
     */
    override fun dial(dialerContact: DialerContact) {
        intentInterface.sendIntent(PeripheralContractor.Intent.DialerSpeedDialConnect(dialerContact))
    }

}
