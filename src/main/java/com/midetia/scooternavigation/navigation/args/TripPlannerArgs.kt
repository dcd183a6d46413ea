/*
 * Builds the trip planner's four arguments from either a SavedStateHandle or a Bundle. Both read
 * the same keys, and both fall back to NORMAL, DEFAULT, false or 0 when a key is absent.
 */
package com.midetia.scooternavigation.navigation.args

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType

internal class TripPlannerArgs (
    val showEdit: Boolean,
    val locationType: LocationType,
    val pushTimeInMillis: Long = 0,
    val flowType: FlowType,
) {

    constructor(savedStateHandle: SavedStateHandle) : this(
        showEdit = savedStateHandle["showEdit"] ?: false,
        locationType = savedStateHandle["locationType"] ?: LocationType.NORMAL,
        pushTimeInMillis = savedStateHandle.get<Long>("pushTime") ?: 0L,
        flowType = savedStateHandle["flowType"] ?: FlowType.DEFAULT
    )

    /**
     * Bundle.getBoolean and getLong already return false and 0 for missing keys, so only the two
     * enums need an explicit fallback.
     */
    constructor(arguments: Bundle) : this(
        showEdit = arguments.getBoolean("showEdit"),
        locationType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("locationType", LocationType::class.java)
        } else {
            // Below API 33 the untyped call is used, and the safe cast turns a value of another
            // type into null, which then takes the default.
            arguments.getSerializable("locationType") as? LocationType
        } ?: LocationType.NORMAL,
        pushTimeInMillis = arguments.getLong("pushTime"),
        flowType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("flowType", FlowType::class.java)
        } else {
            arguments.getSerializable("flowType") as? FlowType
        } ?: FlowType.DEFAULT
    )
}
