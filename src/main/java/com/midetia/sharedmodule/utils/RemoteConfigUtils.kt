/*
 * Reads app settings from Firebase Remote Config and turns them into plain values or Gson-parsed
 * models, and also routes deep-link intents to a screen. init has to run first: it sets a one-hour
 * minimum fetch interval, loads in-app defaults from an XML resource and starts an asynchronous
 * fetch-and-activate, so getters see the defaults until that fetch activates. Every getter reads
 * the one lazily created Remote Config instance on each access and parses again, with nothing
 * cached in this object. Most parse failures are caught, reported as non-fatal and replaced by
 * null, an empty collection or a default model.
 */
package com.midetia.sharedmodule.utils

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.data.model.AppBannerDetails
import com.midetia.sharedmodule.data.model.AtherBaseUrlModel
import com.midetia.sharedmodule.data.model.HelpDetails
import com.midetia.sharedmodule.data.model.OfferBannerDetails
import com.midetia.sharedmodule.data.model.PWABanner
import com.midetia.sharedmodule.data.model.PreloadWeekendExclusion
import com.midetia.sharedmodule.data.model.otaUpdate.OTAVideoUpdate
import com.midetia.sharedmodule.data.model.scooterSetting.ScooterSettingMenu
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RemoteConfigUtils {

    private const val TAG = "RemoteConfigUtils"
    private const val WHATSAPP_SUPPORT_CONFIG_KEY_NAME = "app_whatsapp_support_number"

    const val POSTPAID_HOW_IT_WORKS = "postpaid_how_it_works"
    private const val APP_FORCE_UPDATE = "app_force_update"
    const val supportNumber = "01234567890"
    private const val OTA_UPDATE_VIDEO = "updateVideo"
    private const val EBW_DATA = "ebw_data"
    private const val DEEPLINK_NAVIGATION = "deeplink_navigation_screens"
    private const val VEHICLE_SETTINGS = "vehicleSettings"
    private const val ALL_CITY = "all_city"
    private const val APP_EMERGENCY_SUPPORT_NUMBERS = "grid_emergency_contact_number"
    private const val ANDROID = "android"
    private const val APP_SUPPORT_NUMBERS = "app_citywise_support_numbers"
    private const val SUBSCRIPTION_TEXT = "subscriptionText"
    private const val SHOW_DYNAMIC_APP_BANNER = "dynamic_in_app_banner_ather"
    private const val ATHER_SUBSCRIPTION_BANNER = "subscription_banner"
    private const val ATHER_WALLET_STATUS = "is_ather_wallet_enabled"
    private const val PRELOAD_WEEKEND_EXCLUSION = "preload_weekend_exclusion"
    private const val SUBSCRIPTION_OFFERS = "subscription_offers"
    private const val PWA_BANNER = "pwa"
    private const val SUBSCRIPTION_CONNECT_NO_SUB_END_DATE = "ather_connect_no_sub_end_date"
    private const val ATHER_BASE_URL = "ather_base_url"
    private const val FORCE_LOGOUT_VERSION = "force_logout_version"
    private const val ACCOUNT_DEACTIVATION_DELETION_DATA = "account_deactivation_deletion"
    private const val APP_LOGIN_SUPPORT_NUMBER = "app_login_support_number"
    private const val CITY_MAPPING_SERVICE_CENTER = "cities_mapping_service_center"

    val remoteConfig by lazy {
        Firebase.remoteConfig
    }

    fun init() {
        initFirebaseRemoteConfig()
    }

    private fun initFirebaseRemoteConfig() {
        // Fetches within 3600 seconds of the last successful one are served from cached values
        // instead of the backend.
        val L1Hour: Long = 3600
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = L1Hour
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener runs on success and on failure alike and only logs, so no caller waits for
        // fresh values.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            Log.d(TAG, "addOnCompleteListener")
        }
    }

    val appSupportNumbers: String
        get() = remoteConfig.getString(APP_SUPPORT_NUMBERS)

    val updateType: Boolean
        get() = remoteConfig.getBoolean(APP_FORCE_UPDATE)

    val whatsappNumber: String
        get() = remoteConfig.getString(WHATSAPP_SUPPORT_CONFIG_KEY_NAME)

    val serviceCenterCityMapping: String
        get() = remoteConfig.getString(CITY_MAPPING_SERVICE_CENTER)

    /**
     * Yields the "all_city" emergency number, or supportNumber when none is configured, as worked
     * out in actualValue.
     */
    val appEmergencySupportNumbers: String
        get() = this.actualValue

    /**
     * Map taken from the "android" branch of the deep-link config, or null when the value is empty
     * or cannot be parsed.
     */
    val deeplinkData
        get() = getDeeplinkActualValue(DEEPLINK_NAVIGATION)

    val videoUpdateData: List<OTAVideoUpdate>?
        get() {
            return try {
                // The value must be a JSON array; any exception goes to the module communication
                // hook as LOG_NON_FATAL, is skipped when no hook is set, and makes the result
                // null.
                val videoUpdateData = remoteConfig.getString(OTA_UPDATE_VIDEO)
                val listType = object : TypeToken<List<OTAVideoUpdate>>() {}.type
                Gson().fromJson<List<OTAVideoUpdate>>(videoUpdateData, listType)
            } catch (e: Exception) {
                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.LOG_NON_FATAL, e)
                null
            }
        }

    fun deepLinkForNavigation(
        intent: Intent,
        navView: BottomNavigationView? = null,
        navController: NavController
    ) {
        intent.extras?.let {
            // Bundle.getInt gives 0 when "deeplink_screen" is absent.
            val destinationId = it.getInt("deeplink_screen")
            // With the "deeplink_bn" flag the id names a bottom-navigation item, and clicking its
            // view lets the bottom bar's own selection handling switch screens; without a navView
            // nothing happens.
            if (intent.extras?.getBoolean("deeplink_bn") == true) {
                navView?.let { bottomNavigationView ->
                    try {
                        val navMenuItemView = bottomNavigationView.findViewById<View>(destinationId)
                        navMenuItemView?.performClick()
                    } catch (e: Exception) {
                        ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.LOG_NON_FATAL, e)
                    }
                }

            } else {
                try {
                    // Otherwise the id is handed to the NavController, and a failed navigate is
                    // reported as non-fatal instead of crashing.
                    navController.navigate(destinationId)
                } catch (e: Exception) {
                    ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.LOG_NON_FATAL, e)
                }
            }
        }
    }

    // Reads the "android" entry of the given config; a missing entry is logged and yields null
    private fun getDeeplinkActualValue(actualValue: String): Map<String, String>? {
        val actualValueData = remoteConfig.getString(actualValue)
        var parsedActualValueData: Map<String, String>? = null
        if (!actualValueData.isEmptyString()) {
            try {
                // Example: {"android":{"a":"b"},"ios":{...}} gives {"a":"b"}; a JSON with no
                // "android" key makes the cast throw, which is caught below.
                val listType = object : TypeToken<Map<String, Map<String, String>>>() {}.type
                parsedActualValueData =
                    Gson().fromJson<Map<String, Map<String, String>>>(actualValueData, listType)[ANDROID] as Map<String, String>
            } catch (e: Exception) {
                logNonFatalToFireBaseCrashlytics(e)
            }
        }
        return parsedActualValueData
    }

    val vehicleSettingsRemoteConfig: Map<String, ScooterSettingMenu>
        get() {
            // An empty config gives no settings; bad JSON is logged and gives none too.
            val data = object : TypeToken<Map<String, ScooterSettingMenu>>() {}.type
            return try {
                // Gson returns null for an empty string, which the elvis turns into an empty map.
                Gson().fromJson<Map<String, ScooterSettingMenu>>(remoteConfig.getString(VEHICLE_SETTINGS), data) ?: emptyMap()
            } catch (e: Exception) {
                logNonFatalToFireBaseCrashlytics(e)
                emptyMap()
            }
        }

    private val actualValue: String
        get() {
            val actualValueData = remoteConfig.getString(APP_EMERGENCY_SUPPORT_NUMBERS)
            val data = object : TypeToken<Map<String, String>>() {}.type
            // Gson gives null for an unset key's empty string, so the let block is skipped and
            // supportNumber is kept.
            val parsedActualValueData: Map<String, String>? = Gson().fromJson(actualValueData, data)
            var phoneNumber = supportNumber
            parsedActualValueData?.let {
                // Example: {"all_city":"X"} yields "X", while {} or an empty "all_city" keeps
                // supportNumber.
                if (!parsedActualValueData[ALL_CITY].isEmptyString()) {
                    phoneNumber = parsedActualValueData[ALL_CITY].toString()
                }
            }
            return phoneNumber
        }

    val subscriptionText: String
        get() = remoteConfig.getString(SUBSCRIPTION_TEXT)

    inline fun <reified customModelClass> getListDataFromRemoteConfig(customClassMode: customModelClass, key: String)
            : List<customModelClass>? {
        val postpaidHelpData = remoteConfig.getString(key)
        // The reified type argument supplies the element class, so getParameterized builds List<T>
        // for Gson at runtime.
        val data = TypeToken.getParameterized(List::class.java, customModelClass::class.java).type
        // An empty value gives null; malformed JSON is not caught here, so its exception reaches
        // the caller.
        return if (!postpaidHelpData.isEmptyString()) Gson().fromJson(
            postpaidHelpData,
            data
        ) else null
    }

    val appHelp: HelpDetails
        get() {
            val data = object : TypeToken<HelpDetails>() {}.type
            // The "grid_help" key is read twice, once to test for emptiness and once to parse; an
            // empty value gives a default HelpDetails.
            return if (!remoteConfig.getString("grid_help").isEmptyString()) {
                Gson().fromJson(remoteConfig.getString("grid_help"), data)
            } else {
                HelpDetails()
            }
        }

    val appWalletStatus: Boolean
        get() = remoteConfig.getBoolean(ATHER_WALLET_STATUS)

    val preloadExclusionTime: PreloadWeekendExclusion?
        get() {
            return try {
                // getValue(...).asString() reads the same string that getString would return.
                Gson().fromJson(
                    remoteConfig.getValue(PRELOAD_WEEKEND_EXCLUSION).asString(),
                    PreloadWeekendExclusion::class.java
                )
            } catch (e: Exception) {
                logNonFatalToFireBaseCrashlytics(e)
                null
            }
        }

    val pwaData: PWABanner
        get() {
            return try {
                // Any parse exception falls back to a default PWABanner.
                Gson().fromJson(remoteConfig.getValue(PWA_BANNER).asString(), PWABanner::class.java)
            } catch (e: Exception) {
                logNonFatalToFireBaseCrashlytics(e)
                PWABanner()
            }
        }

    fun showAppBanner(): List<AppBannerDetails> {
        val data = object : TypeToken<List<AppBannerDetails>?>() {}.type
        // An empty config gives an empty list instead of null.
        return if (!remoteConfig.getString(SHOW_DYNAMIC_APP_BANNER)
                .isEmptyString()
        ) {
            Gson().fromJson(
                remoteConfig.getString(SHOW_DYNAMIC_APP_BANNER),
                data
            )
        } else {
            emptyList()
        }
    }

    fun showSubscriptionBanner(): OfferBannerDetails? {
        try {
            val data = object : TypeToken<OfferBannerDetails>() {}.type
            // A parse exception is reported as non-fatal and makes the result null.
            return Gson().fromJson(remoteConfig.getString(SUBSCRIPTION_OFFERS), data)
        } catch (e: Exception) {
            logNonFatalToFireBaseCrashlytics(e)
            return null
        }
    }

    val noSubscriptionUserExpiryDate: Long?
        get() {
            val time = remoteConfig.getString(SUBSCRIPTION_CONNECT_NO_SUB_END_DATE)
            // Example: "12345" gives 12345, and "" or any non-numeric text gives null.
            return time.toLongOrNull()
        }

    fun getBaseUrl(key: String): String {
        val baseUrlDetails = remoteBaseUrlConfig
        // Only "awsServiceCenterMarker" is resolved: the configured URL, or the built-in fallback
        // when the config or that field is missing; every other key gives an empty string.
        return if (key == "awsServiceCenterMarker") {
            baseUrlDetails?.awsServiceCenterMarker
                ?: "https://assets.example/"

        } else {
            ""
        }
    }

    private val remoteBaseUrlConfig: AtherBaseUrlModel?
        get() {
            // Gson yields null for an empty config string, hence the nullable type.
            return Gson().fromJson(
                remoteConfig.getString(ATHER_BASE_URL),
                AtherBaseUrlModel::class.java
            )
        }

    /**
     * The try makes this a String?, and the three getters below follow the same pattern: a read
     * failure is reported as non-fatal and yields null.
     */
    val forceLogoutVersion
        get() = try {
            remoteConfig.getString(FORCE_LOGOUT_VERSION)
        } catch (e: Exception) {
            logNonFatalToFireBaseCrashlytics(e)
            null
        }

    val manageAccountDataJson
        get() = try {
            remoteConfig.getString(ACCOUNT_DEACTIVATION_DELETION_DATA)
        } catch (e: Exception) {
            logNonFatalToFireBaseCrashlytics(e)
            null
        }

    val appLoginSupportNumber
        get() = try {
            remoteConfig.getString(APP_LOGIN_SUPPORT_NUMBER)
        } catch (e: Exception) {
            logNonFatalToFireBaseCrashlytics(e)
            null
        }

    val ebwDataJson
        get() = try {
            remoteConfig.getString(EBW_DATA)
        } catch (e: Exception) {
            logNonFatalToFireBaseCrashlytics(e)
            null
        }
}
