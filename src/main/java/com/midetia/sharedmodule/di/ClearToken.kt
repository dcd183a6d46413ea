/*
 * Removes the token, session id and user id, leaving profile, filter and other keys in place.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

private fun MutablePreferences.clearToken() {
    this.remove(PreferenceKeys.TOKEN)
    this.remove(PreferenceKeys.SESSION_UUID)
    this.remove(PreferenceKeys.USER_ID)
}
