package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface SecondPhone {
    fun startServiceDiscovery()

    fun startAdvertising()

    fun stopAdvertising()

    /**
     * Dialer state is a separate property, not folded into SecondPhoneState.
     */
    val dialerState: Property<Dialer.DialerState>

    fun disconnect()

    fun observe(observer: PropertyObserver<SecondPhoneState>)

    val value: SecondPhoneState

    /**
     * Only CONNECTED means a second phone is attached; the other three are all unconnected.
     */
    enum class SecondPhoneState {
        // Nothing connected
        DISCONNECTED,
        // Second phone not connected, device scanning
        SERVICE_DISCOVERY,
        // Second phone not connected, apk advertising
        ADVERTISING,
        // Connected to second phone
        CONNECTED
    }
}
