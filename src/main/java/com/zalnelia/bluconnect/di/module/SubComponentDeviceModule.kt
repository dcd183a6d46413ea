/*
 * Registers the peripheral and OTA device subcomponents as children of any component that installs
 * this module, giving them access to its app-scoped bindings.
 */
package com.zalnelia.bluconnect.di.module

import com.zalnelia.bluconnect.di.component.BluConnectOtaDeviceComponent
import com.zalnelia.bluconnect.di.component.BluConnectPeripheralDeviceComponent

import dagger.Module

@Module(subcomponents = [BluConnectPeripheralDeviceComponent::class, BluConnectOtaDeviceComponent::class])
class SubComponentDeviceModule
