package com.midetia.helpers.di

import com.midetia.helpers.AtherGridManager
import com.midetia.helpers.SavedPlaceManager

import javax.inject.Singleton

/**
 * Hilt entry point for reaching these managers from code that cannot take constructor injection,
 * such as composables.
 */
@Singleton
interface HelperModuleEntryPoint {
    val savedPlaceManager: SavedPlaceManager
    val atherGridManager: AtherGridManager
}
