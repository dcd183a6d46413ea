/*
 * Exposes stored app preferences as readable streams and offers one write method per preference,
 * all backed by a key-value DataStore reached through DataStoreRepository. Each setting has a
 * string key used in two places: a read property built with readFromDataStore, and a save method
 * that passes the key, the value and viewModelScope to insertDSValue. Those two key strings must
 * match exactly, or writes land where no reader looks. Several save methods also copy the value
 * into the shared DataStoreObj holder first, so other code has an in-memory copy without reading
 * the store. A few methods combine reads and writes: clearing the store while keeping the country
 * code, storing login data from an OTP response, and a blocking check of a feature id against two
 * stored ids.
 */
package com.midetia.sharedmodule.data.preference.dataStore

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPResponse
import com.midetia.sharedmodule.data.local.datastore.DataStoreObj
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Each read property is created once, when the ViewModel is built, from a key and a default value.
 * The type of the default fixes the stored type, so a save method for the same key must pass that
 * same type.
 */
class DataStoreViewModel(val dataStoreRepository: DataStoreRepository) : ViewModel() {

    /**
     * This property shares its name with the callShowFeedbackRating(Boolean) setter below. Kotlin
     * tells them apart because one is read as a property and the other is called with an argument.
     */
    val callShowFeedbackRating = dataStoreRepository.readFromDataStore("show_feedback_rating", false)
    /**
     * Date().time is evaluated once, at construction. If the key is absent, readers get the
     * millisecond time when this ViewModel was created, not the time of the read.
     */
    val acceptFeedbackLastCalled = dataStoreRepository.readFromDataStore(
        "last_called_time_for_accept_feedback_api", Date().time)
    /**
     * The user id is kept as text. saveUserId turns an Int such as 42 into "42". The empty default
     * means no id has been stored.
     */
    val userId = dataStoreRepository.readFromDataStore("user_id", "")
    val isSignedUpUser = dataStoreRepository.readFromDataStore("is_signed_up_user", false)
    val countryCode = dataStoreRepository.readFromDataStore("selected_country_code", "+91")
    val fName = dataStoreRepository.readFromDataStore("first_name", "")
    val lName = dataStoreRepository.readFromDataStore("last_name", "")
    val cbToken = dataStoreRepository.readFromDataStore("cb_token", "")
    /**
     * The hour count is stored as a String with default "24", so any reader that needs a number
     * must parse it. saveTripCacheHours also takes a String.
     */
    val tripCacheHours = dataStoreRepository.readFromDataStore("trip_cache_hours", "24")
    val city = dataStoreRepository.readFromDataStore("city", "bengaluru")
    val selectedScooterPosition = dataStoreRepository.readFromDataStore("selected_scooter_position", 0)
    /**
     * These Float defaults are returned until saveScooterLatitude and saveScooterLongitude store
     * values. Both setters take Float, matching the default type.
     */
    val scooterLatitude = dataStoreRepository.readFromDataStore(
        "scooterLatitude", 12.345f)
    val scooterLongitude = dataStoreRepository.readFromDataStore(
        "scooterLongitude", 77.345f)
    /**
     * The key uses a capital S. Key lookup is case-sensitive, so saveScooterVIN must keep the
     * identical spelling.
     */
    val selectedScooterVin = dataStoreRepository.readFromDataStore("selected_Scooter_vin", "")
    val scooterId = dataStoreRepository.readFromDataStore("selected_scooter_id", "0")
    val platformNModel = dataStoreRepository.readFromDataStore("platform_model", "")
    val userEmail = dataStoreRepository.readFromDataStore("user_email", "")
    val bleInitDone = dataStoreRepository.readFromDataStore("ble_init_done", false)
    val isPreloadSet = dataStoreRepository.readFromDataStore("preload_settings", false)
    val registrationNumber = dataStoreRepository.readFromDataStore("registration_number", "")
    val userPhoneNumber = dataStoreRepository.readFromDataStore("phone_no", "")
    val deviceId = dataStoreRepository.readFromDataStore("device_id", "")
    /**
     * Unlike its neighbours this is a var, so the property can be pointed at a different flow.
     * savePermissionAskedStatus still writes to the store under "permission_asked" either way.
     */
    var permissionAsked = dataStoreRepository.readFromDataStore("permission_asked", false)
    val contactPopUpShown = dataStoreRepository.readFromDataStore("contact_popup", false)
    val bgLocationPopUpShown = dataStoreRepository.readFromDataStore("bg_location_popup", false)
    val nearbyPopUpShown = dataStoreRepository.readFromDataStore("nearby_popup", false)
    val sendSMSPopUpShown = dataStoreRepository.readFromDataStore("send_sms_popup", false)
    val tpPopUpShown = dataStoreRepository.readFromDataStore("is_tp_first_time", false)
    val isNewAndImprovedBannerShown =
        dataStoreRepository.readFromDataStore("new_and_improved_banner", false)
    val dbUrl = dataStoreRepository.readFromDataStore("db_url", "")
    /**
     * The "al_" ids are Ints that default to 0. isViewTextVisible compares a feature id against
     * idTripPlanner and idSmartEco only.
     */
    val idSavingsTracker = dataStoreRepository.readFromDataStore("al_savings_tracker", 0)
    val idTripPlanner = dataStoreRepository.readFromDataStore("al_trip_planner", 0)
    val isTPInProgress = dataStoreRepository.readFromDataStore("is_tp_in_progress", false)
    val idSmartEco = dataStoreRepository.readFromDataStore("al_smart_eco", 0)
    val model = dataStoreRepository.readFromDataStore("model", "450x")
    /**
     * A default of 0L means no cancel time has been recorded for this key.
     */
    val homeCancelledTime = dataStoreRepository.readFromDataStore("home_cancelled_time", 0L)
    val workCancelledTime = dataStoreRepository.readFromDataStore("work_cancelled_time", 0L)
    val bikeGeneration = dataStoreRepository.readFromDataStore("generation", "0")
    val sePopUpShown = dataStoreRepository.readFromDataStore("is_se_first_time", false)
    /**
     * This flag defaults to true, unlike most flags here, so an empty store reads as "navigate
     * back".
     */
    val shouldNavigateBack = dataStoreRepository.readFromDataStore("should_navigate", true)
    val isForceLogoutShown =
        dataStoreRepository.readFromDataStore("is_force_logout_shown", false)
    val alSelectedTab =
        dataStoreRepository.readFromDataStore("selected_tab", 0)
    val featureFirstTime =
        dataStoreRepository.readFromDataStore("first_time_feature", true)
    val scooterDbUrl = dataStoreRepository.readFromDataStore("scooter_db_url", "")
    val fcmToken = dataStoreRepository.readFromDataStore("fcm_token", "")
    val frontFacing =
        dataStoreRepository.readFromDataStore("frontFacing", false)
    val ratio =
        dataStoreRepository.readFromDataStore("ratio", "0")
    val flash =
        dataStoreRepository.readFromDataStore("flash", "0")
    val spanCount =
        dataStoreRepository.readFromDataStore("spanCount", "5")
    val mode =
        dataStoreRepository.readFromDataStore("mode", "0")
    val savingsTrackerBanner =
        dataStoreRepository.readFromDataStore("savings_tracker_banner", false)
    val selfServeSyncedTime = dataStoreRepository.readFromDataStore("self_serve_sync_time", "")
    val selfServeStatusApiCallStatus =
        dataStoreRepository.readFromDataStore("self_serv_status_api_call_status", false)
    val homeScooterDetails = dataStoreRepository.readFromDataStore("home_screen_scooter_details", "")
    val newFeatureTapsCountInSetting =
        dataStoreRepository.readFromDataStore("pref_setting_new_feature_taps", 0)
    /**
     * The named key argument comes first, in its own position, so the positional default after it
     * still binds to the second parameter.
     */
    val appReviewDayCount = dataStoreRepository.readFromDataStore(key = "app_review_day_count", 0)
    val sendToScooterClickCount = dataStoreRepository.readFromDataStore(
        key = "send_to_scooter_click_count", 0
    )
    val rideStatsClickCount = dataStoreRepository.readFromDataStore(
        key = "ride_stats_click_count", 0
    )
    val shareRideStatsClickCount = dataStoreRepository.readFromDataStore(
        key = "share_ride_stats_click_count", 0
    )
    val findMyScooterClickCount = dataStoreRepository.readFromDataStore(
        key = "locate_my_scooter_click_count", 0
    )
    val currentTimestampForReview =
        dataStoreRepository.readFromDataStore("current_timestamp_for_review", 0L)
    val appOpeningCount = dataStoreRepository.readFromDataStore("app_opening_count", 0)
    val hasReviewPopupShown = dataStoreRepository.readFromDataStore("has_review_popup_shown", false)
    val publicChargerSessionUuid =
        dataStoreRepository.readFromDataStore("public_charger_session_uuid", "")
    val semiPrivateChargerSessionUuid =
        dataStoreRepository.readFromDataStore("semi_private_charger_session_uuid", "")
    val subscriptionBadgeCount = dataStoreRepository.readFromDataStore(
        key = "subscription_badge_count", defaultValue = 0
    )
    val isMMIMap = dataStoreRepository.readFromDataStore("is_mmi_map_shown", false)
    val manageAccountData = dataStoreRepository.readFromDataStore("manage_account_data", "")

