/*
 * Carries the search screen arguments: whether the bottom sheet starts expanded, which sheet to
 * show, the location type and the flow type. They can be read from a SavedStateHandle or from a
 * Bundle. Both constructors use the same keys and the same defaults: false, SEARCH, NORMAL and
 * DEFAULT.
 */
package com.midetia.scooternavigation.navigation.args

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.midetia.scooternavigation.ui.search.SearchContract.BottomSheetType

class SearchScreenArgs(
    val expandSheet: Boolean,
    val sheetType: BottomSheetType,
    val locationType: LocationType,
    val flowType: FlowType,
) {
    /**
     * SavedStateHandle.get returns null for a missing key, and the elvis operators swap in the
     * same defaults that the Bundle path uses.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        expandSheet = savedStateHandle.get<Boolean>("expandSheet") ?: false,
        sheetType = savedStateHandle.get<BottomSheetType>("sheetType") ?: BottomSheetType.SEARCH,
        locationType = savedStateHandle.get<LocationType>("locationType")
            ?: LocationType.NORMAL,
        flowType = savedStateHandle.get<FlowType>("flowType")
            ?: FlowType.DEFAULT
    )

    /**
     * expandSheet relies on Bundle.getBoolean returning false for an absent key.
     */
    constructor(arguments: Bundle) : this(
        expandSheet = arguments.getBoolean("expandSheet"),
        sheetType = arguments.readSheetType(),
        locationType = arguments.readLocationType(),
        flowType = arguments.readFlowType()
    )

    companion object {
        // Each reader below follows one pattern: typed getSerializable from TIRAMISU on, the
        // deprecated untyped form with as? before it, and a fixed default when the result is null.
        // A new argument should copy this pattern so that devices below Android 13 still read it.
        private fun Bundle.readSheetType(): BottomSheetType {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("sheetType", BottomSheetType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("sheetType") as? BottomSheetType
            } ?: BottomSheetType.SEARCH
        }

        private fun Bundle.readLocationType(): LocationType {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("locationType", LocationType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("locationType") as? LocationType
            } ?: LocationType.NORMAL
        }

        private fun Bundle.readFlowType(): FlowType {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("flowType", FlowType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("flowType") as? FlowType
            } ?: FlowType.DEFAULT
        }
    }
}
