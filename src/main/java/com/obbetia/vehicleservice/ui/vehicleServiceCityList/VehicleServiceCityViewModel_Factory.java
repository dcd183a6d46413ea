/*
 * Builds VehicleServiceCityViewModel instances from three Providers: Application, NetworkMonitor
 * and ServiceCenterRepo. The constructor and create only store them. get() resolves each provider
 * in that order and passes the values to newInstance, which calls the view model's constructor, so
 * every get() returns a new view model. newInstance can also be called directly with values
 * already in hand.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceCityList;

import android.app.Application;

import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.servicecenterrepo.ServiceCenterRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleServiceCityViewModel_Factory implements Factory<VehicleServiceCityViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<NetworkMonitor> networkHelperProvider;

  private final Provider<ServiceCenterRepo> serviceCenterRepoProvider;

  public VehicleServiceCityViewModel_Factory(Provider<Application> appProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<ServiceCenterRepo> serviceCenterRepoProvider) {
    this.appProvider = appProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.serviceCenterRepoProvider = serviceCenterRepoProvider;
  }

  @Override
  public VehicleServiceCityViewModel get() {
    // Argument order must match the constructor: application, then network monitor, then
    // service-center repository.
    return newInstance(appProvider.get(), networkHelperProvider.get(), serviceCenterRepoProvider.get());
  }

  public static VehicleServiceCityViewModel_Factory create(Provider<Application> appProvider,
      Provider<NetworkMonitor> networkHelperProvider,
      Provider<ServiceCenterRepo> serviceCenterRepoProvider) {
    return new VehicleServiceCityViewModel_Factory(appProvider, networkHelperProvider, serviceCenterRepoProvider);
  }

  public static VehicleServiceCityViewModel newInstance(Application app,
      NetworkMonitor networkHelper, ServiceCenterRepo serviceCenterRepo) {
    return new VehicleServiceCityViewModel(app, networkHelper, serviceCenterRepo);
  }
}
