/*
 * Device-scoped Dagger subcomponent for over-the-air update sessions, used to inject a
 * PeripheralOtaWrapper. It is created from the app component, so it can use app-scoped bindings
 * next to its own BLE, intent interface, model and connection modules.
 */
package com.zalnelia.bluconnect.di.component

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaWrapper
import com.zalnelia.bluconnect.di.module.BleConnectionSessionModule
import com.zalnelia.bluconnect.di.module.BleInterfaceOtaModule
import com.zalnelia.bluconnect.di.module.BluArmorModelModule
import com.zalnelia.bluconnect.di.module.DeviceCoroutineModule
import com.zalnelia.bluconnect.di.module.S20XOtaIntentInterfaceModule
import com.zalnelia.bluconnect.di.scope.DeviceScope

import dagger.Subcomponent

/**
 * DeviceScope bindings live as long as one instance of this subcomponent.
 */
@DeviceScope
@Subcomponent(
    modules = [
        DeviceCoroutineModule::class,
        BleInterfaceOtaModule::class,
        S20XOtaIntentInterfaceModule::class,
        BluArmorModelModule::class,
        BleConnectionSessionModule::class
    ]
)
interface BluConnectOtaDeviceComponent {

    fun inject(wrapper: PeripheralOtaWrapper)

    @Subcomponent.Factory
    interface Factory {
        // The caller must pass these three module instances. The coroutine and intent interface
        // modules are not passed here.
        fun create(
            bleConnectionSessionModule: BleConnectionSessionModule,
            bluArmorModelModule: BluArmorModelModule,
            bleInterfaceOtaModule: BleInterfaceOtaModule,
        ) : BluConnectOtaDeviceComponent
    }

}
