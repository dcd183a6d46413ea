/*
 * Maps each Preferences snapshot to UserDetails and forwards it downstream. The key set is chosen
 * by the app type held in ShareModulesService at emit time. The token, and for one app the user
 * id, come from the store's helpers reading that same snapshot.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ShareModulesService

import kotlinx.coroutines.flow.FlowCollector

class ProfileDetailsMapCollector(
    private val downstream: FlowCollector<UserDetails>,
    private val store: CommonDataStore,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // The app type is read on every emission, so a change applies from the next snapshot; any
        // other type yields a default UserDetails.
        val userDetails = when (ShareModulesService.appType) {
            AppTypeEnum.ATHER_APP -> {
                // The name joins first and last name and then trims, so only a first name "Ann"
                // gives "Ann", and neither gives an empty name; a missing email becomes "NA".
                UserDetails(
                    name = "${value[PreferenceKeys.ATHER_FIRST_NAME].orEmpty()} ${value[PreferenceKeys.ATHER_LAST_NAME].orEmpty()}".trim(),
                    token = store.getUserToken(value),
                    userId = store.getUserId(value),
                    contactNo = value[PreferenceKeys.ATHER_USER_CONTACT] ?: "",
                    emailId = value[PreferenceKeys.ATHER_EMAIL] ?: "NA"
                )
            }

            // A store without USER_ID (or the empty preferences of a read error) reads as user 0.
            AppTypeEnum.GRID_APP -> {
                // Unlike the branch above, the user id is read straight from the snapshot, and a
                // missing name becomes "NA" rather than empty.
                UserDetails(
                    name = value[PreferenceKeys.FULL_NAME] ?: "NA",
                    token = store.getUserToken(value),
                    userId = value[PreferenceKeys.USER_ID] ?: 0,
                    contactNo = value[PreferenceKeys.CONTACT_NUMBER] ?: "",
                    emailId = value[PreferenceKeys.EMAIL] ?: "NA"
                )
            }

            else -> UserDetails()
        }
        downstream.emit(userDetails)
    }
}
