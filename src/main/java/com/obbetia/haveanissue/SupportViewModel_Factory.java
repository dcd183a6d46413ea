/*
 * Builds SupportViewModel instances for Dagger by pulling an Application, a SessionManager and a
 * RemoteConfig from three providers held since construction. get() asks every provider anew on
 * each call and passes the results to newInstance, so each call yields a new view model. create()
 * and the public constructor only wrap the providers.
 */
package com.obbetia.haveanissue;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  // The providers are resolved only when get() runs, not when the factory is built.
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public SupportViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SupportViewModel get() {
    return newInstance(appProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SupportViewModel_Factory(appProvider, sessionManagerProvider, remoteConfigProvider);
  }

  // Callers that already hold the three dependencies can build the view model here without going
  // through any provider.
  public static SupportViewModel newInstance(Application app, SessionManager sessionManager,
      RemoteConfig remoteConfig) {
    return new SupportViewModel(app, sessionManager, remoteConfig);
  }
}
