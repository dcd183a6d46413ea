/*
 * A Hilt entry point on the singleton component, so code outside injection can fetch the two
 * helper managers.
 */
package com.midetia.helpers.di

import com.midetia.helpers.AtherGridManager
import com.midetia.helpers.SavedPlaceManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface HelperModuleEntryPoint {
    val savedPlaceManager: SavedPlaceManager
    val atherGridManager: AtherGridManager
}
