package com.obbetia.maps.di

import com.obbetia.common.di.KodeinTag
import com.obbetia.network.api.GooglePlacesApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Supplies the Evtetro credentials as named singleton strings (consumers must request them by these
 * exact names) and the Google Maps web-services client of GoogleMapRepoImpl.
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

    /**
     * Retrofit for the Google Maps web services that GoogleMapRepoImpl calls, on the
     * [KodeinTag.BaseUrl.googlePlaces] URL (a setting, see BaseUrlModule).
     */
    @Provides
    @Singleton
    @Named(KodeinTag.Retrofit.googlePlaces)
    fun provideGooglePlacesRetrofit(
        @Named(KodeinTag.HTTPClient.default) okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        @Named(KodeinTag.BaseUrl.googlePlaces) url: String,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(if (url.endsWith("/")) url else "$url/")
        .client(okHttpClient)
        .addConverterFactory(converterFactory)
        .build()

    @Provides
    @Singleton
    fun provideGooglePlacesApiService(@Named(KodeinTag.Retrofit.googlePlaces) retrofit: Retrofit): GooglePlacesApiService =
        retrofit.create(GooglePlacesApiService::class.java)

}
