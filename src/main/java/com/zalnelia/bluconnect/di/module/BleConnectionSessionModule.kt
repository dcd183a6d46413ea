package com.zalnelia.bluconnect.di.module

import com.zalnelia.bluconnect.di.qualifier.BleSessionIdentifier
import com.zalnelia.bluconnect.di.scope.DeviceScope
import dagger.Module
import dagger.Provides
import java.util.UUID

/**
 * Dagger module that provides a unique identifier for a BLE connection session.
 *
 * This module scopes a [UUID] to the [DeviceScope]. The UUID identifies
 * the current connection throughout the device's lifecycle.
 *
 * @param uuid A [UUID] instance passed at module construction time.
 */
@Module
class BleConnectionSessionModule(private val uuid: UUID) {

    /**
     * Provides the session-scoped UUID for the current BLE connection.
     *
     * Annotated with:
     * - [@BleSessionIdentifier] to disambiguate from other [UUID] usages in the dependency graph.
     * - [@DeviceScope] to ensure the instance lives only for the duration of the device connection.
     *
     * @return The [UUID] passed to this module's constructor.
     */
    @BleSessionIdentifier
    @DeviceScope
    @Provides
    fun sessionUUID():UUID{
        // Returns the constructor value unchanged; a new module instance with a new UUID is needed
        // for each device component so sessions stay distinct.
        return uuid
    }

}
