/*
 * Supplies one shared Google Places client to the graph, built from the application context and a
 * key string bound elsewhere under the name "api-key-google-places".
 */
package com.obbetia.repos.di

import android.content.Context

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepoModule {
    @Provides
    @Singleton
    fun providePlacesClient(
        @ApplicationContext context: Context,
        @Named("api-key-google-places") googlePlaceApiKey: String
    ): PlacesClient {
        // Places must be initialized before createClient is called; @Singleton keeps this body to
        // one run per component.
        Places.initializeWithNewPlacesApiEnabled(context, googlePlaceApiKey)
        return Places.createClient(context);
    }
}
