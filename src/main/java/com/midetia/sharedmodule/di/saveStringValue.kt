/*
 * Puts value under any string key of the caller's preferences, replacing an earlier value for that
 * key.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun saveStringValue(
    preferences: MutablePreferences,
    key: Preferences.Key<String>,
    value: String
) {
    preferences[key] = value
}
