/*
 * Builds AuthRepoImpl objects from five Dagger Providers: a Context, a KmmApiHelper, a
 * SessionManager, a SafeApiRequest and an AuthService. The constructor and create only store the
 * providers. get() pulls one value from each provider in parameter order and passes them to
 * newInstance, which calls the AuthRepoImpl constructor, so every get() returns a new repository.
 */
package com.obbetia.repos.authrepo;

import android.content.Context;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.network.api.AuthService;
import com.obbetia.network.helpers.SafeApiRequest;
import com.obbetia.networkutils.KmmApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepoImpl_Factory implements Factory<AuthRepoImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SafeApiRequest> safeApiRequestProvider;

  private final Provider<AuthService> authServiceProvider;

  public AuthRepoImpl_Factory(Provider<Context> contextProvider,
      Provider<KmmApiHelper> kmmApiHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<AuthService> authServiceProvider) {
    this.contextProvider = contextProvider;
    this.kmmApiHelperProvider = kmmApiHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.safeApiRequestProvider = safeApiRequestProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthRepoImpl get() {
    // Calling get() here calls get() on every upstream provider. If the KmmApiHelper provider does
    // not cache, building a repository also builds a new helper together with its own
    // dependencies.
    return newInstance(contextProvider.get(), kmmApiHelperProvider.get(), sessionManagerProvider.get(), safeApiRequestProvider.get(), authServiceProvider.get());
  }

  public static AuthRepoImpl_Factory create(Provider<Context> contextProvider,
      Provider<KmmApiHelper> kmmApiHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<AuthService> authServiceProvider) {
    return new AuthRepoImpl_Factory(contextProvider, kmmApiHelperProvider, sessionManagerProvider, safeApiRequestProvider, authServiceProvider);
  }

  /**
   * Lets callers skip the providers when they already hold all five values.
   */
  public static AuthRepoImpl newInstance(Context context, KmmApiHelper kmmApiHelper,
      SessionManager sessionManager, SafeApiRequest safeApiRequest, AuthService authService) {
    return new AuthRepoImpl(context, kmmApiHelper, sessionManager, safeApiRequest, authService);
  }
}
