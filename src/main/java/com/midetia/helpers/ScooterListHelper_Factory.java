/*
 * Builds ScooterListHelper instances from four providers: the Application, a SessionManager, an
 * AtherConfigManager and a ScooterRepo. create stores the providers in a factory. Each get() call
 * reads one value from every provider and passes them to newInstance, which calls the constructor
 * in that same order. No object is cached here, so each get() returns a new helper.
 */
package com.midetia.helpers;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.common.datastore.SessionManager;
import com.obbetia.repos.scooterrepo.ScooterRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScooterListHelper_Factory implements Factory<ScooterListHelper> {
  // Supplies the Application, which is the first constructor argument.
  private final Provider<Application> applicationProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  public ScooterListHelper_Factory(Provider<Application> applicationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.scooterRepoProvider = scooterRepoProvider;
  }

  @Override
  public ScooterListHelper get() {
    // Each provider is asked exactly once per call, in the order application, session manager,
    // config manager, repository, matching the constructor's parameter list.
    return newInstance(applicationProvider.get(), sessionManagerProvider.get(), atherConfigManagerProvider.get(), scooterRepoProvider.get());
  }

  // Only wraps the providers; no dependency is read until get() is called.
  public static ScooterListHelper_Factory create(Provider<Application> applicationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    return new ScooterListHelper_Factory(applicationProvider, sessionManagerProvider, atherConfigManagerProvider, scooterRepoProvider);
  }

  // Lets a caller construct the helper directly from ready objects, bypassing the providers.
  public static ScooterListHelper newInstance(Application application,
      SessionManager sessionManager, AtherConfigManager atherConfigManager, ScooterRepo scooterRepo) {
    return new ScooterListHelper(application, sessionManager, atherConfigManager, scooterRepo);
  }
}
