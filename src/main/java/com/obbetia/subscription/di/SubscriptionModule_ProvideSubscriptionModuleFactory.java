/*
 * Produces the SubscriptionUrlHelper binding by taking a SessionManager and a base URL string from
 * two providers. It passes them to SubscriptionModule.INSTANCE.provideSubscriptionModule. The
 * static create stores the two providers in a new factory. Each get asks both providers for a
 * value and delegates to the static method, so the module method runs again on every call.
 */
package com.obbetia.subscription.di;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.subscription.util.SubscriptionUrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvideSubscriptionModuleFactory implements Factory<SubscriptionUrlHelper> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<String> subscriptionBaseUrlProvider;

  public SubscriptionModule_ProvideSubscriptionModuleFactory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<String> subscriptionBaseUrlProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.subscriptionBaseUrlProvider = subscriptionBaseUrlProvider;
  }

  @Override
  public SubscriptionUrlHelper get() {
    return provideSubscriptionModule(sessionManagerProvider.get(), subscriptionBaseUrlProvider.get());
  }

  public static SubscriptionModule_ProvideSubscriptionModuleFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<String> subscriptionBaseUrlProvider) {
    return new SubscriptionModule_ProvideSubscriptionModuleFactory(sessionManagerProvider, subscriptionBaseUrlProvider);
  }

  public static SubscriptionUrlHelper provideSubscriptionModule(SessionManager sessionManager,
      String subscriptionBaseUrl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null helper fails here instead of reaching the code that injects it.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.INSTANCE.provideSubscriptionModule(sessionManager, subscriptionBaseUrl));
  }
}
