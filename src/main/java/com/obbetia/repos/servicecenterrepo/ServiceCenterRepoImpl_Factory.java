/*
 * Creates ServiceCenterRepoImpl from a VehicleServiceApi, a SafeApiRequest and a KmmApiHelper. The
 * stored Providers are not asked for anything until get runs, which then forwards the three values
 * to newInstance, the only path to the repository constructor.
 */
package com.obbetia.repos.servicecenterrepo;

import com.obbetia.network.api.VehicleServiceApi;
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
public final class ServiceCenterRepoImpl_Factory implements Factory<ServiceCenterRepoImpl> {
  // The field is named after the vehicleService constructor parameter rather than after its
  // VehicleServiceApi type.
  private final Provider<VehicleServiceApi> vehicleServiceProvider;

  private final Provider<SafeApiRequest> safeApiRequestProvider;

  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  public ServiceCenterRepoImpl_Factory(Provider<VehicleServiceApi> vehicleServiceProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<KmmApiHelper> kmmApiHelperProvider) {
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.safeApiRequestProvider = safeApiRequestProvider;
    this.kmmApiHelperProvider = kmmApiHelperProvider;
  }

  @Override
  public ServiceCenterRepoImpl get() {
    // Every call yields a new ServiceCenterRepoImpl. If any Provider throws, no repository is
    // built.
    return newInstance(vehicleServiceProvider.get(), safeApiRequestProvider.get(), kmmApiHelperProvider.get());
  }

  public static ServiceCenterRepoImpl_Factory create(
      Provider<VehicleServiceApi> vehicleServiceProvider,
      Provider<SafeApiRequest> safeApiRequestProvider,
      Provider<KmmApiHelper> kmmApiHelperProvider) {
    return new ServiceCenterRepoImpl_Factory(vehicleServiceProvider, safeApiRequestProvider, kmmApiHelperProvider);
  }

  public static ServiceCenterRepoImpl newInstance(VehicleServiceApi vehicleService,
      SafeApiRequest safeApiRequest, KmmApiHelper kmmApiHelper) {
    return new ServiceCenterRepoImpl(vehicleService, safeApiRequest, kmmApiHelper);
  }
}
