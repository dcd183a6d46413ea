/*
 * Holds the location state as an app-scoped Property that starts at Off; no method here changes
 * the value.
 */
package com.zalnelia.bluconnect.client.utility

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject

@AppScope
class LocationService @Inject constructor() : Property<LocationService.LocationState>(LocationState.Off) {
    sealed class LocationState {
        data object Off: LocationState()
        data object On: LocationState()
    }
}
