/*
 * Produces SelfServRepoImpl from a SupportApiHelper and a SafeApiRequest held behind Providers.
 * get resolves both and delegates to newInstance, and create is a static shortcut for the
 * constructor.
 */
package com.obbetia.repos.supportRepo;

import com.obbetia.network.api.SupportApiHelper;
import com.obbetia.network.helpers.SafeApiRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelfServRepoImpl_Factory implements Factory<SelfServRepoImpl> {
  // The field is typed as SupportApiHelper but named as a service. newInstance passes it into the
  // repository's supportApiService parameter.
  private final Provider<SupportApiHelper> supportApiServiceProvider;

  private final Provider<SafeApiRequest> safeApiRequestProvider;

  public SelfServRepoImpl_Factory(Provider<SupportApiHelper> supportApiServiceProvider,
      Provider<SafeApiRequest> safeApiRequestProvider) {
    this.supportApiServiceProvider = supportApiServiceProvider;
    this.safeApiRequestProvider = safeApiRequestProvider;
  }

  @Override
  public SelfServRepoImpl get() {
    // Resolves the support helper first and the request helper second, matching newInstance's
    // parameter order.
    return newInstance(supportApiServiceProvider.get(), safeApiRequestProvider.get());
  }

  public static SelfServRepoImpl_Factory create(
      Provider<SupportApiHelper> supportApiServiceProvider,
      Provider<SafeApiRequest> safeApiRequestProvider) {
    return new SelfServRepoImpl_Factory(supportApiServiceProvider, safeApiRequestProvider);
  }

  public static SelfServRepoImpl newInstance(SupportApiHelper supportApiService,
      SafeApiRequest safeApiRequest) {
    return new SelfServRepoImpl(supportApiService, safeApiRequest);
  }
}
