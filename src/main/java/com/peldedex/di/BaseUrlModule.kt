package com.peldedex.di

import com.obbetia.common.di.KodeinTag
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * The app backend's base URL and the Google Places key, read from system properties so that a run
 * can point the app at its own backend: `ather.base.url`, `ather.google.places.key` and
 * `ather.google.places.url`.
 */
@Module
@InstallIn(SingletonComponent::class)
object BaseUrlModule {

    const val BASE_URL_PROPERTY = "ather.base.url"
    const val DEFAULT_BASE_URL = "http://localhost:8080"
    const val GOOGLE_PLACES_KEY_PROPERTY = "ather.google.places.key"
    const val GOOGLE_PLACES_URL_PROPERTY = "ather.google.places.url"

    @Provides
    @Singleton
    @Named(KodeinTag.BaseUrl.ather)
    fun provideAtherBaseUrl(): String =
        System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).trimEnd('/') + "/"

    @Provides
    @Singleton
    @Named(KodeinTag.ApiKey.googlePlaces)
    fun provideGooglePlacesApiKey(): String = System.getProperty(GOOGLE_PLACES_KEY_PROPERTY, "")

    /** The Google Maps web services; without its own setting a run sends them to the backend URL. */
    @Provides
    @Singleton
    @Named(KodeinTag.BaseUrl.googlePlaces)
    fun provideGooglePlacesBaseUrl(): String =
        System.getProperty(GOOGLE_PLACES_URL_PROPERTY, provideAtherBaseUrl()).trimEnd('/')
}
