/*
 * Defines the speed-dial contract: a contact list exposed as a property, replaced through
 * updateList or reloaded through refreshList, and dialing reported as an Active or Idle state.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.usecase.PropertyObserver
import com.zalnelia.bluconnect.data.Buddy

interface SpeedDial {
    fun dial(buddy: Buddy)

    fun refreshList()

    fun updateList(buddies: Array<Buddy>)

    sealed class SpeedDialState {

        data class Active(val buddy: Buddy?) : SpeedDialState()

        data object Idle : SpeedDialState()

    }

    fun observe(observer: PropertyObserver<SpeedDialState>)

    val speedDialContacts: Property<Array<Buddy>>

    val value: SpeedDialState
}
