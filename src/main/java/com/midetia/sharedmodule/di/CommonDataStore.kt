/*
 * Keeps the app's signed-in user, token, chosen vehicles and current charging-session identifiers
 * in one Preferences DataStore. Readers map each new Preferences snapshot to a value or object,
 * filling missing keys with "", 0 or false, and the overloads that take a CoroutineScope turn
 * those flows into StateFlows whose value can be read right away. Every writer goes through
 * dataStore.edit, so the changes one method makes commit together, and every open reader flow
 * emits again afterwards. Token and profile reads branch on ShareModulesService.appType, which
 * picks the keys and whether a "Bearer " prefix is added. Session identifiers are written by
 * setChargingUrlParameters, setUpdatedChargingSession and setSessionDetails, and removed by the
 * clear methods; the recent-vehicle list is kept as Gson JSON with the newest entry first.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.coffee.dataModels.httpResponseModels.Vehicle
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.sharedmodule.data.model.LocationData
import com.midetia.sharedmodule.data.model.LocationVehicleData
import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.midetia.sharedmodule.data.model.errorModel.ChargingSession
import com.midetia.sharedmodule.di.mapper.MapperUserVehicleList
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.TokenSession
import com.midetia.sharedmodule.data.preference.dataStore.TokenSessionUuids
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import com.midetia.sharedmodule.data.preference.dataStore.UserIDAppIntro
import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.isEmptyString
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Common datastore class for accessing data store operations.
 */

class CommonDataStore(val dataStore: DataStore<Preferences>) {

    /**
     * Reads IS_MMI_MAP and falls back to true when it was never stored, so a fresh store reports
     * true until saveBooleanValue writes false. The empty catch swallows a read error from the
     * store, and the flow then completes without emitting; the surrounding try only covers
     * building the flow.
     */
    suspend fun isMMIMap(): Flow<Boolean>? {
        return try {
            dataStore.data.catch {
            }.map { preferences ->
                preferences[PreferenceKeys.IS_MMI_MAP] ?: true
            }
        } catch (e: Exception) {
            e.logNonFatalToFireBaseCrashlytics()
            null
        }
    }


    /**
     * Emits the vehicle id text written by storeVehicleToDataStore(Int), so 42 is stored and read
     * back as "42"; a missing key reads as "". Read errors are printed and end the flow.
     */
    suspend fun getVehicleID(): Flow<String>? {
        return try {
            dataStore.data.catch { exception ->
                exception.printStackTrace()
            }.map { preferences ->
                preferences[PreferenceKeys.COFFEE_VEHICLE_ID].orEmpty()
            }
        } catch (e: Exception) {
            e.logNonFatalToFireBaseCrashlytics()
            null
        }
    }

    /**
     * The value comes from the vehicle model name, which both
     * storeVehicleToDataStore(UserVehicleListClass) and setUpdatedChargingSession write.
     */
    suspend fun getVehicleName(): Flow<String>? {
        return try {
            dataStore.data.catch { exception ->
                exception.printStackTrace()
            }.map { preferences ->
                preferences[PreferenceKeys.COFFEE_VEHICLE_NAME].orEmpty()
            }
        } catch (e: Exception) {
            e.logNonFatalToFireBaseCrashlytics()
            null
        }
    }

    suspend fun getValueVehicleData(): Flow<Vehicle>? {
        return try {
            dataStore.data.catch { exception ->
                exception.printStackTrace()
            }.map { preferences ->
                val gson = Gson()
                // Parses the USER_VEHICLE_LIST JSON into one Vehicle on every emission; a parse
                // exception reaches the second catch below, which prints it and ends the flow.
                gson.fromJson<Vehicle>(
                    preferences[PreferenceKeys.USER_VEHICLE_LIST], Vehicle::class.java
                )
            }.catch { exception ->
                exception.printStackTrace()
            }
        } catch (e: Exception) {
            e.logNonFatalToFireBaseCrashlytics()
            null
        }
    }

