/*
 * Turns each preferences snapshot into its stored token string and forwards it to the wrapped
 * collector, one value per snapshot.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class UserTokenMapCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent token becomes the empty string, so downstream never receives null.
        val token = value[PreferenceKeys.TOKEN] ?: ""
        downstream.emit(token)
    }
}
