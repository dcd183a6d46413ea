/*
 * Carries the saved-places screen arguments, read either from a SavedStateHandle or from a Bundle.
 * Both paths default to edit disabled and HOME as the source.
 */
package com.midetia.scooternavigation.navigation.args

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import com.obbetia.common.datastore.models.SavedPlaceNavigation

class SavedPlaceArgs(
    val isEditEnabled: Boolean,
    val source: SavedPlaceNavigation
) {
    constructor(savedStateHandle: SavedStateHandle): this(
        isEditEnabled = savedStateHandle.get<Boolean>("isEditEnabled") ?: false,
        source = savedStateHandle.get<SavedPlaceNavigation>("source") ?: SavedPlaceNavigation.HOME
    )

    /**
     * Bundle.getBoolean returns false for a missing key, which matches the SavedStateHandle
     * default.
     */
    constructor(arguments: Bundle): this(
        isEditEnabled = arguments.getBoolean("isEditEnabled"),
        source = arguments.readSource()
    )

    companion object {
        private fun Bundle.readSource(): SavedPlaceNavigation {
            // Uses the typed lookup from Android 13 on and the safe-cast lookup before it; a
            // missing value yields HOME on either path.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("source", SavedPlaceNavigation::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("source") as? SavedPlaceNavigation
            } ?: SavedPlaceNavigation.HOME
        }
    }
}