    /**
     * This is stored as a plain String. Any structure inside it is encoded and decoded by the
     * caller.
     */
    fun saveManageAccountData(data: String) {
        dataStoreRepository.insertDSValue(key = "manage_account_data", value = data, viewModelScope)
    }
    fun updateNewFeatureTapsCount(count: Int) {
        dataStoreRepository.insertDSValue(
            key = "pref_setting_new_feature_taps", value = count, viewModelScope
        )
    }

    /**
     * DataStoreObj.scooterModel is set before the write is handed to the repository, so in-memory
     * readers see the new model at once. Stream readers of model see it only after the store
     * updates.
     */
    fun saveModel(value: String) {
        DataStoreObj.scooterModel = value
        dataStoreRepository.insertDSValue(key = "model", value = value, viewModelScope)
    }

    fun callShowFeedbackRating(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "show_feedback_rating", value = value, viewModelScope)
    }

    fun acceptFeedbackLastCalled(value: Long) {
        dataStoreRepository.insertDSValue(
            key = "last_called_time_for_accept_feedback_api",
            value = value,
            viewModelScope
        )
    }

    /**
     * The id is converted once and used for both the DataStoreObj.userID copy and the persisted
     * "user_id" value, so the two always hold the same text.
     */
    fun saveUserId(value: Int) {
        val id = value.toString()
        DataStoreObj.userID = id
        dataStoreRepository.insertDSValue(key = "user_id", value = id, viewModelScope)
    }

    fun saveFirstName(value: String) {
        dataStoreRepository.insertDSValue(key = "first_name", value = value, viewModelScope)

    }

    /**
     * An empty value is ignored, so a blank input never replaces the stored code. clearDataStore
     * restores the code through this method and inherits the same rule.
     */
    fun saveCountryCode(value: String) {
        if (value.isNotEmpty()) {
            dataStoreRepository.insertDSValue(
                key = "selected_country_code", value = value, viewModelScope
            )
        }
    }


    fun setSignedUpUser(isSignedUpUser: Boolean) {
        dataStoreRepository.insertDSValue(
            key = "is_signed_up_user", value = isSignedUpUser, viewModelScope
        )
    }

    fun savePreloadSettings(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "preload_settings", value = value, viewModelScope)
    }


    fun saveLastName(value: String) {
        dataStoreRepository.insertDSValue(key = "last_name", value = value, viewModelScope)
    }

    fun saveCBToken(value: String) {
        DataStoreObj.cbToken = value
        dataStoreRepository.insertDSValue(key = "cb_token", value = value, viewModelScope)
    }

    fun saveCity(value: String) {
        dataStoreRepository.insertDSValue(key = "city", value = value, viewModelScope)
    }

    fun saveSelectedScooterPosition(value: Int) {
        dataStoreRepository.insertDSValue(
            key = "selected_scooter_position", value = value, viewModelScope
        )
    }

    fun saveScooterLatitude(value: Float) {
        dataStoreRepository.insertDSValue(
            key = "scooterLatitude", value = value, viewModelScope
        )
    }

    fun saveScooterLongitude(value: Float) {
        dataStoreRepository.insertDSValue(
            key = "scooterLongitude", value = value, viewModelScope
        )
    }

    fun saveScooterVIN(value: String) {
        dataStoreRepository.insertDSValue(key = "selected_Scooter_vin", value = value, viewModelScope)
    }

    fun saveScooterId(value: String) {
        DataStoreObj.scooterID = value
        dataStoreRepository.insertDSValue(key = "selected_scooter_id", value = value, viewModelScope)
    }

    fun savePlatformAndModel(value: String) {
        dataStoreRepository.insertDSValue(key = "platform_model", value = value, viewModelScope)
    }

    /**
     * This stores under the key "platform", which is separate from the "platform_model" key
     * written by savePlatformAndModel. DataStoreObj.scooterPlatform holds the in-memory copy.
     */
    fun savePlatform(value: String) {
        DataStoreObj.scooterPlatform = value
        dataStoreRepository.insertDSValue(key = "platform", value = value, viewModelScope)
    }

    fun saveUserEmail(value: String) {
        dataStoreRepository.insertDSValue(key = "user_email", value = value, viewModelScope)
    }

    fun saveBleStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "ble_init_done", value = value, viewModelScope)
    }

    fun saveRegNumber(value: String) {
        dataStoreRepository.insertDSValue(
            key = "registration_number", value = value, viewModelScope
        )
    }

    fun savePhoneNumber(value: String) {
        dataStoreRepository.insertDSValue(key = "phone_no", value = value, viewModelScope)
    }

    fun saveDeviceId(value: String) {
        // As with the other DataStoreObj-backed setters, the shared field changes synchronously,
        // before the persisted write completes.
        DataStoreObj.deviceID = value
        dataStoreRepository.insertDSValue(key = "device_id", value = value, viewModelScope)
    }


    fun savePermissionAskedStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "permission_asked", value = value, viewModelScope)
    }

    fun saveContactPopupStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "contact_popup", value = value, viewModelScope)
    }

    fun saveBGLocationPopupStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "bg_location_popup", value = value, viewModelScope)
    }

    fun saveNearbyPopUpStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "nearby_popup", value = value, viewModelScope)
    }

    fun saveSendSMSPopUpStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "send_sms_popup", value = value, viewModelScope)
    }

    fun saveTPPopUpStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "is_tp_first_time", value = value, viewModelScope)
    }

    fun saveNewAndImprovedBannerStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(
            key = "new_and_improved_banner", value = value, viewModelScope
        )
    }

    fun saveDBUrl(value: String) {
        dataStoreRepository.insertDSValue(key = "db_url", value = value, viewModelScope)
    }

    fun saveTripCacheHours(value: String) {
        dataStoreRepository.insertDSValue(key = "trip_cache_hours", value = value, viewModelScope)
    }

    fun saveSEPopUpStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "is_se_first_time", value = value, viewModelScope)
    }

    fun saveShouldNavigateBackStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "should_navigate", value = value, viewModelScope)
    }

    fun saveIsForceLogoutShownStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(
            key = "is_force_logout_shown",
            value = value,
            viewModelScope
        )
    }

    /**
     * The generation is kept as a String, matching the "0" default of bikeGeneration.
     * DataStoreObj.scooterGeneration is updated first.
     */
    fun saveBikeGeneration(value: String) {
        DataStoreObj.scooterGeneration = value
        dataStoreRepository.insertDSValue(key = "generation", value = value, viewModelScope)
    }

    fun saveAlSelectedTab(value: Int) {
        dataStoreRepository.insertDSValue(key = "selected_tab", value = value, viewModelScope)
    }

    fun saveFeatureFirstTime(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "first_time_feature", value = value, viewModelScope)
    }

    fun saveScooterDbDetails(value: String) {
        dataStoreRepository.insertDSValue(key = "scooter_db_url", value = value, viewModelScope)
    }

    fun saveSavingsTrackerBanner(value: Boolean) {
        dataStoreRepository.insertDSValue(
            key = "savings_tracker_banner", value = value, viewModelScope
        )
    }

    fun saveSelfServSyncTime(value: String) {
        dataStoreRepository.insertDSValue(
            key = "self_serve_sync_time", value = value, viewModelScope
        )
    }

    fun saveHomeCancelledTime(value: Long) {
        dataStoreRepository.insertDSValue(key = "home_cancelled_time", value = value, viewModelScope)
    }

    fun saveWorkCancelledTime(value: Long) {
        dataStoreRepository.insertDSValue(key = "work_cancelled_time", value = value, viewModelScope)
    }

    fun saveHomeScooterDetails(value: String) {
        dataStoreRepository.insertDSValue(
            key = "home_screen_scooter_details", value = value, viewModelScope
        )
    }

    fun saveLevPopupStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(key = "lev_popup", value = value, viewModelScope)
    }

    fun updateSelfServStatusAPiCallStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(
            key = "self_serv_status_api_call_status", value = value, viewModelScope
        )
    }

    fun saveWhatsappIntentData(value: String) {
        dataStoreRepository.insertDSValue(key = "whatsapp_intent_data", value = value, viewModelScope)
    }

    fun saveAppReviewDayCount(value: Int) {
        dataStoreRepository.insertDSValue(key = "app_review_day_count", value = value, viewModelScope)
    }

    fun saveSendToScooterClickCount(value: Int) {
        dataStoreRepository.insertDSValue(
            key = "send_to_scooter_click_count", value = value, viewModelScope
        )
    }

    fun saveRideStatsClickCount(value: Int) {
        dataStoreRepository.insertDSValue(
            key = "ride_stats_click_count", value = value, viewModelScope
        )
    }

    fun saveShareRideStatsClickCount(value: Int) {
        dataStoreRepository.insertDSValue(
            key = "share_ride_stats_click_count", value = value, viewModelScope
        )
    }

    fun saveFindMyScooterClickCount(value: Int) {
        dataStoreRepository.insertDSValue(
            key = "locate_my_scooter_click_count", value = value, viewModelScope
        )
    }

    fun saveCurrentTimeStampForReview(value: Long) {
        dataStoreRepository.insertDSValue(
            key = "current_timestamp_for_review",
            value = value,
            viewModelScope
        )
    }

    fun saveAppOpeningCount(value: Int) {
        dataStoreRepository.insertDSValue(key = "app_opening_count", value = value, viewModelScope)
    }

    fun saveReviewPopupShownStatus(value: Boolean) {
        dataStoreRepository.insertDSValue(
            key = "has_review_popup_shown",
            value = value,
            viewModelScope
        )
    }

    fun savePublicChargerSessionUUID(value: String) {
        dataStoreRepository.insertDSValue(
            key = "public_charger_session_uuid", value = value, viewModelScope
        )
    }

    fun saveSemiPrivateChargerSessionUUID(value: String) {
        dataStoreRepository.insertDSValue(
            key = "semi_private_charger_session_uuid", value = value, viewModelScope
        )
    }

    fun saveAppAccessStatus(value: Int) {
        dataStoreRepository.insertDSValue(key = "app_access_status", value = value, viewModelScope)
    }

    /**
     * This writes the same "subscription_badge_count" key that subscriptionBadgeCount reads, with
     * Int on both sides.
     */
    fun saveSubscriptionNotificationCount(value: Int) {
        dataStoreRepository.insertDSValue(
            key = "subscription_badge_count", value = value, viewModelScope
        )
    }

    fun clearDataStore() {
        // The work runs on Dispatchers.IO inside viewModelScope, so this returns immediately and
        // the clearing happens afterwards. It is cancelled if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            // The selected country code survives clearing the preferences
            val tempCountryCode = countryCode.firstOrNull() ?: "+91"
            // The shared notification flag is reset along with the stored preferences.
            DataStoreObj.checkingNotificationObject = false
            // This wipes every key, including tokens and ids. It must run after the country code
            // is read above, or the read would see only the default.
            dataStoreRepository.clearPreferences()
            // Example: a stored "+44" is read, all keys are cleared, then "+44" is written back.
            // If the flow emits nothing, "+91" is written instead.
            saveCountryCode(tempCountryCode)
        }
    }

    /**
     * Returns true only when featureId is non-null and equals the stored trip planner id or the
     * stored smart eco id. A null featureId always gives false.
     */
    fun isViewTextVisible(featureId: Int?): Boolean {
        var isPresent = false
        try {
            // runBlocking holds the calling thread until both first values are read. A call from
            // the main thread makes the UI wait on the store.
            runBlocking {
                // Example: with idTripPlanner stored as 7 and featureId 7, isPresent becomes true.
                // The smart eco check can only set it to true, never back to false.
                if (featureId != null && idTripPlanner.firstOrNull() == featureId) {
                    isPresent = true
                }
                if (featureId != null && idSmartEco.firstOrNull() == featureId) {
                    isPresent = true
                }
            }
        } catch (e: Exception) {
            // Exceptions from the reads are logged at debug level and swallowed. The method then
            // returns whatever isPresent held when the exception occurred.
            Log.d("TAG", "getScooterDbDetails: ${e.message}")
        }
        return isPresent
    }


    /**
     * This passes the repository result straight through, so a null from the repository reaches
     * the caller unchanged.
     */
    fun getDataStoreInstance(): DataStore<Preferences>? {
        return dataStoreRepository.getDataStoreInstance()
    }

    fun setUserIdFirebase() {
        viewModelScope.launch(Dispatchers.IO) {
            // collect keeps running for as long as viewModelScope lives. Every emitted user id,
            // including the initial "" default, is forwarded to Crashlytics. Each call to this
            // method starts one more collector.
            userId.collect {
                FirebaseCrashlytics.getInstance().setUserId(it)
            }
        }
    }

    /**
     * This is suspend because it reads the first stored names. Every write goes through the save
     * methods above, so the DataStoreObj copies and key rules of those methods apply.
     */
    suspend fun saveLoggedInUserData(otpResponse: VerifyOTPResponse) {
        val userDetails = otpResponse.user
        val email = userDetails.email
        // The email is stored only when the response carries one, so a null email leaves any
        // earlier stored email in place.
        if (email != null) {
            saveUserEmail(email)
        }
        // saveUserId converts the Int id to text and also updates DataStoreObj.userID.
        saveUserId(userDetails.id)
        // The local value shadows the property. The first name already in the store is read and
        // written back under the same key. null results only if the flow completes without
        // emitting.
        val fName = fName.firstOrNull()
        if (fName != null) {
            saveFirstName(fName)
        }
        val lName = lName.firstOrNull()
        if (lName != null) {
            saveLastName(lName)
        }
        // The token is saved unconditionally, and saveCBToken copies it into DataStoreObj.cbToken.
        saveCBToken(otpResponse.token)
        val dbUrl = otpResponse.userDatabase.databaseUrl
        // A null database URL skips the write, leaving any earlier "db_url" value untouched.
        if (dbUrl != null) {
            saveDBUrl(dbUrl)
        }
    }

    /**
     * This uses the same "+91" fallback as clearDataStore for when the flow completes without a
     * value.
     */
    suspend fun getCountryCode(): String = countryCode.firstOrNull() ?: "+91"
}
