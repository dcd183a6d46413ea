/*
 * Hilt module in the singleton component that builds app-wide objects from the application
 * context. Most providers are @Singleton, so one instance is shared. StickyNotification and
 * AtherWorkManager get their other dependencies from the graph, including the SessionManager
 * provided here.
 */
package com.peldedex.di

import android.app.Application
import android.content.Context

import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.Dispatchers
import com.obbetia.networkutils.interfaces.EventInterface
import com.peldedex.R
import com.peldedex.services.notificationmanager.AtherNotificationManager
import com.peldedex.services.notificationmanager.StickyNotification
import com.peldedex.utils.EventImpl
import com.peldedex.workers.AtherWorkManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @ApplicationInstance
    @Singleton
    fun provideApplicationContext(@ApplicationContext app: Context): Application {
        // The cast throws ClassCastException if the bound context is not an Application.
        return app as Application
    }

    @Provides
    @Singleton
    fun provideSessionManager(@ApplicationContext context: Context): SessionManager {
        return SessionManager(context)
    }

    @Provides
    @Singleton
    fun provideAtherConfigManager(@ApplicationContext context: Context): AtherConfigManager {
        return AtherConfigManager(context)
    }

    @Provides
    @Singleton
    fun provideStickyNotification(
        @ApplicationContext context: Context,
        atherNotificationManager: AtherNotificationManager
    ): StickyNotification {
        return StickyNotification(context, atherNotificationManager)
    }

    @Provides
    @Singleton
    fun provideAtherWorkManager(
        @ApplicationContext context: Context,
        sessionManager: SessionManager
    ): AtherWorkManager {
        return AtherWorkManager(context, sessionManager)
    }

    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
        // scope. Nothing here cancels the scope, so it lasts as long as the singleton component.
        return CoroutineScope(SupervisorJob() + Dispatchers.main)
    }

    @Provides
    @Singleton
    fun provideEventInterface(): EventInterface {
        return EventImpl()
    }

    @Provides
    @Singleton
    @Named("appVersion")
    fun provideAppVersion(): String {
        return "10.2.1"
    }

    @Provides
    @Named("appName")
    fun provideAppName(@ApplicationContext context: Context): String {
        // This provider is unscoped, so the string resource is read again on each injection.
        return context.getString(R.string.app_name)
    }
}
