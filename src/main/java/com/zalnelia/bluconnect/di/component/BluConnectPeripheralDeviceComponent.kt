/*
 * Device-scoped Dagger subcomponent for a regular peripheral connection, used to inject a
 * PeripheralDeviceWrapper. It has the same shape as the OTA subcomponent but uses
 * BleInterfaceModule and the peripheral intent interface module, and is created through the app
 * component.
 */
package com.zalnelia.bluconnect.di.component

import com.zalnelia.bluconnect.app.peripheral.PeripheralDeviceWrapper
import com.zalnelia.bluconnect.di.module.BleConnectionSessionModule
import com.zalnelia.bluconnect.di.module.BleInterfaceModule
import com.zalnelia.bluconnect.di.module.BluArmorModelModule
import com.zalnelia.bluconnect.di.module.DeviceCoroutineModule
import com.zalnelia.bluconnect.di.module.PeripheralDeviceIntentInterfaceModule
import com.zalnelia.bluconnect.di.scope.DeviceScope

import dagger.Subcomponent

/**
 * Each subcomponent instance gets its own DeviceScope objects, such as the volume controls.
 */
@DeviceScope
@Subcomponent(
    modules = [
        DeviceCoroutineModule::class,
        BleInterfaceModule::class,
        PeripheralDeviceIntentInterfaceModule::class,
        BluArmorModelModule::class,
        BleConnectionSessionModule::class
    ]
)
interface BluConnectPeripheralDeviceComponent {

    fun inject(wrapper: PeripheralDeviceWrapper)

    @Subcomponent.Factory
    interface Factory {
        // The caller must pass the session, model and BLE interface modules. The coroutine and
        // intent interface modules are not passed here.
        fun create(
            bleConnectionSessionModule: BleConnectionSessionModule,
            bluArmorModelModule: BluArmorModelModule,
            bleInterfaceModule: BleInterfaceModule,
        ) : BluConnectPeripheralDeviceComponent
    }

}
