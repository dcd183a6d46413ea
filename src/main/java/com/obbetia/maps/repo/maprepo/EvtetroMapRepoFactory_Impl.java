/*
 * Adapts EvtetroMapRepoImpl_Factory to the EvtetroMapRepoFactory interface, so callers pass only
 * the string while the wrapped factory supplies every injected dependency. The static methods put
 * one adapter into an InstanceFactory for the dependency graph.
 */
package com.obbetia.maps.repo.maprepo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EvtetroMapRepoFactory_Impl implements EvtetroMapRepoFactory {
  private final EvtetroMapRepoImpl_Factory delegateFactory;

  EvtetroMapRepoFactory_Impl(EvtetroMapRepoImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EvtetroMapRepoImpl create(String appContext) {
    // Each call builds a fresh repository through delegateFactory, and nothing is cached here.
    return delegateFactory.get(appContext);
  }

  public static Provider<EvtetroMapRepoFactory> create(EvtetroMapRepoImpl_Factory delegateFactory) {
    return InstanceFactory.create(new EvtetroMapRepoFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EvtetroMapRepoFactory> createFactoryProvider(
      EvtetroMapRepoImpl_Factory delegateFactory) {
    return InstanceFactory.create(new EvtetroMapRepoFactory_Impl(delegateFactory));
  }
}
