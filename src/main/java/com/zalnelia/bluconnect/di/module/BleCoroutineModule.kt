package com.zalnelia.bluconnect.di.module

import com.zalnelia.bluconnect.di.qualifier.BleIntentConsumptionThread
import com.zalnelia.bluconnect.di.qualifier.BleStateProductionThread
import com.zalnelia.bluconnect.di.qualifier.BleUiThread
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * BLE-specific Dependency injection module that provides coroutine scopes for different BLE processing stages.
 *
 * Threading:
 * 1. State Production: IO dispatcher
 * 2. Intent Consumption: IO dispatcher
 * 3. UI Updates: Main dispatcher
 * 4. Logging: Dedicated IO-based scope
 *
 * Each scope shares one [Job] per stage, so all scopes of a stage are children of the same job.
 */
@Module
abstract class BleCoroutineModule {

    /**
     * Jobs and contexts live in the companion, so they are created once per process and shared by
     * every scope provided from this module.
     */
    @Module
    companion object {

        // == State Processing Scope == //
        /**
         * Job for the BLE state-producing coroutine tree.
         */
        private val stateJob: CompletableJob = SupervisorJob()

        /**
         * Coroutine context for BLE state production.
         *
         * - [Dispatchers.IO]
         * - [Job]: shared by all state scopes
         * - [CoroutineName]: Tagging for debugging tools
         */
        private val stateCoroutineContext = CoroutineName("STATE COROUTINE") + stateJob + Dispatchers.IO

        // == Intent Processing Scope == //
        private val intentJob: CompletableJob = SupervisorJob()

        /**
         * Coroutine context for processing user commands/intents.
         *
         * Threading Model:
         * - Shares IO pool with state production.
         */
        private val intentCoroutineContext = CoroutineName("INTENT COROUTINE") + intentJob + Dispatchers.IO

        // == User Interface Scope == //
        private val uiJob = SupervisorJob()

        /**
         * Coroutine context for UI state updates.
         *
         * Threading Model:
         * - [Dispatchers.Main]
         */
        private val uiCoroutineContext = CoroutineName("UI COROUTINE") + uiJob + Dispatchers.Main

        // == Logging Scope == //
        private val loggerJob = SupervisorJob()

        /**
         * Coroutine context for asynchronous logging.
         *
         * Threading Model:
         * - [Dispatchers.IO]
         */
        private val loggerCoroutineContext = CoroutineName("LOGGER COROUTINE")+ loggerJob + Dispatchers.IO

        /**
         * Provides the logging scope.
         * Qualified with [@LoggerCoroutineScope].
         *
         * @return A new scope with [loggerCoroutineContext].
         */
        @LoggerCoroutineScope
        @Provides
        @JvmStatic
        fun loggerCoroutineScope():CoroutineScope{
            // Not marked scoped, so each injection gets a new CoroutineScope object, yet all wrap
            // the same loggerJob and are cancelled together.
            return CoroutineScope(loggerCoroutineContext)
        }


        /**
         * Provides the **state production scope**.
         * Qualified with [@BleStateProductionThread].
         *
         * @return A new [CoroutineScope] with [stateCoroutineContext].
         */
        @BleStateProductionThread
        @Provides
        @JvmStatic
        fun stateScheduler(): CoroutineScope {
            // Every state scope shares stateJob; cancelling any of them cancels all state scopes
            // app-wide, and a cancelled job cannot be restarted for later injections. A failing
            // child does not cancel the shared job.
            return CoroutineScope(stateCoroutineContext)
        }

        /**
         * Provides the **UI scope** for state rendering.
         * Qualified with [@BleUiThread].
         *
         * @return A new [CoroutineScope] with [uiCoroutineContext].
         */
        @BleUiThread
        @Provides
        @JvmStatic
        fun uiScheduler(): CoroutineScope {
            // Main dispatcher requires the Android main looper; children here run on the UI thread
            // and must not block.
            return CoroutineScope(uiCoroutineContext)
        }

        /**
         * Provides the **intent processing scope** for user commands.
         * Qualified with [@BleIntentConsumptionThread].
         *
         * @return A new [CoroutineScope] with [intentCoroutineContext].
         */
        @BleIntentConsumptionThread
        @Provides
        @JvmStatic
        fun userIntentScheduler(): CoroutineScope {
            // Intent scopes use their own job, so cancelling intent work leaves state production
            // running, though both share the IO thread pool.
            return CoroutineScope(intentCoroutineContext)
        }

    }
}
