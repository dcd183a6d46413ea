/*
 * Builds NotificationViewModel instances for Dagger. Providers for the application, session
 * manager, scooter repo and user repo are stored at construction. Each get() call resolves them in
 * order and forwards the values to newInstance, which calls the view model constructor. create()
 * is the static way to build this factory from the same four providers.
 */
package com.obbetia.account.ui.notification;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.userrepo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public NotificationViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Each call resolves every provider again and returns a new view model, so this factory keeps
    // no instance between calls.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), scooterRepoProvider.get(), userRepoProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new NotificationViewModel_Factory(appProvider, sessionManagerProvider, scooterRepoProvider, userRepoProvider);
  }

  /**
   * The argument order matches the view model constructor. Changing the constructor means changing
   * this signature and the call in get().
   */
  public static NotificationViewModel newInstance(Application app, SessionManager sessionManager,
      ScooterRepo scooterRepo, UserRepo userRepo) {
    return new NotificationViewModel(app, sessionManager, scooterRepo, userRepo);
  }
}
