/*
 * Builds one TokenSession from each preferences snapshot and forwards it downstream, so every
 * stored change yields a combined session value.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.TokenSession

import kotlinx.coroutines.flow.FlowCollector

class UserTokenSessionMapCollector<T>(
    private val downstream: FlowCollector<TokenSession>,
    private val dataStore: CommonDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The token is read through the data store's getUserToken on this same snapshot; an absent
        // session id becomes empty and absent flags become false, so a fresh store yields an empty
        // id and false flags.
        val tokenSession =
            TokenSession(
                token = dataStore.getUserToken(value),
                sessionId = value[PreferenceKeys.SESSION_UUID] ?: "",
                appIntroDone = value[PreferenceKeys.IS_APP_INTRODUCTION_DONE] ?: false,
                appFeedBackDone = value[PreferenceKeys.IS_APP_FEEDBACK_PENDING] ?: false
            )
        downstream.emit(tokenSession)
    }
}
