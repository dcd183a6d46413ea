/*
 * Builds SplashViewModel instances from five providers: the application, a work manager, a session
 * manager, a config manager and an auth repository. The constructor and create only store the
 * providers. get resolves each in that order and passes the values to newInstance, which calls the
 * SplashViewModel constructor. newInstance can also be used on its own when the values are already
 * available.
 */
package com.peldedex.ui.splash;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.authrepo.AuthRepo;
import com.peldedex.workers.AtherWorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Field order follows the SplashViewModel constructor, where the work manager comes before the
  // session manager.
  private final Provider<Application> appProvider;

  private final Provider<AtherWorkManager> atherWorkManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<AuthRepo> authRepoProvider;

  public SplashViewModel_Factory(Provider<Application> appProvider,
      Provider<AtherWorkManager> atherWorkManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<AuthRepo> authRepoProvider) {
    this.appProvider = appProvider;
    this.atherWorkManagerProvider = atherWorkManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every call returns a new view model; if any provider throws, those after it are not
    // resolved.
    return newInstance(appProvider.get(), atherWorkManagerProvider.get(), sessionManagerProvider.get(), atherConfigManagerProvider.get(), authRepoProvider.get());
  }

  // Static form of the constructor.
  public static SplashViewModel_Factory create(Provider<Application> appProvider,
      Provider<AtherWorkManager> atherWorkManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<AuthRepo> authRepoProvider) {
    return new SplashViewModel_Factory(appProvider, atherWorkManagerProvider, sessionManagerProvider, atherConfigManagerProvider, authRepoProvider);
  }

  // Arguments pass straight through without checks.
  public static SplashViewModel newInstance(Application app, AtherWorkManager atherWorkManager,
      SessionManager sessionManager, AtherConfigManager atherConfigManager, AuthRepo authRepo) {
    return new SplashViewModel(app, atherWorkManager, sessionManager, atherConfigManager, authRepo);
  }
}
