/*
 * Declares the Dagger assisted factory type used to create SelfServeWorker instances.
 */
package com.obbetia.haveanissue.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SelfServeWorker_AssistedFactory extends WorkerAssistedFactory<SelfServeWorker> {
}
