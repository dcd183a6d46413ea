package com.obbetia.maps.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

/**
 * Gives non-injected code access to Evtetro credentials by qualifier name. Each qualifier must
 * match a provided binding, or the graph fails to build.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MMIKeysEntryPoint {
    @Singleton
    @Named("api-key-restAPIKey")
    fun mmiRestApiKey(): String
    @Singleton
    @Named("api-key-mapSDKKey")
    fun mmiMapSDKKey(): String
    @Singleton
    @Named("api-key-atlasClientId")
    fun mmiAtlasClientId(): String

    @Singleton
    @Named("api-key-atlasClientSecret")
    fun mmiAtlasClientSecret(): String
}
