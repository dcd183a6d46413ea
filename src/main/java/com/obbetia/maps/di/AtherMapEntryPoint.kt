/*
 * Lets code that Hilt does not inject fetch the singleton map factory through EntryPoints.
 */
package com.obbetia.maps.di

import com.obbetia.maps.AtherMapAssistedFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AtherMapEntryPoint {
    fun atherMapFactory(): AtherMapAssistedFactory
}
