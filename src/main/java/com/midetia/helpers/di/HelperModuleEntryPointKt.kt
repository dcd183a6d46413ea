/*
 * Composable accessors that pull helper managers from the Hilt singleton graph through the entry
 * point, and keep each lookup across recompositions with remember.
 */
package com.midetia.helpers.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.midetia.helpers.AtherGridManager
import com.midetia.helpers.SavedPlaceManager

import dagger.hilt.android.EntryPointAccessors

@Composable
fun rememberHelperModuleEntryPoint(): HelperModuleEntryPoint {
    val context = LocalContext.current

    // A keyless remember resolves the entry point once per call site, so later changes to the
    // context are ignored.
    return remember {
        EntryPointAccessors.fromApplication(
            context = context,
            entryPoint = HelperModuleEntryPoint::class.java
        )
    }
}

@Composable
fun rememberSavedPlaceManager() : SavedPlaceManager {
    val helperModuleEntryPoint = rememberHelperModuleEntryPoint()

    // The property is read once, and recompositions reuse that same manager instance.
    return remember {
        helperModuleEntryPoint.savedPlaceManager
    }
}

@Composable
fun rememberAtherGridManager(): AtherGridManager {
    val helperModuleEntryPoint = rememberHelperModuleEntryPoint()

    return remember {
        helperModuleEntryPoint.atherGridManager
    }
}
