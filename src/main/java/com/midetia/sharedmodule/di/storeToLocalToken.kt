/*
 * Saves the token with a Bearer prefix, so "abc" is stored as "Bearer abc".
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

internal fun storeToLocalToken(
    preferences: MutablePreferences,
    token:String
) {
    preferences[PreferenceKeys.TOKEN] = "Bearer $token"
}
