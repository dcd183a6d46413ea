/*
 * Empty Hilt module installed in the application-wide singleton component; it provides no
 * bindings.
 */
package com.obbetia.bluetooth.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object BluetoothModule
