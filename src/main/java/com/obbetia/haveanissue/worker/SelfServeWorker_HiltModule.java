/*
 * Registers the SelfServeWorker assisted factory in a singleton-scoped map of worker factories.
 */
package com.obbetia.haveanissue.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SelfServeWorker_HiltModule {
    /**
     * The map key is the worker's fully qualified class name, so it must match that class name
     * exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.obbetia.haveanissue.worker.SelfServeWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(
            SelfServeWorker_AssistedFactory factory);
}
