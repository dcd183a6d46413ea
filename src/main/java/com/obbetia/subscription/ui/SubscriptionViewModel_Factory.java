/*
 * Builds SubscriptionViewModel instances for Dagger from five providers: the Application, a
 * ScooterRepo, a SessionManager, a SubscriptionUrlHelper and RemoteConfig. The static create
 * stores the providers in a new factory. Each get asks all five providers for a value and passes
 * them to newInstance, which calls the constructor in that order. No instance is cached, so two
 * get calls produce two separate view models.
 */
package com.obbetia.subscription.ui;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.subscription.util.SubscriptionUrlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SubscriptionUrlHelper> subscriptionUrlHelperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public SubscriptionViewModel_Factory(Provider<Application> appProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SubscriptionUrlHelper> subscriptionUrlHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.appProvider = appProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.subscriptionUrlHelperProvider = subscriptionUrlHelperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // All five parameters have distinct types, so an argument placed out of order here fails to
    // compile rather than wiring the wrong object.
    return newInstance(appProvider.get(), scooterRepoProvider.get(), sessionManagerProvider.get(), subscriptionUrlHelperProvider.get(), remoteConfigProvider.get());
  }

  public static SubscriptionViewModel_Factory create(Provider<Application> appProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SubscriptionUrlHelper> subscriptionUrlHelperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SubscriptionViewModel_Factory(appProvider, scooterRepoProvider, sessionManagerProvider, subscriptionUrlHelperProvider, remoteConfigProvider);
  }

  /**
   * Static, so the view model can be built from values already in hand without providers. It adds
   * no checks, so a null argument reaches the constructor unchanged.
   */
  public static SubscriptionViewModel newInstance(Application app, ScooterRepo scooterRepo,
      SessionManager sessionManager, SubscriptionUrlHelper subscriptionUrlHelper,
      RemoteConfig remoteConfig) {
    return new SubscriptionViewModel(app, scooterRepo, sessionManager, subscriptionUrlHelper, remoteConfig);
  }
}
