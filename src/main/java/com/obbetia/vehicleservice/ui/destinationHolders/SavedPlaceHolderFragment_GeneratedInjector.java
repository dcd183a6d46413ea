/*
 * Declares one method for injecting dependencies into a SavedPlaceHolderFragment.
 */
package com.obbetia.vehicleservice.ui.destinationHolders;

public interface SavedPlaceHolderFragment_GeneratedInjector {
  void injectSavedPlaceHolderFragment(SavedPlaceHolderFragment savedPlaceHolderFragment);
}
