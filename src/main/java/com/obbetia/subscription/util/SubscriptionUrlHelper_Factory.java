/*
 * Supplies SubscriptionUrlHelper instances to Dagger. The factory holds one provider for the
 * SessionManager and one for the base URL string, and each get() call pulls a value from both and
 * passes them to newInstance, which calls the helper's constructor.
 */
package com.obbetia.subscription.util;

import com.obbetia.common.datastore.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionUrlHelper_Factory implements Factory<SubscriptionUrlHelper> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<String> subscriptionBaseUrlProvider;

  public SubscriptionUrlHelper_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<String> subscriptionBaseUrlProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.subscriptionBaseUrlProvider = subscriptionBaseUrlProvider;
  }

  /**
   * Calls both providers on every invocation, so whether the helper gets a shared or a new
   * SessionManager is decided by that provider and not by this factory.
   */
  @Override
  public SubscriptionUrlHelper get() {
    return newInstance(sessionManagerProvider.get(), subscriptionBaseUrlProvider.get());
  }

  public static SubscriptionUrlHelper_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<String> subscriptionBaseUrlProvider) {
    return new SubscriptionUrlHelper_Factory(sessionManagerProvider, subscriptionBaseUrlProvider);
  }

  public static SubscriptionUrlHelper newInstance(SessionManager sessionManager,
      String subscriptionBaseUrl) {
    return new SubscriptionUrlHelper(sessionManager, subscriptionBaseUrl);
  }
}
