/*
 * Builds a UserIDAppIntro from two fixed preference entries for each incoming snapshot and
 * forwards it downstream.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.UserIDAppIntro

import kotlinx.coroutines.flow.FlowCollector

class UserIDAppIntroCollector(private val collector: FlowCollector<UserIDAppIntro>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Missing entries default to 0 and false, so an empty snapshot yields UserIDAppIntro(0,
        // false).
        collector.emit(
            UserIDAppIntro(
                value[PreferenceKeys.USER_ID] ?: 0,
                value[PreferenceKeys.IS_APP_INTRODUCTION_DONE] ?: false
            )
        )
    }
}
