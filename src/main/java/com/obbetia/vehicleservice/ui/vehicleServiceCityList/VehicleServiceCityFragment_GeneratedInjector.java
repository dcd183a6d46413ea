/*
 * Declares one method for injecting dependencies into a VehicleServiceCityFragment.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceCityList;

public interface VehicleServiceCityFragment_GeneratedInjector {
  void injectVehicleServiceCityFragment(VehicleServiceCityFragment vehicleServiceCityFragment);
}
