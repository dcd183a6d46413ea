/*
 * Builds FirebaseDBHelper objects for the dependency graph. It pulls a Context, a SessionManager
 * and a NetworkMonitor from their providers and passes them to FirebaseModule.INSTANCE. get()
 * resolves the three providers and hands off to the static provideFirebaseDBHelper, which other
 * code can also call directly with ready values.
 */
package com.obbetia.firebase.di;

import android.content.Context;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.realtimedb.FirebaseDBHelper;
import com.obbetia.networkutils.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideFirebaseDBHelperFactory implements Factory<FirebaseDBHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public FirebaseModule_ProvideFirebaseDBHelperFactory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public FirebaseDBHelper get() {
    // The providers are resolved in argument order on every call. This factory caches nothing, so
    // repeated get() calls reach the module method again each time.
    return provideFirebaseDBHelper(contextProvider.get(), sessionManagerProvider.get(), networkMonitorProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseDBHelperFactory create(
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new FirebaseModule_ProvideFirebaseDBHelperFactory(contextProvider, sessionManagerProvider, networkMonitorProvider);
  }

  public static FirebaseDBHelper provideFirebaseDBHelper(Context context,
      SessionManager sessionManager, NetworkMonitor networkMonitor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null helper from this path.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseDBHelper(context, sessionManager, networkMonitor));
  }
}