    /**
     * All fourteen removals run in one edit transaction, so collectors of getUserToken or
     * getProfileDetails see either the full signed-in state or none of it. Keys not listed here,
     * such as the session identifiers and the recent-vehicle list, survive.
     */
    suspend inline fun clearToken() {
        dataStore.edit {
            it.remove(PreferenceKeys.TOKEN)
            it.remove(PreferenceKeys.USER_MMI_TOKEN)
            it.remove(PreferenceKeys.USER_CB_TOKEN)
            it.remove(PreferenceKeys.USER_FIRST_NAME)
            it.remove(PreferenceKeys.ATHER_LAST_NAME)
            it.remove(PreferenceKeys.USER_ID)
            it.remove(PreferenceKeys.DEVICE_ID)
            it.remove(PreferenceKeys.PROFILE_PIC)
            it.remove(PreferenceKeys.VEHICLE_LIST)
            it.remove(PreferenceKeys.VEHICLE_ID)
            it.remove(PreferenceKeys.GRID_ID)
            it.remove(PreferenceKeys.GRID_NAME)
            it.remove(PreferenceKeys.MAP_TYPE)
            it.remove(PreferenceKeys.CONTACT_NUMBER)
        }
    }

    /**
     * Drops the session identifiers, pod type, fare and review flag, so getChargingUUIDS
     * afterwards returns "" for those fields.
     */
    suspend inline fun clearSessionDetails() {
        dataStore.edit {
            it.remove(PreferenceKeys.COFFEE_DB_UUID)
            it.remove(PreferenceKeys.COFFEE_POD_UUID)
            it.remove(PreferenceKeys.COFFEE_LOCATION_UUID)
            it.remove(PreferenceKeys.COFFEE_SESSION_UUID)
            it.remove(PreferenceKeys.CURRENT_POD_TYPE)
            it.remove(PreferenceKeys.COFFEE_FARE_COST)
            it.remove(PreferenceKeys.IS_SESSION_IN_REVIEW_CHEERS)
        }
    }

    /**
     * Removes the same six session keys as clearSessionDetails, but drops the stored session
     * rating in place of the review flag.
     */
    suspend inline fun clearSessionWithFeedBackRating() {
        dataStore.edit {
            it.remove(PreferenceKeys.COFFEE_DB_UUID)
            it.remove(PreferenceKeys.COFFEE_POD_UUID)
            it.remove(PreferenceKeys.COFFEE_LOCATION_UUID)
            it.remove(PreferenceKeys.COFFEE_SESSION_UUID)
            it.remove(PreferenceKeys.CURRENT_POD_TYPE)
            it.remove(PreferenceKeys.COFFEE_FARE_COST)
            it.remove(PreferenceKeys.COFFEE_CHARGING_SESSION_RATING)
        }
    }
    /**
     * Empties the whole store, including the token, profile, vehicles and session data, not only
     * filter settings.
     */
    suspend inline fun clearFilter() {
        dataStore.edit {
            it.clear()
        }
    }

