/*
 * Sets the sessionManager field of a GoogleMapRepoImpl that is already built. injectMembers()
 * resolves the Provider on each call and delegates to the static injectSessionManager(), which
 * GoogleMapRepoImpl_Factory also calls directly.
 */
package com.obbetia.maps.repo.maprepo;

import com.obbetia.common.datastore.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleMapRepoImpl_MembersInjector implements MembersInjector<GoogleMapRepoImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  public GoogleMapRepoImpl_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<GoogleMapRepoImpl> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new GoogleMapRepoImpl_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(GoogleMapRepoImpl instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(GoogleMapRepoImpl instance,
      SessionManager sessionManager) {
    // Direct field write, so the field must be reachable from this package, and a later call
    // replaces the earlier value.
    instance.sessionManager = sessionManager;
  }
}
