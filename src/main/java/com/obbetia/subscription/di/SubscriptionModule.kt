/*
 * Hilt module in the singleton component that builds one shared SubscriptionUrlHelper from the
 * session manager and the base URL string.
 */
package com.obbetia.subscription.di

import com.obbetia.common.datastore.SessionManager
import com.obbetia.subscription.util.SubscriptionUrlHelper
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SubscriptionModule {

    /**
     * Hilt needs a String bound elsewhere under the same Named qualifier, or this binding cannot
     * be resolved.
     */
    @Provides
    @Singleton
    fun provideSubscriptionModule(sessionManager: SessionManager,
                                  @Named("base-url-subscription")
                                  subscriptionBaseUrl: String,): SubscriptionUrlHelper {
        return SubscriptionUrlHelper(sessionManager,subscriptionBaseUrl)
    }
}
