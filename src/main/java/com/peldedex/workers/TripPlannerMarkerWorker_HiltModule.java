package com.peldedex.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface TripPlannerMarkerWorker_HiltModule {
    /**
     * The key is the worker's fully qualified class name, which HiltWorkerFactory looks up.
     */
    @Binds
    @IntoMap
    @StringKey("com.peldedex.workers.TripPlannerMarkerWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(
            TripPlannerMarkerWorker_AssistedFactory factory);
}
