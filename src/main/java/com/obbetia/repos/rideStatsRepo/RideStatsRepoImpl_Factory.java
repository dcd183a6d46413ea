/*
 * Builds RideStatsRepoImpl objects from a SessionManager and a KmmApiHelper, each held behind its
 * own Provider. Callers either use create to wrap the two Providers and then call get, which pulls
 * one value from each, or call newInstance directly when they already hold both dependencies.
 */
package com.obbetia.repos.rideStatsRepo;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.networkutils.KmmApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RideStatsRepoImpl_Factory implements Factory<RideStatsRepoImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  public RideStatsRepoImpl_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<KmmApiHelper> kmmApiHelperProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.kmmApiHelperProvider = kmmApiHelperProvider;
  }

  @Override
  public RideStatsRepoImpl get() {
    // Each call queries both Providers again and constructs a fresh repository, passing the values
    // in the order the repository constructor expects.
    return newInstance(sessionManagerProvider.get(), kmmApiHelperProvider.get());
  }

  public static RideStatsRepoImpl_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<KmmApiHelper> kmmApiHelperProvider) {
    return new RideStatsRepoImpl_Factory(sessionManagerProvider, kmmApiHelperProvider);
  }

  public static RideStatsRepoImpl newInstance(SessionManager sessionManager,
      KmmApiHelper kmmApiHelper) {
    return new RideStatsRepoImpl(sessionManager, kmmApiHelper);
  }
}
