/*
 * Declares the over-the-air update settings kept in an injected SharedPreferences, scoped per
 * device instead of app-wide.
 */
package com.zalnelia.bluconnect.data.repository.local.sharedpref

import android.content.SharedPreferences
import com.zalnelia.bluconnect.di.qualifier.OtaSharedPref
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

@DeviceScope
class OtaPrefs @Inject constructor(
    @OtaSharedPref sharedPreferences: SharedPreferences
) : SharedPref(sharedPreferences) {

    /**
     * All four keys are nullable and default to null, and the stored name is prefixed, for example
     * bluconnect_binary.
     */
    sealed class OtaPreference<T>(tag: String, default: T) : Preference<T>(tag, default) {
        data object Binary : OtaPreference<String?>(BINARY, null)
        /**
         * Date holds a list of strings, not java.util.Date, and inside this class the name shadows
         * that type.
         */
        data object Date : OtaPreference<List<String>?>(DATE, null)
        data object Path : OtaPreference<String?>(PATH, null)
        data object Version : OtaPreference<String?>(VERSION, null)
    }


    companion object {
        private const val BINARY = "binary"
        private const val DATE = "date"
        private const val PATH = "path"
        private const val VERSION = "version"
    }
}
