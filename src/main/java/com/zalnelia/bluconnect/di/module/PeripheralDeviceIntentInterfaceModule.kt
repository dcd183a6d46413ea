/*
 * Binds device-scoped dependencies for the peripheral device graph. PeripheralApp serves as the
 * IntentInterface. The S20X OTA preferences file is re-exposed under the generic OtaSharedPref
 * qualifier, so OTA code in this graph reads and writes the S20X store.
 */
package com.zalnelia.bluconnect.di.module

import android.content.SharedPreferences

import com.zalnelia.bluconnect.app.peripheral.PeripheralApp
import com.zalnelia.bluconnect.devicecontrols.IntentInterface
import com.zalnelia.bluconnect.di.qualifier.OtaSharedPref
import com.zalnelia.bluconnect.di.qualifier.OtaSharedPrefS20X
import com.zalnelia.bluconnect.di.scope.DeviceScope

import dagger.Module
import dagger.Provides

@Module
class PeripheralDeviceIntentInterfaceModule {

    @DeviceScope
    @Provides
    fun intentInterface(peripheralApp: PeripheralApp): IntentInterface {
        return peripheralApp
    }

    @DeviceScope
    @OtaSharedPref
    @Provides
    fun otaPrefs(@OtaSharedPrefS20X sharedPreferences: SharedPreferences): SharedPreferences {
        // The same app-scoped SharedPreferences object, now reachable under a second qualifier.
        return sharedPreferences
    }
}
