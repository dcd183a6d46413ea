/*
 * Builds AddPlaceViewModel instances from four providers: the Application, a SessionManager, a
 * ScooterRepo and a UserRepo. The create method only stores the providers. Each get call reads
 * every provider once, in constructor order, and passes the values to newInstance for the plain
 * constructor call.
 */
package com.midetia.scooternavigation.ui.savedplace;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.userrepo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPlaceViewModel_Factory implements Factory<AddPlaceViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  /**
   * This provider's value is passed last and fills the userRepo constructor parameter.
   */
  private final Provider<UserRepo> userRepoProvider;

  public AddPlaceViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public AddPlaceViewModel get() {
    // The providers are read anew on every call, so unscoped bindings give each view model its own
    // dependencies.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), scooterRepoProvider.get(), userRepoProvider.get());
  }

  public static AddPlaceViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ScooterRepo> scooterRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new AddPlaceViewModel_Factory(appProvider, sessionManagerProvider, scooterRepoProvider, userRepoProvider);
  }

  /**
   * Can be called directly with ready objects, for example from tests, because it only forwards
   * its arguments to the constructor.
   */
  public static AddPlaceViewModel newInstance(Application app, SessionManager sessionManager,
      ScooterRepo scooterRepo, UserRepo userRepo) {
    return new AddPlaceViewModel(app, sessionManager, scooterRepo, userRepo);
  }
}
