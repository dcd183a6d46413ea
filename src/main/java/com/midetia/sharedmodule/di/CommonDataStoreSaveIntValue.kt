/*
 * Writes an Int under the given key, replacing any value already stored there.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun MutablePreferences.saveIntValue(key: Preferences.Key<Int>, value: Int) {
    set(key, value)
}
