/*
 * Wraps one Preferences DataStore, filled on first use from a SharedPreferences file, behind typed
 * read, write and clear calls keyed by plain strings. The first instance built puts the store in a
 * companion field, and every instance and method goes through that shared field. Writes launch on
 * the caller's scope on the IO dispatcher. Reads return Flows that fall back to a default. Clears
 * are suspend functions that finish when the edit is done.
 */
package com.midetia.sharedmodule.data.preference.dataStore

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DataStoreRepository(context: Context) {

    companion object {
        /**
         * Shared by all instances and null until the first constructor runs; while it is null
         * every write and clear does nothing.
         */
        var dataStore: DataStore<Preferences>? = null
    }

    /**
     * The migration copies the named SharedPreferences file into this store the first time the
     * store's data is read.
     */
    private val Context.prefDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "app_pref_data_store",
        produceMigrations = { context ->
            // Since we're migrating from SharedPreferences, add a migration based on the
            // SharedPreferences name
            listOf(SharedPreferencesMigration(context, "secret_shared_prefs"))
        }
    )

    init {
        // Only the first instance sets the field; later instances keep that store even when given
        // another Context.
        if (dataStore == null) {
            dataStore = context.prefDataStore
        }
    }

    fun getDataStoreInstance(): DataStore<Preferences>? = dataStore

    fun insertDSValue(key: String, value: Any?, scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            // The runtime type of value picks the key type, so 5 is stored under an Int key and
            // "a" under a String key; Double, null and other types reach the else branch and are
            // only logged.
            when (value) {
                is Int -> dataStore?.let { setValue(it, intPreferencesKey(key), value) }
                is String -> dataStore?.let { setValue(it, stringPreferencesKey(key), value) }
                is Float -> dataStore?.let { setValue(it, floatPreferencesKey(key), value) }
                is Boolean -> dataStore?.let { setValue(it, booleanPreferencesKey(key), value) }
                is Long -> dataStore?.let { setValue(it, longPreferencesKey(key), value) }
                else -> {
                    Log.w("DataStore", "$value data type not implemented")
                }
            }
        }
    }

    private fun <T> getValueFlow(
        dataStore: DataStore<Preferences>,
        key: Preferences.Key<T>,
        defaultValue: T
    ): Flow<T> {
        // The catch comes before map, so a read failure emits empty preferences and map then
        // yields defaultValue.
        return dataStore.data
            .catch {
                // Any read failure falls back to empty preferences
                emit(emptyPreferences())
            }.map { preferences ->
                preferences[key] ?: defaultValue
            }
    }

    fun <T : Any> readFromDataStore(key: String, defaultValue: T): Flow<T> {
        // The default's runtime type picks the key type, so readFromDataStore("n", 0) reads an Int
        // entry and emits 0 when it is missing.
        return (when (defaultValue) {
            is Int -> {
                dataStore?.let {
                    getValueFlow(it, key = intPreferencesKey(key), defaultValue)
                }
            }
            is String -> dataStore?.let {
                getValueFlow(it, key = stringPreferencesKey(key), defaultValue)
            }
            is Float -> dataStore?.let {
                getValueFlow(it, key = floatPreferencesKey(key), defaultValue)
            }
            is Long -> dataStore?.let {
                getValueFlow(it, key = longPreferencesKey(key), defaultValue)
            }
            is Boolean -> dataStore?.let {
                getValueFlow(it, key = booleanPreferencesKey(key), defaultValue)
            }
            else -> {
                // This flow completes without emitting, so collectors receive no value, not even
                // the default.
                flow {}
            }
        }) as Flow<T>
    }

    private suspend fun clearDataStore(dataStore: DataStore<Preferences>) {
        dataStore.edit { it.clear() }
    }

    suspend fun clearPreferences() {
        // Removes every entry in one edit; it does nothing until the shared store is set.
        dataStore?.let { clearDataStore(dataStore = it) }
    }

    private suspend fun <T> setValue(
        dataStore: DataStore<Preferences>,
        key: Preferences.Key<T>,
        value: T
    ) {
        // edit applies the change in one transaction and suspends until it is written.
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }
    suspend fun clearSessionWithFeedBackRating() {
        // In one transaction this sets the feedback flag to false and removes the session entries;
        // removing a key that is not present has no effect.
        dataStore?.edit { preferences ->
            preferences[booleanPreferencesKey("is_app_feedback_complete_key")] = false
            preferences.remove(intPreferencesKey("minutes_remaining"))
            preferences.remove(intPreferencesKey("minutes_charged"))
            preferences.remove(intPreferencesKey("minutes_to_charge"))
            preferences.remove(doublePreferencesKey("power_consumed_watt_minutes"))
            preferences.remove(stringPreferencesKey("session_uuid"))
            preferences.remove(stringPreferencesKey("session_complete_date"))
        }
    }

}
