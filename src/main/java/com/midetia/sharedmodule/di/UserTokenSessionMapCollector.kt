package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.TokenSession

import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds one TokenSession per preferences snapshot; T is never used.
 */
class UserTokenSessionMapCollector<T>(
    private val downstream: FlowCollector<TokenSession>,
    private val dataStore: CommonDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Missing keys default to empty strings and false, so an empty snapshot still yields a
        // session with no intro done and no feedback pending.
        val tokenSession =
            TokenSession(
                userFaceId = dataStore.getUserToken(value),
                sessionUUID = value[PreferenceKeys.SESSION_UUID] ?: "",
                isAppIntroDone = value[PreferenceKeys.IS_APP_INTRODUCTION_DONE] ?: false,
                isFeedbackPending = value[PreferenceKeys.IS_APP_FEEDBACK_PENDING] ?: false
            )
        downstream.emit(tokenSession)
    }
}
