package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ShareModulesService

import kotlinx.coroutines.flow.FlowCollector

class ProfileDetailsMapCollector(
    private val unsafeFlow: FlowCollector<UserDetails>,
    private val store: CommonDataStore,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Mapping depends on the app type read at each emit; any other type gets a default
        // UserDetails.
        val userDetails = when (ShareModulesService.appType) {
            AppTypeEnum.SMART_SERVICE -> {
                UserDetails(
                    userName = "${value[PreferenceKeys.ATHER_FIRST_NAME]}${value[PreferenceKeys.ATHER_LAST_NAME]}",
                    userToken = store.getUserToken(value),
                    userId = store.getUserId(value),
                    userContact = value[PreferenceKeys.ATHER_USER_CONTACT] ?: "",
                    email = value[PreferenceKeys.ATHER_EMAIL] ?: "NA"
                )
            }

            // The self-service branch needs USER_ID to be present.
            AppTypeEnum.SELF_SERVICE -> {
                UserDetails(
                    userName = value[PreferenceKeys.FULL_NAME] ?: "NA",
                    userToken = store.getUserToken(value),
                    userId = value[PreferenceKeys.USER_ID]!!,
                    userContact = value[PreferenceKeys.CONTACT_NUMBER] ?: "",
                    email = value[PreferenceKeys.EMAIL] ?: "NA"
                )
            }

            else -> UserDetails()
        }
        // Emits one UserDetails per upstream Preferences snapshot.
        unsafeFlow.emit(userDetails)
    }
}
