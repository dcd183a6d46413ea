/*
 * Binds the map and map-repository factory interfaces to their model-choosing implementations in
 * the singleton component, so injecting either interface yields them.
 */
package com.obbetia.maps.di

import com.obbetia.maps.AtherMapAssistedFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AtherMapModuleBinding {

    @Binds
    abstract fun bindAtherMapAssistedFactory(factory: AtherMapAssistedFactoryImpl): AtherMapAssistedFactory

    @Binds
    @Singleton
    abstract fun bindMapRepositoryFactory(impl: MapRepositoryFactoryImpl): MapRepositoryFactory

}
