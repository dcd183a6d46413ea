/*
 * Builds EditProfileViewModel instances for Dagger. The constructor stores one Provider for each
 * of the four dependencies. Each get() call pulls a value from every provider and passes them to
 * newInstance, which calls the view model constructor. The static create method wraps the same
 * providers, and newInstance serves callers that already hold the four dependencies.
 */
package com.obbetia.account.ui.editProfile;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.userrepo.UserRepo;
import com.midetia.helpers.SavedPlaceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SavedPlaceManager> savedPlaceManagerProvider;

  public EditProfileViewModel_Factory(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<SavedPlaceManager> savedPlaceManagerProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.savedPlaceManagerProvider = savedPlaceManagerProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // The providers are read in constructor-argument order on every call, so each get() builds a
    // new view model. Whether the app, session manager, repo and place manager are shared across
    // calls depends on how each Provider is scoped, not on this factory.
    return newInstance(appProvider.get(), sessionManagerProvider.get(), userRepoProvider.get(), savedPlaceManagerProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<Application> appProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<SavedPlaceManager> savedPlaceManagerProvider) {
    return new EditProfileViewModel_Factory(appProvider, sessionManagerProvider, userRepoProvider, savedPlaceManagerProvider);
  }

  /**
   * Taking plain dependencies instead of providers lets the build call and tests reach the
   * constructor without wrapping values in Provider objects.
   */
  public static EditProfileViewModel newInstance(Application app, SessionManager sessionManager,
      UserRepo userRepo, SavedPlaceManager savedPlaceManager) {
    return new EditProfileViewModel(app, sessionManager, userRepo, savedPlaceManager);
  }
}
