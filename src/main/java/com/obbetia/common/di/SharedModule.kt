/*
 * Tells Hilt how to build app-wide singletons, including two fixed base URLs qualified by
 * KodeinTag names, a scooter image provider, an app access provider factory and an in-app review
 * component. Because the module is installed in SingletonComponent and each method is @Singleton,
 * each object is created once per application and then reused. SessionManager and
 * AtherConfigManager arguments come from bindings elsewhere in the graph.
 */
package com.obbetia.common.di

import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.appAccessProvider.AppAccessProviderFactoryImpl
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.inAppReview.InAppReviewImpl
import com.obbetia.common.utils.ScooterImageProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedModule {

    @Provides
    @Singleton
    @Named(KodeinTag.BaseUrl.subscription)
    fun provideSubscriptionBaseUrl(): String {
        return "https://subscriptions.company.example"
    }

    @Provides
    @Singleton
    @Named(KodeinTag.BaseUrl.pwa)
    fun providePWABaseUrl(): String {
        return "https://gridapp.company.example"
    }

    /**
     * The same SessionManager and AtherConfigManager instances injected here are shared with every
     * other consumer.
     */
    @Provides
    @Singleton
    fun provideScooterImageProvider(
        sessionManager: SessionManager,
        atherConfigManager: AtherConfigManager
    ): ScooterImageProvider {
        return ScooterImageProvider(
            sessionManager = sessionManager,
            atherConfigManager = atherConfigManager
        )
    }

    @Provides
    @Singleton
    fun appAccessProviderFactory(): AppAccessProviderFactory {
        return AppAccessProviderFactoryImpl()
    }

    /**
     * Exposed under the InAppReview interface, so callers depend only on that type.
     */
    @Provides
    @Singleton
    fun inAppReviewProvider(sessionManager: SessionManager): InAppReview {
        return InAppReviewImpl(sessionManager)
    }
}
