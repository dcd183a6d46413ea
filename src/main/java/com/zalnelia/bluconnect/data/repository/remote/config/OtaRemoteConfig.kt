/*
 * Fetches this device model's OTA version descriptor from Firebase Remote Config and parses it
 * into OtaVersionRemoteConfig. The suspend call runs three stages in order: apply the fetch
 * settings, fetch and activate, then read and parse the model's key. Each stage catches any
 * exception, logs it and returns null, so callers see null on any failure.
 */
package com.zalnelia.bluconnect.data.repository.remote.config

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.data.repository.local.file.OtaFile
import com.zalnelia.bluconnect.defaultFirebaseApp
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@DeviceScope
class OtaRemoteConfig  @Inject constructor(
    @DeviceModel
    private val bluArmorModel: BluArmorModel,

    private val otaFile: OtaFile
){

    suspend fun fetchOtaRemoteConfig() : OtaVersionRemoteConfig? {


        // Declared outside the first try so the later stages can use it; the first catch returns,
        // so it is always assigned past that point.
        var mFirebaseRemoteConfig: FirebaseRemoteConfig?

        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(defaultFirebaseApp())
            val configSettings = remoteConfigSettings {
                // With a one-second minimum interval, almost every call fetches from the server
                // instead of reusing cached values.
                minimumFetchIntervalInSeconds = 1L
                fetchTimeoutInSeconds = 30L
            }
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).await()
        } catch (e: Exception) {
            Timber.e("Firebase Excep")
            return null
        }

        try {
            // Activation lets the reads below see the newly fetched values rather than the
            // previously active set.
            mFirebaseRemoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
            Timber.e("Firebase Excep")
            return null
        }

        try {
            val gson = Gson()
            // The key is "ota_" followed by the model's code.
            val otaVersionFromRemoteConfig: OtaVersionRemoteConfig? =
                gson.fromJson(mFirebaseRemoteConfig!!["ota_" + bluArmorModel.code].asString(), OtaVersionRemoteConfig::class.java)
            val config: Map<String, FirebaseRemoteConfigValue>? = mFirebaseRemoteConfig.all
            Timber.d(
                "Remote Config " + config + ", "
                        + mFirebaseRemoteConfig["ota_" + bluArmorModel.code].asString() + ", "
                        + otaVersionFromRemoteConfig
            )
            return otaVersionFromRemoteConfig
        } catch (ex: Exception) {
            Timber.e("Firebase Excep")
            return null
        }

    }

}
