/*
 * Writes string under the given string key, overwriting any value already stored for that key.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun storeStringValue(
    preferences: MutablePreferences,
    key: Preferences.Key<String>,
    string: String
) {
    preferences[key] = string
}
