/*
 * Builds InAppReviewImpl objects for dependency injection: get pulls a SessionManager from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.obbetia.common.inAppReview;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppReviewImpl_Factory implements Factory<InAppReviewImpl> {
  private final Provider<SessionManager> sessionManagerProvider;

  public InAppReviewImpl_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public InAppReviewImpl get() {
    // Each call asks the provider again, so whether instances share one SessionManager depends on
    // how that provider is scoped.
    return newInstance(sessionManagerProvider.get());
  }

  public static InAppReviewImpl_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new InAppReviewImpl_Factory(sessionManagerProvider);
  }

  public static InAppReviewImpl newInstance(SessionManager sessionManager) {
    return new InAppReviewImpl(sessionManager);
  }
}
