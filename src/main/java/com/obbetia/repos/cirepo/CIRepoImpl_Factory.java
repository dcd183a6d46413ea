/*
 * Produces CIRepoImpl objects whose only dependency is a KmmApiHelper. The provider stored at
 * construction is consulted on every get(), and newInstance makes the constructor call for both
 * get() and direct callers.
 */
package com.obbetia.repos.cirepo;

import com.obbetia.networkutils.KmmApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CIRepoImpl_Factory implements Factory<CIRepoImpl> {
  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  public CIRepoImpl_Factory(Provider<KmmApiHelper> kmmApiHelperProvider) {
    this.kmmApiHelperProvider = kmmApiHelperProvider;
  }

  @Override
  public CIRepoImpl get() {
    return newInstance(kmmApiHelperProvider.get());
  }

  public static CIRepoImpl_Factory create(Provider<KmmApiHelper> kmmApiHelperProvider) {
    return new CIRepoImpl_Factory(kmmApiHelperProvider);
  }

  public static CIRepoImpl newInstance(KmmApiHelper kmmApiHelper) {
    return new CIRepoImpl(kmmApiHelper);
  }
}
