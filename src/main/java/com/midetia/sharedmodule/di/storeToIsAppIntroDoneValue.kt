/*
 * Records as a boolean in the caller's preferences whether the app introduction has been
 * completed.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

internal fun storeToIsAppIntroDoneValue(
    preferences: MutablePreferences,
    isAppIntroDone: Boolean
) {
    preferences[PreferenceKeys.IS_APP_INTRODUCTION_DONE] = isAppIntroDone
}
