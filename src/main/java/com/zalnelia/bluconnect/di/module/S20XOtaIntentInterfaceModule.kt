/*
 * Binds device-scoped dependencies for the OTA device graph. PeripheralOtaApp serves as the
 * IntentInterface, and PeripheralOtaDevice is exposed as S20XOta. As in the peripheral module,
 * OtaSharedPref resolves to the S20X preferences file. Installing both modules in one component
 * would make Dagger report duplicate bindings for IntentInterface and OtaSharedPref.
 */
package com.zalnelia.bluconnect.di.module

import android.content.SharedPreferences

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaApp
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaDevice
import com.zalnelia.bluconnect.device.S20XOta
import com.zalnelia.bluconnect.devicecontrols.IntentInterface
import com.zalnelia.bluconnect.di.qualifier.OtaSharedPref
import com.zalnelia.bluconnect.di.qualifier.OtaSharedPrefS20X
import com.zalnelia.bluconnect.di.scope.DeviceScope

import dagger.Module
import dagger.Provides

@Module
class S20XOtaIntentInterfaceModule {

    @DeviceScope
    @Provides
    fun intentInterface(peripheralOtaApp: PeripheralOtaApp): IntentInterface {
        return peripheralOtaApp
    }


    @DeviceScope
    @Provides
    fun s20XOta(peripheralOtaDevice: PeripheralOtaDevice): S20XOta {
        // Code that asks for S20XOta receives the PeripheralOtaDevice instance, which is cached
        // once per DeviceScope.
        return peripheralOtaDevice
    }

    @DeviceScope
    @OtaSharedPref
    @Provides
    fun otaPrefs(@OtaSharedPrefS20X sharedPreferences: SharedPreferences): SharedPreferences {
        return sharedPreferences
    }
}
