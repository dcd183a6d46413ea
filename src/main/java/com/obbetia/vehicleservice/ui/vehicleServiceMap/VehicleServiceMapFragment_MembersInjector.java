/*
 * Injects the SessionManager field of a VehicleServiceMapFragment. injectMembers pulls a value
 * from the provider passed in at construction and hands it to the static injectDataStoreViewModel,
 * which assigns it directly.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap;

import com.obbetia.common.datastore.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VehicleServiceMapFragment_MembersInjector implements MembersInjector<VehicleServiceMapFragment> {
  private final Provider<SessionManager> dataStoreViewModelProvider;

  public VehicleServiceMapFragment_MembersInjector(
      Provider<SessionManager> dataStoreViewModelProvider) {
    this.dataStoreViewModelProvider = dataStoreViewModelProvider;
  }

  public static MembersInjector<VehicleServiceMapFragment> create(
      Provider<SessionManager> dataStoreViewModelProvider) {
    return new VehicleServiceMapFragment_MembersInjector(dataStoreViewModelProvider);
  }

  @Override
  public void injectMembers(VehicleServiceMapFragment instance) {
    // A value is requested on every injection, so injecting twice may assign a different
    // SessionManager, depending on the provider's scope.
    injectDataStoreViewModel(instance, dataStoreViewModelProvider.get());
  }

  // Static, so the assignment can be made without an injector instance. The direct field write
  // requires that dataStoreViewModel not be private.
  public static void injectDataStoreViewModel(VehicleServiceMapFragment instance,
      SessionManager dataStoreViewModel) {
    instance.dataStoreViewModel = dataStoreViewModel;
  }
}
