/*
 * Declares the call that injects a VehicleServiceMapFragment's members.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap;

public interface VehicleServiceMapFragment_GeneratedInjector {
  void injectVehicleServiceMapFragment(VehicleServiceMapFragment vehicleServiceMapFragment);
}
