package com.obbetia.maps.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

/**
 * Supplies the Evtetro credentials as named singleton strings. Consumers must request them by these
 * exact names.
 */
@Module
@InstallIn(SingletonComponent::class)
object AtherMapModule {
    /**
     * Name used for the REST API key binding.
     */
    @Provides
    @Named("api-key-restAPIKey")
    @Singleton
    fun provideMMIRestApiKey() = "YOUR_MMI_REST_API_KEY"

    @Provides
    @Named("api-key-mapSDKKey")
    @Singleton
    fun provideMMIMapSDKKey() = "YOUR_MMI_MAP_SDK_KEY"

    @Provides
    @Named("api-key-atlasClientId")
    @Singleton
    fun provideMMIAtlasClientId() = "YOUR_MMI_ATLAS_CLIENT_ID"

    @Provides
    @Named("api-key-atlasClientSecret")
    @Singleton
    fun provideMMIAtlasClientSecret() = "YOUR_MMI_ATLAS_CLIENT_SECRET"

}
