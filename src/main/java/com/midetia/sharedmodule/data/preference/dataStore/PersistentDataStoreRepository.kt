/*
 * Stores and reads typed app preferences in one Preferences DataStore held in the companion
 * object, so every repository instance uses the same store. The first instance's init fills that
 * shared store from its context, or setAtherAppDataStore sets it directly. Writes go through
 * insertDSValue, and reads go through readFromDataStore. Both pick a typed key from the runtime
 * type of the value or default, so a value must be read back with a default of the same type.
 */
package com.midetia.sharedmodule.data.preference.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class PersistentDataStoreRepository(context: Context) {

    /**
     * Builds the store backed by the named file; it is only read in init, and only while the
     * shared store is still null.
     */
    private val Context.atherAppDataStore by preferencesDataStore(name = "ather_app_pref_data_store")

    init {
        // The shared store is created only once, by the first repository instance
        if (atherAppDataStore == null) {
            atherAppDataStore = context.atherAppDataStore
        }
    }

    fun insertDSValue(key: String, value: Any?, scope: CoroutineScope) {
        // The write runs on the IO dispatcher inside the caller's scope, so cancelling that scope
        // can drop a pending write. If the shared store is null, the write is skipped without any
        // log.
        scope.launch(Dispatchers.IO) {
            when (value) {
                is Int -> getAtherAppDataStore()?.let {
                    setValue(
                        it,
                        intPreferencesKey(key),
                        value
                    )
                }

                is String -> getAtherAppDataStore()?.let {
                    setValue(
                        it,
                        stringPreferencesKey(key),
                        value
                    )
                }

                is Float -> getAtherAppDataStore()?.let {
                    setValue(
                        it,
                        floatPreferencesKey(key),
                        value
                    )
                }

                is Boolean -> getAtherAppDataStore()?.let {
                    setValue(
                        it,
                        booleanPreferencesKey(key),
                        value
                    )
                }

                is Long -> getAtherAppDataStore()?.let {
                    setValue(
                        it,
                        longPreferencesKey(key),
                        value
                    )
                }

                else -> Timber.w("data type not implemented")
            }
        }
    }

    private fun <T> getValueFlow(
        store: DataStore<Preferences>,
        key: Preferences.Key<T>,
        defaultValue: T
    ): Flow<T> {
        // Any error from reading the store is replaced by empty preferences, so the flow emits the
        // default instead of failing.
        return store.data.catch { emit(emptyPreferences()) }.map {
            it[key] ?: defaultValue
        }
    }

    /**
     * The shared store must be set before this is called, or the !! throws a NullPointerException.
     * For example, readFromDataStore("count", 0) emits 0 until insertDSValue("count", 5, scope)
     * has finished, and then emits 5.
     */
    fun <T : Any> readFromDataStore(key: String, defaultValue: T): Flow<T> {
        return when (defaultValue) {
            is Int -> getValueFlow(
                atherAppDataStore!!,
                intPreferencesKey(key),
                defaultValue
            ) as Flow<T>

            is String -> getValueFlow(
                atherAppDataStore!!,
                stringPreferencesKey(key),
                defaultValue
            ) as Flow<T>

            is Float -> getValueFlow(
                atherAppDataStore!!,
                floatPreferencesKey(key),
                defaultValue
            ) as Flow<T>

            is Long -> getValueFlow(
                atherAppDataStore!!,
                longPreferencesKey(key),
                defaultValue
            ) as Flow<T>

            is Boolean -> getValueFlow(
                atherAppDataStore!!,
                booleanPreferencesKey(key),
                defaultValue
            ) as Flow<T>

            else -> flow { }
        }

    }

    private suspend fun <T> setValue(
        store: DataStore<Preferences>, key: Preferences.Key<T>, value: T
    ) {
        // Edit applies the change atomically and suspends until it is saved.
        store.edit {
            it[key] = value
        }
    }

    companion object {
        private var atherAppDataStore: DataStore<Preferences>? = null

        fun getAtherAppDataStore(): DataStore<Preferences>? = atherAppDataStore

        /**
         * Replaces the store shared by all instances; null makes later writes no-ops and later
         * reads throw.
         */
        fun setAtherAppDataStore(store: DataStore<Preferences>?) {
            atherAppDataStore = store
        }
    }
}
