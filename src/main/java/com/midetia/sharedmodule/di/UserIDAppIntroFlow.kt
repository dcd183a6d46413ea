/*
 * Presents source preferences as UserIDAppIntro values. Each collect subscribes to the source and
 * maps every snapshot via UserIDAppIntroCollector.
 */
package com.midetia.sharedmodule.di

import com.midetia.sharedmodule.data.preference.dataStore.UserIDAppIntro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UserIDAppIntroFlow(private val source: Flow<Preferences>) :
    Flow<UserIDAppIntro> {
    override suspend fun collect(collector: FlowCollector<UserIDAppIntro>) {
            source.collect(UserIDAppIntroCollector(collector))
    }
}
