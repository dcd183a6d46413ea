/*
 * Both functions map a preferences flow to one key's stored boolean, giving false when the key is
 * missing.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.booleanIsTrue(key: Preferences.Key<Boolean>): Flow<Boolean> = map {
    it[key] == true
}

internal fun Flow<Preferences>.booleanOrFalse(key: Preferences.Key<Boolean>): Flow<Boolean> = map {
    it[key] ?: false
}
