/*
 * Connects the speed-dial feature to the peripheral through two paths. Commands to dial, replace
 * the contact list or request it go out as intents through IntentInterface. Firmware app states
 * arrive as FwStateSx values, and transform turns each one into the SpeedDialState this class
 * exposes.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.data.Buddy
import com.zalnelia.bluconnect.device.control.SpeedDial
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

@DeviceScope
class SpeedDialImpl @Inject constructor(private val intentInterface: IntentInterface) :
    VersatileProperty<FwAppStateCtrlPeripheral.FwStateSx, SpeedDial.SpeedDialState>(SpeedDial.SpeedDialState.Idle),
    SpeedDial {

    /**
     * A lazily created Property that starts as an empty array. Neither updateList nor refreshList
     * writes to it.
     */
    override val speedDialContacts by lazy { object : Property<Array<Buddy>>(arrayOf()) {} }
    override fun dial(buddy: Buddy) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SpeedDialRequestCall(buddy)
        )
    }

    /**
     * toCollection copies the array into a new ArrayList, so later changes to the caller's array
     * do not alter the list that is sent. The Buddy objects themselves are shared, not copied.
     */
    override fun updateList(buddies: Array<Buddy>) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SpeedDialSetList(
                buddies.toCollection(ArrayList())
            )
        )
    }

    override fun refreshList() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RequestSpeedDialList
        )
    }

    override fun transform(value: FwAppStateCtrlPeripheral.FwStateSx): SpeedDial.SpeedDialState {
        return when (value) {
            // Only the SpeedDial firmware state gives Active, and it carries null. Every other
            // FwStateSx value becomes Idle.
            FwAppStateCtrlPeripheral.FwStateSx.SpeedDial -> SpeedDial.SpeedDialState.Active(null)
            else -> SpeedDial.SpeedDialState.Idle
        }
    }
}
