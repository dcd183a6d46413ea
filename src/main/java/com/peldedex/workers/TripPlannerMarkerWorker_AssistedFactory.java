package com.peldedex.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets WorkManager build TripPlannerMarkerWorker with its context and parameters supplied at run
 * time.
 */
@AssistedFactory
public interface TripPlannerMarkerWorker_AssistedFactory extends WorkerAssistedFactory<TripPlannerMarkerWorker> {
}
