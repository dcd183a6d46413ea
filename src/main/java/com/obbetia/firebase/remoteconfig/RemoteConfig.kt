/*
 * Reads app settings and content from Firebase Remote Config and turns them into typed models for
 * the rest of the app. Creating the class starts a fetch-and-activate. When that succeeds, a
 * background coroutine copies one fixed group of values into the shared config store through
 * AtherConfigManager: bottom sheets, SKU assets, range modes, country codes, terms URLs and the
 * login support number. All other values are read on demand through getters and fetch functions,
 * which decode the current Remote Config string on every call. Most readers catch lookup or decode
 * failures, log them, and return a default model, a bundled raw resource or null instead of
 * throwing.
 */
package com.obbetia.firebase.remoteconfig

import android.content.Context
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.models.AccountDeactivationDeletionData
import com.obbetia.common.datastore.models.AtherBaseUrl
import com.obbetia.common.datastore.models.AtherConfigData
import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.datastore.models.CountryCodeItem
import com.obbetia.common.datastore.models.EBWData
import com.obbetia.common.datastore.models.FeaturesStatus
import com.obbetia.common.datastore.models.HaloConfigs
import com.obbetia.common.datastore.models.ManualLiveLocationCardInfo
import com.obbetia.common.datastore.models.PwaProfileOption
import com.obbetia.common.datastore.models.RangeModes
import com.obbetia.common.datastore.models.RideStatsConfig
import com.obbetia.common.datastore.models.SKUMapping
import com.obbetia.common.datastore.models.SheetDataContent
import com.obbetia.common.datastore.models.TermsConditionsUrl
import com.obbetia.common.datastore.models.VoiceAssistantModel
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.json
import com.obbetia.firebase.R
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.firebase.models.ForceLogoutVersion
import com.obbetia.firebase.models.FreeSubscriptionModel
import com.obbetia.firebase.models.PreloadTimings
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Injected by Hilt with the application context, which is used only to open bundled raw resources
 * when a remote value can't be decoded.
 */
