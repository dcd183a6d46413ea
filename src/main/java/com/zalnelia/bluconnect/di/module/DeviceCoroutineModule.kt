/*
 * Supplies four qualified coroutine scopes: two run on Dispatchers.IO (state production and intent
 * consumption) and two on Dispatchers.Main (UI and NRF). None of the providers carries a scope
 * annotation, so Dagger calls the method again for every injection point, and each consumer gets a
 * fresh scope with its own Job that it alone must cancel.
 */
package com.zalnelia.bluconnect.di.module

import com.zalnelia.bluconnect.di.qualifier.DeviceIntentConsumptionThread
import com.zalnelia.bluconnect.di.qualifier.DeviceStateProductionThread
import com.zalnelia.bluconnect.di.qualifier.DeviceUiThread
import com.zalnelia.bluconnect.di.qualifier.NrfCoroutineScope

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@dagger.Module
abstract class DeviceCoroutineModule {

    @Module
    companion object {

        @DeviceStateProductionThread
        @JvmStatic
        @Provides
        fun stateScheduler(): CoroutineScope {
            // A plain Job rather than a SupervisorJob: one uncaught failure in a child coroutine
            // cancels this scope and all its other children.
            return CoroutineScope(
                CoroutineName("STATE COROUTINE") + Job() + Dispatchers.IO
            )
        }

        @DeviceIntentConsumptionThread
        @JvmStatic
        @Provides
        fun userIntentScheduler(): CoroutineScope {
            return CoroutineScope(
                CoroutineName("INTENT COROUTINE") + Job() + Dispatchers.IO
            )
        }

        @DeviceUiThread
        @JvmStatic
        @Provides
        fun uiScheduler(): CoroutineScope {
            return CoroutineScope(
                CoroutineName("UI COROUTINE") + Job() + Dispatchers.Main
            )
        }

        //NRF
        @NrfCoroutineScope
        @JvmStatic
        @Provides
        fun nrfCoroutineScope(): CoroutineScope {
            // Uses the same main-thread dispatcher as the UI scope but has its own Job, so
            // cancelling NRF work leaves UI coroutines running.
            return CoroutineScope(CoroutineName("NRF COROUTINE") + Job() + Dispatchers.Main)
        }
    }
}
