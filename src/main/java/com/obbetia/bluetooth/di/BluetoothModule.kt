package com.obbetia.bluetooth.di

import dagger.Module

/**
 * Empty Dagger module, so it supplies no bindings; adding providers here exposes them.
 */
@Module
object BluetoothModule
