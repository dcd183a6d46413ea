/*
 * Writes a Boolean under the given key in the mutable preferences, replacing any earlier value.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun MutablePreferences.saveBooleanValue(key: Preferences.Key<Boolean>, value: Boolean) {
    set(key, value)
}
