/*
 * Builds SavedPlaceManager instances for injection. create wraps the two providers in a factory.
 * Each get() then reads a SessionManager and a ScooterRepo from them and hands both to
 * newInstance. Each get() constructs a fresh manager; reuse of the dependencies themselves depends
 * only on the providers' scoping.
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
public final class SavedPlaceManager_Factory implements Factory<SavedPlaceManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  public SavedPlaceManager_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.scooterRepoProvider = scooterRepoProvider;
  }

  @Override
  public SavedPlaceManager get() {
    // Both providers are queried on every call, so a provider that creates new objects also gives
    // each manager its own dependencies.
    return newInstance(sessionManagerProvider.get(), scooterRepoProvider.get());
  }

  public static SavedPlaceManager_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    return new SavedPlaceManager_Factory(sessionManagerProvider, scooterRepoProvider);
  }

  // Static, so a caller that already holds both dependencies can build a SavedPlaceManager without
  // wrapping them in providers.
  public static SavedPlaceManager newInstance(SessionManager sessionManager,
      ScooterRepo scooterRepo) {
    return new SavedPlaceManager(sessionManager, scooterRepo);
  }
}
