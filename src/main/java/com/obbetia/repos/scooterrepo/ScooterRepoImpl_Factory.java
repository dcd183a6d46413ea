/*
 * Assembles ScooterRepoImpl from six dependencies: network helpers, a Firebase database helper, a
 * network monitor and the session store. The factory keeps one Provider per dependency, and get
 * pulls a value from each and hands them to newInstance, the single place that calls the
 * repository constructor. create and the public constructor produce the same factory, so code
 * wiring the graph can use either. Argument order is positional and matches across the
 * constructor, create, get and newInstance. Because the six types all differ, a mismatch there
 * shows up as a compile error rather than a silent swap.
 */
package com.obbetia.repos.scooterrepo;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.realtimedb.FirebaseDBHelper;
import com.obbetia.network.api.FirebaseApiService;
import com.obbetia.network.helpers.SafeApiRequest;
import com.obbetia.networkutils.KmmApiHelper;
import com.obbetia.networkutils.NetworkMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScooterRepoImpl_Factory implements Factory<ScooterRepoImpl> {
  // These Provider fields are final and set once, so a factory keeps drawing from the same sources
  // for its whole life.
  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  private final Provider<FirebaseDBHelper> firebaseDBHelperProvider;

  private final Provider<SafeApiRequest> safeApiRequestProvider;

  private final Provider<FirebaseApiService> firebaseApiServiceProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ScooterRepoImpl_Factory(Provider<KmmApiHelper> kmmApiHelperProvider,
      Provider<FirebaseDBHelper> firebaseDBHelperProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<FirebaseApiService> firebaseApiServiceProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.kmmApiHelperProvider = kmmApiHelperProvider;
    this.firebaseDBHelperProvider = firebaseDBHelperProvider;
    this.safeApiRequestProvider = safeApiRequestProvider;
    this.firebaseApiServiceProvider = firebaseApiServiceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ScooterRepoImpl get() {
    // The Providers are queried in constructor order on every call. Whether the returned helpers
    // are shared instances depends on how each Provider was bound, not on this factory.
    return newInstance(kmmApiHelperProvider.get(), firebaseDBHelperProvider.get(), safeApiRequestProvider.get(), firebaseApiServiceProvider.get(), networkMonitorProvider.get(), sessionManagerProvider.get());
  }

  public static ScooterRepoImpl_Factory create(Provider<KmmApiHelper> kmmApiHelperProvider,
      Provider<FirebaseDBHelper> firebaseDBHelperProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<FirebaseApiService> firebaseApiServiceProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ScooterRepoImpl_Factory(kmmApiHelperProvider, firebaseDBHelperProvider, safeApiRequestProvider, firebaseApiServiceProvider, networkMonitorProvider, sessionManagerProvider);
  }

  public static ScooterRepoImpl newInstance(KmmApiHelper kmmApiHelper,
      FirebaseDBHelper firebaseDBHelper, SafeApiRequest safeApiRequest,
      FirebaseApiService firebaseApiService, NetworkMonitor networkMonitor,
      SessionManager sessionManager) {
    return new ScooterRepoImpl(kmmApiHelper, firebaseDBHelper, safeApiRequest, firebaseApiService, networkMonitor, sessionManager);
  }
}
