/*
 * Hilt module in the singleton component that builds one shared RemoteConfig and one shared
 * FirebaseDBHelper, taking their dependencies (the application context, config manager, session
 * manager and network monitor) from the graph.
 */
package com.obbetia.firebase.di

import android.content.Context
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.NetworkMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    /**
     * Singleton scope means every injection point gets the same RemoteConfig instance, built on
     * first request from the application context and config manager.
     */
    @Singleton
    @Provides
    fun provideRemoteConfig(
        @ApplicationContext context: Context,
        atherConfigManager: AtherConfigManager
    ): RemoteConfig {
        return RemoteConfig(context, atherConfigManager)
    }

    @Provides
    @Singleton
    fun provideFirebaseDBHelper(
        @ApplicationContext context: Context,
        sessionManager: SessionManager,
        networkMonitor: NetworkMonitor
    ): FirebaseDBHelper {
        return FirebaseDBHelper(
            networkMonitor = networkMonitor,
            sessionManager = sessionManager
        )
    }
}