class RemoteConfig @Inject constructor(
    @ApplicationContext private val context: Context,
    private val atherConfigManager: AtherConfigManager,
) {
    /**
     * Lazy, but first touched in init, so the Firebase instance is in practice obtained during
     * construction.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig
    }

    /**
     * Uses the shared io dispatcher. SupervisorJob keeps one failed launched load from cancelling
     * the scope, so a later successful fetch can still launch its own load.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.io + SupervisorJob())
    }

    /**
     * Injecting this class is enough to start a network fetch; no separate start call is needed.
     */
    init {
        initFirebaseRemoteConfig()
    }

    /**
     * The fetch is asynchronous, and its listeners run later when the task finishes. The settings
     * and defaults are applied by separate async calls issued after the fetch has been started.
     */
    private fun initFirebaseRemoteConfig() {
        // Fetches made within this window are served from the cached values instead of reaching
        // the backend.
        val configSettings = remoteConfigSettings {
            // 1 hr interval
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                // Only a successful activation pushes values into the store. On failure the store
                // keeps whatever it already holds.
                if (it.isSuccessful) {
                    Timber.d("Remote Config connected")
                    // loadRemoteConfig suspends, so it is launched in this class's scope rather
                    // than called directly from the task listener.
                    coroutineScope.launch { loadRemoteConfig() }
                } else {
                    Timber.d("Remote Config not connected")
                }
            }.addOnFailureListener {
                // The complete listener also runs for a failed task, so a failure is logged twice:
                // a debug line above and this error with its stack trace.
                Timber.e(it)
            }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * copy replaces only the six listed fields; every other field of the stored config keeps its
     * current value. Inside the copy block the receiver is the config data itself. That is why
     * rangeModes is qualified with this@RemoteConfig: it must call this class's getter and not
     * read the data object's own field. Each value is read from Remote Config at the moment this
     * runs.
     */
    internal suspend fun loadRemoteConfig() {
        atherConfigManager.updateAtherConfig {
            copy(
                bottomSheetContent = getBottomSheetData().toMutableMap(),
                skuColorAndAssetMapping = getSKUAssetData(),
                rangeModes = this@RemoteConfig.rangeModes,
                countryCodeList = getCountryCodeList(),
                termsConditionsUrl = getTermsConditionUrls(),
                appLoginSupportNumber = getAppLoginSupportNumber()
            )
        }
    }

    /**
     * Falls back to the bundled bottomsheet raw JSON when the remote string is missing or
     * malformed. The fallback decode is not inside a try, so if it fails the exception escapes to
     * loadRemoteConfig.
     */
    private fun getBottomSheetData(): Map<String, SheetDataContent> =
        try {
            val bottomSheetJson =
                remoteConfig.getString(RemoteConfigParams.BOTTOM_SHEET_CONFIG)
            json.decodeFromString<Map<String, SheetDataContent>>(bottomSheetJson)
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            context.resources.openRawResource(com.obbetia.common.R.raw.bottomsheet)
                .bufferedReader().readText().let { text ->
                    json.decodeFromString<Map<String, SheetDataContent>>(text)
                }
        }

    /**
     * The decode target is inferred from the nullable property type. On failure this returns null
     * and logs only to Timber, not to Crashlytics.
     */
    val manageAccountData: AccountDeactivationDeletionData? get() = try {
        json.decodeFromString(remoteConfig.getString(RemoteConfigParams.ACCOUNT_DEACTIVATION_DELETION_DATA))
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    /**
     * Returned as a raw string with no parsing, so its format is whatever the remote parameter
     * holds. An exception yields the shared city-wise default constant.
     */
    private fun getAppLoginSupportNumber(): String =
        try {
            remoteConfig.getString(
                RemoteConfigParams.APP_LOGIN_SUPPORT_NUMBER
            )
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            DEFAULT_CITY_WISE_SUPPORT_NUMBER
        }

    /**
     * Returns the raw parameter text; any structure inside it is left for callers to parse.
     */
    val cityWiseSupportNumbers: String
        get() = try {
            remoteConfig.getString(
                RemoteConfigParams.APP_SUPPORT_NUMBERS
            )
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            DEFAULT_CITY_WISE_SUPPORT_NUMBER
        }

    val supportWhatsapptNumbers: String get() = try {
        remoteConfig.getString(
            RemoteConfigParams.APP_SUPPORT_WHATSAPP_NUMBER)
    } catch (e: Exception) {
        logNonFatalErrorsCrashlytics(e)
        DEFAULT_SUPPORT_WHATSAPP_NUMBER
    }

    /**
     * When the remote JSON can't be decoded, a fixed pair of privacy-policy and user-agreement
     * URLs is returned.
     */
    private fun getTermsConditionUrls(): TermsConditionsUrl = try {
        json.decodeFromString<TermsConditionsUrl>(remoteConfig.getString(RemoteConfigParams.TERMS_CONDITION))
    } catch (e: Exception) {
        logNonFatalErrorsCrashlytics(e)
        TermsConditionsUrl(
            privacyPolicyUrl = "https://www.company.example/app-privacy-policy",
            userAgreementUrl = "https://app.company.example/buyer-agreement"
        )
    }

    /**
     * Decoded fresh on each access. A decode failure yields the model's no-argument default.
     */
    val pwaProfileOption: PwaProfileOption
        get() = try {
            json.decodeFromString(
                remoteConfig.getString(
                    RemoteConfigParams.PWA_PROFILE_OPTION
                )
            )
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            PwaProfileOption()
        }

    /**
     * Like the profile option, it is read fresh on each access and falls back to a
     * default-constructed model.
     */
    val manualLiveLocationCardInfo: ManualLiveLocationCardInfo
        get() = try {
            json.decodeFromString(
                remoteConfig.getString(
                    RemoteConfigParams.MANUAL_LIVE_LOCATION_CARD_INFO
                )
            )
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            ManualLiveLocationCardInfo()
        }

    /**
     * Decodes with the default kotlinx Json instance rather than the project's json, so it follows
     * the library's default decoding settings.
     */
    val baseUrl: AtherBaseUrl
        get() = try {
            Json.decodeFromString(remoteConfig.getString(RemoteConfigParams.ATHER_BASE_URL))
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            AtherBaseUrl("https://assets.company.example/")
        }

    /**
     * Like the bottom sheet data, it falls back to the bundled country_code raw JSON. An error
     * while decoding that fallback propagates to the caller.
     */
    private fun getCountryCodeList(): List<CountryCodeItem> =
        try {
            json.decodeFromString<List<CountryCodeItem>>(remoteConfig.getString(RemoteConfigParams.COUNTRY_CODES))
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            context.resources.openRawResource(com.obbetia.common.R.raw.country_code)
                .bufferedReader().readText().let { text ->
                    json.decodeFromString<List<CountryCodeItem>>(text)
                }
        }

    /**
     * Returns null when the parameter can't be decoded; the error is logged only to Timber.
     */
    val preloadTimings: PreloadTimings? get() = try {
        json.decodeFromString(remoteConfig.getString(RemoteConfigParams.PRELOAD_WEEKEND_EXCLUSION))
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    /**
     * Also read by loadRemoteConfig, so a null here is what gets written to the store's range
     * modes.
     */
    val rangeModes: RangeModes? get() = try {
        json.decodeFromString(remoteConfig.getString(RemoteConfigParams.MODE_AND_RANGE_MODEL_MAPPING))
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    /**
     * Nullable only because of the catch; a successful read always gives true or false.
     */
    val appWalletStatus: Boolean? get() = try {
        remoteConfig.getBoolean(RemoteConfigParams.ATHER_WALLET_STATUS)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    /**
     * No try here: the raw string is returned as-is for callers to decode.
     */
    val cIAppBannerDetails: String get() = remoteConfig.getString(RemoteConfigParams.ATHER_DYNAMIC_IN_APP_BANNER)

    val postPaidHowItWorks: String get() = remoteConfig.getString(
        RemoteConfigParams.WALLET_HOW_IT_WORKS)

    /**
     * A decode failure gives an empty default SKUMapping, and loadRemoteConfig stores that.
     */
    private fun getSKUAssetData(): SKUMapping = try {
        remoteConfig.getString(RemoteConfigParams.SKU_ASSET_MAPPING).let {
            json.decodeFromString<SKUMapping>(it)
        }
    } catch (e: Exception) {
        Timber.e(e)
        SKUMapping()
    }

    /**
     * Every access decodes again and returns a default EBWData on failure.
     */
    val ebwData: EBWData
        get() = try {
            json.decodeFromString(remoteConfig.getString(RemoteConfigParams.EBW_DATA))
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            EBWData()
        }
    val rideStatsConfig: RideStatsConfig
        get() = try {
            json.decodeFromString(remoteConfig.getString(RemoteConfigParams.RIDE_STATS_CONFIG))
        } catch (e: Exception) {
            Timber.e(e)
            RideStatsConfig()
        }

    val forceLogoutVersion: ForceLogoutVersion
        get() = try {
            json.decodeFromString(remoteConfig.getString(RemoteConfigParams.APP_FORCE_LOGOUT))
        } catch (e: Exception) {
            Timber.e(e)
            ForceLogoutVersion()
        }

    /**
     * On failure it decodes the bundled free_subscription_models raw JSON. That fallback is not
     * guarded, so a bad bundled file throws to the caller.
     */
    val freeSubscriptionModelList: FreeSubscriptionModel
        get() = try {
            json.decodeFromString(remoteConfig.getString(RemoteConfigParams.LIFETIME_FREE_SUBSCRIPTION_MODELS_KEY))
        } catch (e: Exception) {
            Timber.e(e)
            context.resources.openRawResource(com.obbetia.common.R.raw.free_subscription_models)
                .bufferedReader().readText().let { text ->
                    json.decodeFromString<FreeSubscriptionModel>(text)
                }
        }

    /**
     * The type is inferred as Long from getLong and the -1L fallback.
     */
    val subscriptionExpiringSoonPeriod
        get() = try {
            remoteConfig.getLong(RemoteConfigParams.SUBSCRIPTION_EXPIRING_SOON_PERIOD)
        } catch (e: Exception) {
            Timber.e(e)
            -1L
        }

    /**
     * Read with no try, straight from the boolean parameter.
     */
    val updateType: Boolean
        get() = remoteConfig.getBoolean(RemoteConfigParams.APP_FORCE_UPDATE)

    /**
     * The whole map is decoded on every call, then looked up by subStatus. For example, with a
     * remote map holding only "active" and subStatus "expired", the lookup gives null, just as a
     * decode failure does.
     */
    fun getVehicleServiceBannerData(subStatus: String): BannerData? = try {
        json.decodeFromString<HashMap<String, BannerData>>(
            remoteConfig.getString(RemoteConfigParams.VEHICLE_SERVICE_BANNER)
        ).get(subStatus)
    } catch (e: Exception) {
        Timber.e(e); null
    }

    /**
     * Returns null on a decode failure, so callers must handle a missing status object.
     */
    fun fetchFeaturesStatus(): FeaturesStatus? = try {
        json.decodeFromString(remoteConfig.getString(RemoteConfigParams.FEATURE_STATUS))
    } catch (e: Exception) {
        Timber.e(e); null
    }

    fun fetchAlexaCommands(): VoiceAssistantModel? = try {
        json.decodeFromString<VoiceAssistantModel>(remoteConfig.getString(RemoteConfigParams.VOICE_ASSISTANT_COMMANDS))
    } catch (e: Exception) {
        Timber.e(e); null
    }

    fun fetchHaloConfigs(): HaloConfigs? = try {
        json.decodeFromString(remoteConfig.getString(RemoteConfigParams.HALO_CONFIGS))
    } catch (e: Exception) {
        Timber.e(e); null
    }

    /**
     * These keys must match the parameter names in the Remote Config project and in
     * R.xml.remote_config_defaults, or the bundled defaults won't apply to them.
     */
    companion object {
        private object RemoteConfigParams {
            const val BOTTOM_SHEET_CONFIG = "bottom_sheet_config"
            const val ACCOUNT_DEACTIVATION_DELETION_DATA = "account_deactivation_deletion"
            const val APP_LOGIN_SUPPORT_NUMBER = "app_login_support_number"
            const val APP_SUPPORT_NUMBERS = "app_citywise_support_numbers"
            const val APP_SUPPORT_WHATSAPP_NUMBER = "app_whatsapp_support_number"
            const val TERMS_CONDITION = "terms_conditions"
            const val ATHER_BASE_URL = "ather_base_url"
            const val COUNTRY_CODES = "country_codes"
            const val PRELOAD_WEEKEND_EXCLUSION = "preload_weekend_exclusion"
            const val MODE_AND_RANGE_MODEL_MAPPING = "modes_and_model_mapping"
            const val ATHER_WALLET_STATUS = "is_ather_wallet_enabled"
            const val ATHER_DYNAMIC_IN_APP_BANNER = "ather_dynamic_in_app_banner"
            const val WALLET_HOW_IT_WORKS = "wallet_how_it_works"
            const val SKU_ASSET_MAPPING = "scooter_sku_asset_info"
            const val MANUAL_LIVE_LOCATION_CARD_INFO = "manual_live_location_card_info"
            const val EBW_DATA="ebw_data"
            const val RIDE_STATS_CONFIG="ride_stats_config"
            const val APP_FORCE_UPDATE = "app_force_update"
            const val LIFETIME_FREE_SUBSCRIPTION_MODELS_KEY = "lifetime_free_atherconnect_subscription_models"
            const val PWA_PROFILE_OPTION = "pwa_profile_option"
            const val VEHICLE_SERVICE_BANNER = "vehicle_service_banner"
            const val SUBSCRIPTION_EXPIRING_SOON_PERIOD = "subscription_expiring_soon_period"
            const val FEATURE_STATUS = "features_status"
            const val APP_FORCE_LOGOUT = "app_force_logout"
            const val HALO_CONFIGS = "halo_configs"
            const val VOICE_ASSISTANT_COMMANDS = "voice_assistant_commands"
        }

        /**
         * Returned by the support-number readers when reading their Remote Config string throws.
         */
        private const val DEFAULT_CITY_WISE_SUPPORT_NUMBER = "08000000000"
        private const val DEFAULT_SUPPORT_WHATSAPP_NUMBER = "+910000000000"
    }
}
