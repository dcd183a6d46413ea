/*
 * Builds AnalyticsHelper objects for dependency injection: the factory keeps a SessionManager
 * provider, and each get call resolves it and passes the result to newInstance, which runs the
 * constructor.
 */
package com.obbetia.common.utils;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AnalyticsHelper_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AnalyticsHelper get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static AnalyticsHelper_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new AnalyticsHelper_Factory(sessionManagerProvider);
  }

  /**
   * Callers that already hold a SessionManager can call this directly and skip the provider.
   */
  public static AnalyticsHelper newInstance(SessionManager sessionManager) {
    return new AnalyticsHelper(sessionManager);
  }
}
