/*
 * Declares one method for injecting dependencies into a TripPlannerHolderFragment.
 */
package com.obbetia.vehicleservice.ui.destinationHolders;

public interface TripPlannerHolderFragment_GeneratedInjector {
  void injectTripPlannerHolderFragment(TripPlannerHolderFragment tripPlannerHolderFragment);
}
