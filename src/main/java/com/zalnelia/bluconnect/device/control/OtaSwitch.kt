/*
 * Declares an over-the-air update switch. Callers read or observe its state, supply a binary file,
 * ask for a recheck, and request a switch into update mode.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver
import java.io.File
import java.util.ArrayList

interface OtaSwitch {
    val value: OtaSwitchState
    fun observe(observer: PropertyObserver<OtaSwitchState>)

    fun setOtaBinary(otaFilePath: File)
    fun recheckOtaUpdate()
    fun switchToOtaMode()

    sealed class OtaSwitchState {
        data class UpdateAvailable(val changeLogs: ArrayList<String>) : OtaSwitchState()

        data object NoUpdateAvailable : OtaSwitchState()
    }
}
