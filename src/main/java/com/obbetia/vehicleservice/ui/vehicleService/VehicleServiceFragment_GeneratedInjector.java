package com.obbetia.vehicleservice.ui.vehicleService;

public interface VehicleServiceFragment_GeneratedInjector {
  void injectVehicleServiceFragment(VehicleServiceFragment vehicleServiceFragment);
}
