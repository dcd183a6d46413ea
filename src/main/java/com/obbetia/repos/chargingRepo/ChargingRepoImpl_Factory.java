/*
 * Produces a ChargingRepoImpl from a single KmmApiHelper provider. Each get() asks the provider
 * for a helper and wraps it in a new repository through newInstance; create is an alternative to
 * calling the constructor.
 */
package com.obbetia.repos.chargingRepo;

import com.obbetia.networkutils.KmmApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingRepoImpl_Factory implements Factory<ChargingRepoImpl> {
  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  public ChargingRepoImpl_Factory(Provider<KmmApiHelper> kmmApiHelperProvider) {
    this.kmmApiHelperProvider = kmmApiHelperProvider;
  }

  @Override
  public ChargingRepoImpl get() {
    return newInstance(kmmApiHelperProvider.get());
  }

  public static ChargingRepoImpl_Factory create(Provider<KmmApiHelper> kmmApiHelperProvider) {
    return new ChargingRepoImpl_Factory(kmmApiHelperProvider);
  }

  public static ChargingRepoImpl newInstance(KmmApiHelper kmmApiHelper) {
    return new ChargingRepoImpl(kmmApiHelper);
  }
}
