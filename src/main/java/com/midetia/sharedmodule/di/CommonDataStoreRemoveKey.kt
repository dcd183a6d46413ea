/*
 * Deletes one Boolean entry from the mutable preferences; an absent key changes nothing.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun MutablePreferences.removeKey(key: Preferences.Key<Boolean>) {
    remove(key)
}
