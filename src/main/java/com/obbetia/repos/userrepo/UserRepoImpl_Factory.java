/*
 * Constructs UserRepoImpl from six dependencies: KmmApiHelper, SessionManager, FirebaseDBHelper,
 * SafeApiRequest, DocumentService and AuthService. Providers for all six are captured at
 * construction and read only inside get, which forwards the resolved values to newInstance in a
 * fixed positional order. The constructor, create, get and newInstance each list the dependencies
 * separately, so adding or reordering one means changing all four together. Otherwise the class
 * stops compiling, since the six types are distinct.
 */
package com.obbetia.repos.userrepo;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.firebase.realtimedb.FirebaseDBHelper;
import com.obbetia.network.api.AuthService;
import com.obbetia.network.api.DocumentService;
import com.obbetia.network.helpers.SafeApiRequest;
import com.obbetia.networkutils.KmmApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserRepoImpl_Factory implements Factory<UserRepoImpl> {
  // Field order mirrors the constructor parameters, and the fields are read only by get.
  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FirebaseDBHelper> firebaseDBHelperProvider;

  private final Provider<SafeApiRequest> safeApiRequestProvider;

  private final Provider<DocumentService> documentServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public UserRepoImpl_Factory(Provider<KmmApiHelper> kmmApiHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseDBHelper> firebaseDBHelperProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<DocumentService> documentServiceProvider,
      Provider<AuthService> authServiceProvider) {
    this.kmmApiHelperProvider = kmmApiHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.firebaseDBHelperProvider = firebaseDBHelperProvider;
    this.safeApiRequestProvider = safeApiRequestProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public UserRepoImpl get() {
    // Resolves all six Providers on each call. An exception from any of them stops the call before
    // UserRepoImpl is constructed.
    return newInstance(kmmApiHelperProvider.get(), sessionManagerProvider.get(), firebaseDBHelperProvider.get(), safeApiRequestProvider.get(), documentServiceProvider.get(), authServiceProvider.get());
  }

  public static UserRepoImpl_Factory create(Provider<KmmApiHelper> kmmApiHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseDBHelper> firebaseDBHelperProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<DocumentService> documentServiceProvider,
      Provider<AuthService> authServiceProvider) {
    return new UserRepoImpl_Factory(kmmApiHelperProvider, sessionManagerProvider, firebaseDBHelperProvider, safeApiRequestProvider, documentServiceProvider, authServiceProvider);
  }

  public static UserRepoImpl newInstance(KmmApiHelper kmmApiHelper,
      SessionManager sessionManager, FirebaseDBHelper firebaseDBHelper,
      SafeApiRequest safeApiRequest, DocumentService documentService, AuthService authService) {
    // The only constructor call for UserRepoImpl in this factory. Both get and outside callers
    // reach it.
    return new UserRepoImpl(kmmApiHelper, sessionManager, firebaseDBHelper, safeApiRequest, documentService, authService);
  }
}
