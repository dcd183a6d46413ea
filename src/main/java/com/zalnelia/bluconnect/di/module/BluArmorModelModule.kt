package com.zalnelia.bluconnect.di.module

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.di.scope.DeviceScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module that provides the [BluArmorModel] for a connected BLE device.
 *
 * This module scopes the [BluArmorModel] to the [DeviceScope]. The model is passed at
 * construction time and represents the specific BluArmor hardware variant.
 *
 * @param bluArmorModel The [BluArmorModel] enum value identifying the connected device model.
 */
@Module
class BluArmorModelModule constructor(
    private val bluArmorModel: BluArmorModel
) {

    /**
     * Provides the [BluArmorModel] for the current BLE device.
     *
     * Annotated with [@DeviceScope] to ensure the same instance is reused
     * throughout the lifecycle of a single device session.
     *
     * @return The [BluArmorModel] passed to this module's constructor.
     */
    @DeviceScope
    @Provides
    fun bluArmorModel(): BluArmorModel {
        // Binds the unqualified BluArmorModel, separate from the DeviceModel-qualified binding, so
        // the two can differ if built from different sources.
        return bluArmorModel
    }

}
