/*
 * Injects a SessionManager into an AtherScanActivity by writing its sessionManager field directly.
 * The create method wraps a provider, and each injectMembers call asks that provider for an
 * instance at that moment.
 */
package com.midetia.scancharge.view.ui.activity;

import com.obbetia.common.datastore.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtherScanActivity_MembersInjector implements MembersInjector<AtherScanActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AtherScanActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AtherScanActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AtherScanActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(AtherScanActivity instance) {
    // Whether repeated injections share one SessionManager depends only on how the provider is
    // scoped.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Static, so a caller holding a SessionManager can set the field without going through a
   * provider.
   */
  public static void injectSessionManager(AtherScanActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
