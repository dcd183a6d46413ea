/*
 * Registers with Hilt one app-wide NetworkMonitor, built as a ConnectivityManagerNetworkMonitor,
 * so that every injection point shares the same instance.
 */
package com.obbetia.networkutils.di

import android.content.Context
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.NetworkMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkUtilsModule {

    /**
     * Uses the application context so that the app-lifetime monitor holds no activity reference.
     */
    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationContext context: Context): NetworkMonitor {
        return ConnectivityManagerNetworkMonitor(context)
    }
}