    /**
     * Overwrites any earlier value at key; getIntValue reads it back with 0 for a missing key.
     */
    suspend fun saveIntValue(key: Preferences.Key<Int>, value: Int) {
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    suspend fun saveBooleanValue(key: Preferences.Key<Boolean>, value: Boolean) {
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /**
     * Both fields commit together; getLocationVehicleData and getSessionUuidData read them back.
     */
    suspend inline fun saveLocationData(locationData: LocationData) {
        dataStore.edit {
            it[PreferenceKeys.LOCATION_NAME] = locationData.locationName
            it[PreferenceKeys.LOCATION_ADDRESS] = locationData.locationAddress
        }
    }
    /**
     * The id is kept as decimal text under the same key getVehicleID reads.
     */
    suspend fun storeVehicleToDataStore(vehicleID: Int) {
        dataStore.edit { it[PreferenceKeys.COFFEE_VEHICLE_ID] = vehicleID.toString() }
    }

    /**
     * Keeps a recent-vehicles list in JSON with no duplicate ids and the saved vehicle at the
     * front. The name, the list read and the list write all happen inside one edit, so two
     * concurrent saves cannot lose each other's entries.
     */
    suspend fun storeVehicleToDataStore(userVehiclesData: UserVehicleListClass) {
        dataStore.edit { pref ->
            pref.storeVehicleToDataStore(userVehiclesData)
            pref[PreferenceKeys.COFFEE_VEHICLE_NAME] = userVehiclesData.modelName.orEmpty()
            val userVehiclesList =
                pref[PreferenceKeys.COFFEE_USER_VEHICLE_LIST_PREFERENCE].orEmpty()
            // Starts from an empty list when nothing is stored, so the first save produces a
            // one-entry list.
            val userVehicleListClasses: ArrayList<UserVehicleListClass> = ArrayList()
            if (userVehiclesList.isNotEmpty()) {
                userVehicleListClasses.addAll(
                    Gson().fromJson(userVehiclesList, object : TypeToken<ArrayList<UserVehicleListClass>>() {}.type)
                )
                // Only the first entry with a matching id is removed, and the break leaves the
                // loop before removeAt shifts the later indices.
                for (i in 0 until userVehicleListClasses.size) {
                    if (userVehicleListClasses[i].id == userVehiclesData.id) {
                        userVehicleListClasses.removeAt(i)
                        break
                    }
                }
            }
            // For example, with a stored list of ids [1, 2], saving id 2 removes index 1 and
            // inserts at 0, giving [2, 1]; saving id 3 instead gives [3, 1, 2].
            userVehicleListClasses.add(0, userVehiclesData)
            pref[PreferenceKeys.COFFEE_USER_VEHICLE_LIST_PREFERENCE] =
                Gson().toJson(userVehicleListClasses).orEmpty()
        }
    }

    /**
     * The charger location and the selected vehicle stored for the current session; missing keys
     * read as empty strings.
     */
    suspend fun getLocationVehicleData(): Flow<LocationVehicleData> {
        // Each emission rebuilds the object from the current snapshot, so any later write to these
        // keys produces a new LocationVehicleData.
        return dataStore.data.catch { exception ->
        }.map { preferences ->
            LocationVehicleData(
                locationName = preferences[PreferenceKeys.LOCATION_NAME] ?: "",
                locationAddress = preferences[PreferenceKeys.LOCATION_ADDRESS] ?: "",
                vehicleCategory = preferences[PreferenceKeys.VEHICLE_CATEGORY] ?: "",
                vehicleSelected = "${preferences[PreferenceKeys.VEHICLE_MAKER_NAME]} ${preferences[PreferenceKeys.VEHICLE_NAME]}",
                sessionData = preferences[PreferenceKeys.SESSION_DATA] ?: ""
            )
        }
    }

    /**
     * A missing key reads as false; the try guards only the building of the flow, not later read
     * errors.
     */
    suspend fun getBooleanValue(key: Preferences.Key<Boolean>): Flow<Boolean>? {
        return try {
            dataStore.data.catch {
            }.map { preferences ->
                preferences[key] ?: false
            }
        } catch (e: Exception) {
            e.logNonFatalToFireBaseCrashlytics()
            null
        }
    }

    /**
     * Accepts only Boolean keys; removing an absent key leaves the store as it was, and
     * getBooleanValue then reads false.
     */
    suspend fun removeKey(key: Preferences.Key<Boolean>) {
        dataStore.edit {
            it.remove(key)
        }
    }

    /**
     * Maps the whole data flow without filtering repeats, so it emits again, possibly the same
     * number, whenever any key in the store changes.
     */
    suspend fun getIntValue(key: Preferences.Key<Int>): Flow<Int> {
        return dataStore.data.catch { exception ->
        }.map { preferences ->
            preferences[key] ?: 0
        }
    }


    /**
     * Missing keys read as ""; like getIntValue, it re-emits on every store change.
     */
    suspend fun getStringValue(key: Preferences.Key<String>): Flow<String> {
        return dataStore.data.catch { exception ->
        }.map { preferences ->
            preferences[key].orEmpty()
        }
    }

    suspend fun saveStringValue(key: Preferences.Key<String>, value: String) {
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /**
     * Flow form of getUserToken(Preferences); it recomputes the header value whenever either token
     * key changes.
     */
    suspend fun getUserToken(): Flow<String> {
        return dataStore.data.catch { exception ->
        }.map { preferences ->
            when (ShareModulesService.appType) {
                AppTypeEnum.GRID_APP -> preferences[PreferenceKeys.TOKEN].orEmpty()
                AppTypeEnum.ATHER_APP -> "Bearer " + preferences[PreferenceKeys.USER_CB_TOKEN].orEmpty()
                else -> ""
            }
        }
    }

    /**
     * The raw JSON is stored as given; getUserVehicleList parses it as a list of
     * UserVehicleListClass, and getValueVehicleData reads the same key.
     */
    suspend fun storeUserVehicleList(userVehiclesList: String) {
        dataStore.edit {
            it[PreferenceKeys.USER_VEHICLE_LIST] = userVehiclesList
        }
    }

    /**
     * stateIn with only a scope suspends until the first snapshot is read, so value is current on
     * return; the sharing keeps collecting until scope is cancelled.
     */
    suspend fun getStringValue(
        scope: CoroutineScope, key: Preferences.Key<String>
    ): StateFlow<String> {
        return dataStore.data.map { preferences ->
            preferences[key].orEmpty()
        }.stateIn(scope)
    }

    /**
     * Same pattern as the String overload, with false for a missing key.
     */
    suspend fun getBooleanValue(scope: CoroutineScope, key: Preferences.Key<Boolean>): StateFlow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[key] ?: false
        }.stateIn(scope)
    }

    /**
     * Same pattern as the String overload, with 0 for a missing key.
     */
    suspend fun getIntValue(scope: CoroutineScope, key: Preferences.Key<Int>): StateFlow<Int> {
        return dataStore.data.map { preferences ->
            preferences[key] ?: 0
        }.stateIn(scope)
    }

    /**
     * GRID_APP gets TOKEN unchanged. The next app type gets USER_CB_TOKEN with a "Bearer " prefix,
     * so "abc" becomes "Bearer abc", and an empty token still yields "Bearer ". Any other type
     * gets "".
     */
    fun getUserToken(preference: Preferences): String {
        return when (ShareModulesService.appType) {
            AppTypeEnum.GRID_APP -> preference[PreferenceKeys.TOKEN].orEmpty()
            AppTypeEnum.ATHER_APP -> "Bearer " + preference[PreferenceKeys.USER_CB_TOKEN].orEmpty()
            else -> ""
        }
    }

    /**
     * A missing user id reads as 0, the same default getUserIDAppIntro uses.
     */
    fun getUserId(preference: Preferences): Int {
        return preference[PreferenceKeys.ATHER_USER_ID] ?: 0
    }

    /**
     * Goes through the StateFlow overload to get the stored JSON synchronously, then parses it; an
     * empty string, as judged by isEmptyString, gives a new empty list.
     */
    suspend fun getUserVehicleList(scope: CoroutineScope): ArrayList<UserVehicleListClass> {
        val userVehiclesList =
            getStringValue(scope, PreferenceKeys.USER_VEHICLE_LIST).value

        return if (!isEmptyString(userVehiclesList)) {
            Gson().fromJson(
                userVehiclesList, object : TypeToken<ArrayList<UserVehicleListClass>>() {}.type
            )
        } else {
            ArrayList()
        }
    }


    suspend fun setUpdatedChargingSession(
        session: ChargingSession, userVehiclesData: UserVehiclesData
    ) {
        // The whole session and vehicle update commits as one transaction, so a reader of
        // getChargingUUIDS never sees ids from two different sessions.
        dataStore.edit {
            setUpdatedChargingSession(it, session, userVehiclesData)
            // The session uuid is written only when non-null, so a null keeps the previous one;
            // the fields below overwrite with "" when null.
            session.sessionUUID?.let { session_uuid ->
                it[PreferenceKeys.COFFEE_SESSION_UUID] = session_uuid
            }
            it[PreferenceKeys.COFFEE_LOCATION_UUID] = session.locationUUID.orEmpty()
            it[PreferenceKeys.COFFEE_DB_UUID] = session.dbUUID.orEmpty()
            it[PreferenceKeys.COFFEE_POD_UUID] = session.podUUID.orEmpty()
            it[PreferenceKeys.CURRENT_POD_TYPE] = session.podType.orEmpty()
            it[PreferenceKeys.COFFEE_VEHICLE_NAME] =  userVehiclesData.modelName.orEmpty()
            val userVehiclesList = it[PreferenceKeys.COFFEE_USER_VEHICLE_LIST_PREFERENCE].orEmpty()
            val userVehicleListClasses: ArrayList<UserVehicleListClass> = ArrayList()
            if (userVehiclesList.isNotEmpty()) {
                userVehicleListClasses.addAll(
                    Gson().fromJson(
                        userVehiclesList, object : TypeToken<ArrayList<UserVehicleListClass>>() {}.type
                    )
                )
                // Matches stored list ids against vehicleID from the UserVehiclesData, then
                // removes the first match, as storeVehicleToDataStore does.
                for (i in 0 until userVehicleListClasses.size) {
                    if (userVehicleListClasses[i].id == userVehiclesData.vehicleID) {
                        userVehicleListClasses.removeAt(i)
                        break
                    }
                }
            }
            // Converts the single vehicle through the mapper, takes the first element of the
            // one-item result and puts it at the front, e.g. [1, 2] with vehicle 2 becomes [2, 1].
            userVehicleListClasses.add(0, MapperUserVehicleList.mappingVehicleListToUserVehicleList(listOf(userVehiclesData))[0])
            it[PreferenceKeys.COFFEE_USER_VEHICLE_LIST_PREFERENCE] = Gson().toJson(
                userVehicleListClasses
            ).orEmpty()
        }
    }

    /**
     * Builds the same UserDetails per snapshot as getUserDetails.
     */
    suspend inline fun getProfileDetails(): Flow<UserDetails> {
        return dataStore.data.catch {
        }.map { preferences ->
            getUserDetailsObje(preferences)
        }
    }

    /**
     * Builds the user from one snapshot, with the key set chosen by appType. Outside the grid app
     * the name joins first and last name and is trimmed, so first name "A" with no last name gives
     * "A " and then "A".
     */
    inline fun getUserDetailsObje(preference: Preferences): UserDetails {
        // For the grid app, a store without USER_ID reads as user 0, as getUserId does.
        return if (ShareModulesService.appType == AppTypeEnum.GRID_APP) {
            UserDetails(
                name = "${preference[PreferenceKeys.USER_FIRST_NAME].orEmpty()}", token = preference[PreferenceKeys.TOKEN].orEmpty(),
                userId = preference[PreferenceKeys.USER_ID] ?: 0, contactNo = preference[PreferenceKeys.CONTACT_NUMBER].orEmpty()
            )
        } else UserDetails(
            name = "${preference[PreferenceKeys.ATHER_FIRST_NAME].orEmpty()} ${preference[PreferenceKeys.ATHER_LAST_NAME].orEmpty()}".trim(),
            token = getUserToken(preference),
            userId = getUserId(preference),
            contactNo = preference[PreferenceKeys.ATHER_USER_CONTACT].orEmpty()
        )
    }


    /**
     * TokenSession is built by position: token, session uuid, then the intro and feedback flags,
     * both false when missing.
     */
    suspend fun getUserTokenSessionID(): Flow<TokenSession> {
        return dataStore.data.catch {
        }.map { preferences ->
            TokenSession(
                getUserToken(preferences),
                preferences[PreferenceKeys.COFFEE_SESSION_UUID].orEmpty(),
                preferences[PreferenceKeys.IS_APP_INTRODUCTION_DONE] ?: false,
                preferences[PreferenceKeys.IS_APP_FEEDBACK_PENDING] ?: false
            )
        }
    }

    /**
     * Returns TOKEN as stored, without the "Bearer " prefix and whatever the app type, unlike
     * getUserToken.
     */
    suspend fun getBearerToken(): Flow<String> {
        return dataStore.data.catch {
        }.map { preferences ->
            preferences[PreferenceKeys.TOKEN].orEmpty()
        }
    }

    /**
     *Use this method to get session Uuid
     */

    suspend inline fun getSessionUuidData(): Flow<TokenSessionUuids> {
        // isFeedBackPending passes the raw read, which is null when the flag was never stored,
        // while getUserTokenSessionID turns that case into false.
        return dataStore.data.catch {
        }.map { preferences ->
            TokenSessionUuids(
                token = getUserToken(preferences),
                sessionUuid = preferences[PreferenceKeys.COFFEE_SESSION_UUID].orEmpty(),
                locationName = preferences[PreferenceKeys.LOCATION_NAME].orEmpty(),
                isFeedBackPending = preferences[PreferenceKeys.IS_APP_FEEDBACK_PENDING]
            )
        }
    }

    suspend inline fun getUserDetails(): Flow<UserDetails> {
        return dataStore.data.catch {
        }.map { preferences ->
            getUserDetailsObje(preferences)
        }
    }

    /**
     * Reads the user id key used outside the grid app, with 0 when missing.
     */
    suspend fun getUserIDAppIntro(): Flow<UserIDAppIntro> {
        return dataStore.data.catch {}.map { preferences ->
            UserIDAppIntro(preferences[PreferenceKeys.ATHER_USER_ID] ?: 0)
        }
    }

    suspend inline fun storeToIsAppIntroDoneValue(isAppIntroDone: Boolean) {
        dataStore.edit {
            it[PreferenceKeys.IS_USER_GO_TO_HOME_PAGE] = isAppIntroDone
        }
    }

    suspend inline fun storeToLocalToken(token: String) {
        dataStore.edit {
            it[PreferenceKeys.TOKEN] = token
        }
    }
    /**
     * Takes the value before the key, the reverse of saveStringValue's parameter order.
     */
    suspend inline fun storeStringValue(string: String, key: Preferences.Key<String>) {
        dataStore.edit { it[key] = string }
    }

    /**
     * Each field is written unconditionally; the token is the one getUserToken prefixes with "Bearer ".
     */
    suspend inline fun storeUserDetails(userDetails: UserDetails) {
        dataStore.edit {
            it[PreferenceKeys.USER_CB_TOKEN] = userDetails.token
            it[PreferenceKeys.USER_FIRST_NAME] = userDetails.name
            it[PreferenceKeys.USER_ID] = userDetails.userId
            it[PreferenceKeys.CONTACT_NUMBER] = userDetails.contactNo
            it[PreferenceKeys.EMAIL] = userDetails.emailId
        }
    }

    /**
     * The seven values commit in one edit, and getChargingUUIDS reads exactly these seven keys
     * back.
     */
    suspend fun setChargingUrlParameters(
        dbUuid: String,
        podUuid: String,
        locationUuid: String,
        sessionUuid: String,
        sessionId: String,
        podType: String,
        fareCost: String,
    ) {
        dataStore.edit {
            it[PreferenceKeys.COFFEE_DB_UUID] = dbUuid
            it[PreferenceKeys.COFFEE_POD_UUID] = podUuid
            it[PreferenceKeys.COFFEE_LOCATION_UUID] = locationUuid
            it[PreferenceKeys.COFFEE_SESSION_UUID] = sessionUuid
            it[PreferenceKeys.COFFEE_SESSION_ID] = sessionId
            it[PreferenceKeys.CURRENT_POD_TYPE] = podType
            it[PreferenceKeys.COFFEE_FARE_COST] = fareCost
        }

    }

    suspend fun getChargingUUIDS(): Flow<UUIDS> {
        return dataStore.data.catch { }
            .map { preferences ->
                val dbUuid = preferences[PreferenceKeys.COFFEE_DB_UUID].orEmpty()
                val podUuid = preferences[PreferenceKeys.COFFEE_POD_UUID].orEmpty()
                val locationUuid = preferences[PreferenceKeys.COFFEE_LOCATION_UUID].orEmpty()
                val sessionUuid = preferences[PreferenceKeys.COFFEE_SESSION_UUID].orEmpty()
                val sessionId = preferences[PreferenceKeys.COFFEE_SESSION_ID].orEmpty()
                val podType = preferences[PreferenceKeys.CURRENT_POD_TYPE].orEmpty()
                val fareCost = preferences[PreferenceKeys.COFFEE_FARE_COST].orEmpty()
                // UUIDS is built by position, with the token fifth between sessionUuid and
                // sessionId, so reordering its constructor parameters would silently swap these
                // strings.
                UUIDS(
                    dbUuid, podUuid, locationUuid, sessionUuid, getUserToken(preferences), sessionId, podType, fareCost
                )
            }
    }

    suspend inline fun setSessionDetails(sessionData: ChargingSessionData) {
        // Overwrites the session uuid that getUserTokenSessionID, getSessionUuidData and
        // getChargingUUIDS read, so all three emit the new session.
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.COFFEE_SESSION_UUID] = sessionData.uuid
            preferences[PreferenceKeys.MINUTES_REMAINING] = sessionData.minutesRemaining
            preferences[PreferenceKeys.MINUTES_CHARGED] = sessionData.minutesCharged
            // Status is stored lowercased.
            preferences[PreferenceKeys.COFFEE_STATUS] = sessionData.status.lowercase()
        }
    }

}
