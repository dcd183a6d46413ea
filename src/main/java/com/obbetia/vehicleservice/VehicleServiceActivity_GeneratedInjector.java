/*
 * Declares one method that injects dependencies into a given VehicleServiceActivity.
 */
package com.obbetia.vehicleservice;

public interface VehicleServiceActivity_GeneratedInjector {
  void injectVehicleServiceActivity(VehicleServiceActivity vehicleServiceActivity);
}
