/*
 * Builds OnboardingViewModel instances from three providers: the application, a session manager
 * and a config manager. get resolves them in that order and hands them to newInstance, which calls
 * the constructor. create and the constructor only store the providers.
 */
package com.peldedex.ui.onboarding;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public OnboardingViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each call builds a new view model; nothing is cached here.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), atherConfigManagerProvider.get());
  }

  // Same as the constructor, exposed as a static method for component wiring.
  public static OnboardingViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new OnboardingViewModel_Factory(appProvider, sessionManagerProvider, atherConfigManagerProvider);
  }

  // Usable directly with values already resolved; arguments pass through unchecked, nulls
  // included.
  public static OnboardingViewModel newInstance(Application app, SessionManager sessionManager,
      AtherConfigManager atherConfigManager) {
    return new OnboardingViewModel(app, sessionManager, atherConfigManager);
  }
}
