/*
 * Carries the arguments of the add or edit saved-place screen, built either directly or from a
 * Bundle. On Android 13 and later each enum is read with the typed getSerializable. Before that it
 * is read with the deprecated untyped call plus an as? cast. In both cases a missing value falls
 * back to a fixed default instead of throwing.
 */
package com.midetia.scooternavigation.navigation.args

import android.os.Build
import android.os.Bundle

import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType

class AddEditSavedPlaceArgs(
    val savedPlaceAction: SavedPlaceActionType,
    val savedPlaceType: SavedPlaceType,
    val savedPlaceKey: String,
    val navigationFrom: AddPlaceNavigation
) {
    /**
     * When keys are absent, the defaults are action ADD, type NONE, navigation NONE and an empty
     * savedPlaceKey, so a missing key and an empty key look the same to callers.
     */
    constructor(arguments: Bundle): this(
        savedPlaceAction = arguments.readAction(),
        savedPlaceType = arguments.readType(),
        savedPlaceKey = arguments.getString("savedPlaceKey") ?: "",
        navigationFrom = arguments.readNavigation()
    )

    companion object {
        private fun Bundle.readAction(): SavedPlaceActionType {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The key here is "savePlaceAction" and below it is "savePlaceType", spelled
                // differently from "savedPlaceKey" and "savedPlaceNavigation". Whoever writes the
                // Bundle must use these exact strings.
                getSerializable("savePlaceAction", SavedPlaceActionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("savePlaceAction") as? SavedPlaceActionType
            } ?: SavedPlaceActionType.ADD
        }

        private fun Bundle.readType(): SavedPlaceType {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("savePlaceType", SavedPlaceType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("savePlaceType") as? SavedPlaceType
            } ?: SavedPlaceType.NONE
        }

        private fun Bundle.readNavigation(): AddPlaceNavigation {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("savedPlaceNavigation", AddPlaceNavigation::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("savedPlaceNavigation") as? AddPlaceNavigation
            } ?: AddPlaceNavigation.NONE
        }
    }
}
