/*
 * Builds a ManageDocumentViewModel for Dagger. The constructor or the static create stores three
 * providers. Each get() then pulls one Application, one UserRepo and one SessionManager from them
 * and passes them to newInstance, which calls the view model constructor with those three values
 * in that order.
 */
package com.obbetia.home.ui.document.manageDocument;

import android.app.Application;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.userrepo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageDocumentViewModel_Factory implements Factory<ManageDocumentViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ManageDocumentViewModel_Factory(Provider<Application> appProvider,
      Provider<UserRepo> userRepoProvider, Provider<SessionManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.userRepoProvider = userRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ManageDocumentViewModel get() {
    // The providers are read on every call, not when the factory is built, so each get() returns a
    // new view model; whether its dependencies are shared depends on how those providers are
    // scoped.
    return newInstance(appProvider.get(), userRepoProvider.get(), sessionManagerProvider.get());
  }

  public static ManageDocumentViewModel_Factory create(Provider<Application> appProvider,
      Provider<UserRepo> userRepoProvider, Provider<SessionManager> sessionManagerProvider) {
    return new ManageDocumentViewModel_Factory(appProvider, userRepoProvider, sessionManagerProvider);
  }

  public static ManageDocumentViewModel newInstance(Application app, UserRepo userRepo,
      SessionManager sessionManager) {
    return new ManageDocumentViewModel(app, userRepo, sessionManager);
  }
}
