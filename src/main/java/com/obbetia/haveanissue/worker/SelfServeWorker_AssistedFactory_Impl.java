/*
 * Implements the assisted factory by passing the caller-supplied Context and WorkerParameters to
 * SelfServeWorker_Factory, which adds the injected dependencies. The static methods wrap one
 * implementation instance in a provider.
 */
package com.obbetia.haveanissue.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SelfServeWorker_AssistedFactory_Impl implements SelfServeWorker_AssistedFactory {
  private final SelfServeWorker_Factory delegateFactory;

  SelfServeWorker_AssistedFactory_Impl(SelfServeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelfServeWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SelfServeWorker_AssistedFactory> create(
      SelfServeWorker_Factory delegateFactory) {
    // InstanceFactory hands back this same wrapper on every get, yet each create call still builds
    // a new worker through the delegate.
    return InstanceFactory.create(new SelfServeWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SelfServeWorker_AssistedFactory> createFactoryProvider(
      SelfServeWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SelfServeWorker_AssistedFactory_Impl(delegateFactory));
  }
}
