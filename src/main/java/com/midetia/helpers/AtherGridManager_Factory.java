/*
 * Builds AtherGridManager instances for injection. The factory keeps one provider per constructor
 * argument. Each get() call pulls a SessionManager and a ScooterRepo from those providers and
 * passes both to newInstance, which calls the constructor. Every get() therefore builds a new
 * object, and any sharing of instances depends on how the providers are scoped.
 */
package com.midetia.helpers;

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
public final class AtherGridManager_Factory implements Factory<AtherGridManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  public AtherGridManager_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.scooterRepoProvider = scooterRepoProvider;
  }

  @Override
  public AtherGridManager get() {
    // Dependencies are fetched in the constructor's argument order, the session manager before the
    // repository.
    return newInstance(sessionManagerProvider.get(), scooterRepoProvider.get());
  }

  public static AtherGridManager_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    return new AtherGridManager_Factory(sessionManagerProvider, scooterRepoProvider);
  }

  public static AtherGridManager newInstance(SessionManager sessionManager,
      ScooterRepo scooterRepo) {
    return new AtherGridManager(sessionManager, scooterRepo);
  }
}
