package com.zalnelia.bluconnect.di.module

import android.content.Context
import com.zalnelia.bluconnect.di.scope.AppScope
import dagger.Module
import dagger.Provides

/**
 * The application context handed to DaggerBluConnectAppComponent.factory().create.
 */
@Module
class ContextModule(private val context: Context) {

    @AppScope
    @Provides
    fun context(): Context = context
}
