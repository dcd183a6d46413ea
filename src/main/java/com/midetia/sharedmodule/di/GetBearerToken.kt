/*
 * Exposes the stored user token as a flow, passing each preferences emission through getUserToken.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.emptyPreferences

import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal val CommonDataStore.bearerTokens: Flow<String>
    get() = dataStore.data.catch {
        // On an IOException the flow emits an empty snapshot and keeps going; any other error is
        // logged and rethrown.
        if (it is IOException) {
            emit(emptyPreferences())
        } else {
            it.logNonFatalToFireBaseCrashlytics()
            throw it
        }
    }.map { preferences -> getUserToken(preferences) }
