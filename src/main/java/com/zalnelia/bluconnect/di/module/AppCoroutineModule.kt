package com.zalnelia.bluconnect.di.module

import com.zalnelia.bluconnect.di.qualifier.AppCoroutineScope
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Dependency injection module that provides a CoroutineScope for
 * app-level background work.
 *
 * The scope uses a combination of [Dispatchers.IO] and a plain [Job]
 * without binding to a specific lifecycle.
 */
@Module
abstract class AppCoroutineModule {

    /**
     * Companion marked as a module so Dagger can call the static provider without ever
     * instantiating the abstract outer class.
     */
    @Module
    companion object{

        /**
         * Provides a [CoroutineScope] for app-level background work.
         *
         * The scope is **not** tied to any UI lifecycle.
         *
         * @return A new [CoroutineScope] configured for I/O operations.
         */
        @AppCoroutineScope
        @Provides
        @JvmStatic
        fun appCoroutineScope(): CoroutineScope {
            // Each call builds a fresh root Job, so scopes handed out are independent; cancelling
            // one never cancels another, and nothing here cancels them.
            return CoroutineScope(
                CoroutineName("BluConnect App") + Job() + Dispatchers.IO
            )
        }

    }
}
