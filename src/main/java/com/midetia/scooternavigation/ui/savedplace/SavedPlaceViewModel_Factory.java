/*
 * Builds SavedPlaceViewModel instances from six providers: the Application, a SavedStateHandle, a
 * ScooterRepo, a UserRepo, a SessionManager and a SavedPlaceManager. The create method only stores
 * the providers. Each get call reads every provider once, in the constructor's parameter order,
 * and passes the values to newInstance, which makes the plain constructor call. The argument order
 * in get, create and newInstance must match the constructor, or values of different types would
 * fail to compile.
 */
package com.midetia.scooternavigation.ui.savedplace;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.scooterrepo.ScooterRepo;
import com.obbetia.repos.userrepo.UserRepo;
import com.midetia.helpers.SavedPlaceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPlaceViewModel_Factory implements Factory<SavedPlaceViewModel> {
  private final Provider<Application> appProvider;

  /**
   * Read on each get call, so each view model receives whatever handle the provider yields at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This provider's value is passed last and fills the savedPlaceManger constructor parameter.
   */
  private final Provider<SavedPlaceManager> savedPlaceMangerProvider;

  public SavedPlaceViewModel_Factory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedPlaceManager> savedPlaceMangerProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scooterRepoProvider = scooterRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.savedPlaceMangerProvider = savedPlaceMangerProvider;
  }

  @Override
  public SavedPlaceViewModel get() {
    // Six provider reads happen per call, in the same order as the constructor parameters.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), scooterRepoProvider.get(), userRepoProvider.get(), sessionManagerProvider.get(), savedPlaceMangerProvider.get());
  }

  public static SavedPlaceViewModel_Factory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScooterRepo> scooterRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedPlaceManager> savedPlaceMangerProvider) {
    return new SavedPlaceViewModel_Factory(appProvider, savedStateHandleProvider, scooterRepoProvider, userRepoProvider, sessionManagerProvider, savedPlaceMangerProvider);
  }

  /**
   * Can be called directly with ready objects, for example from tests, because it only forwards
   * all six arguments to the constructor.
   */
  public static SavedPlaceViewModel newInstance(Application app, SavedStateHandle savedStateHandle,
      ScooterRepo scooterRepo, UserRepo userRepo, SessionManager sessionManager,
      SavedPlaceManager savedPlaceManger) {
    return new SavedPlaceViewModel(app, savedStateHandle, scooterRepo, userRepo, sessionManager, savedPlaceManger);
  }
}
