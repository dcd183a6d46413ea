/*
 * Copies a user's name, id, token, contact number and email into the preferences being edited,
 * each under its own PreferenceKeys entry, replacing any value already stored there.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails

fun MutablePreferences.storeUserDetails(userDetails: UserDetails) {
    this[PreferenceKeys.USER_FIRST_NAME] = userDetails.name
    this[PreferenceKeys.USER_ID] = userDetails.userId
    this[PreferenceKeys.USER_CB_TOKEN] = userDetails.token
    this[PreferenceKeys.CONTACT_NUMBER] = userDetails.contactNo
    this[PreferenceKeys.EMAIL] = userDetails.emailId
}
