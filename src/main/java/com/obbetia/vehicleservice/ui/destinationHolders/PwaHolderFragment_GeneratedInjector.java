/*
 * Declares one method for injecting dependencies into a PwaHolderFragment.
 */
package com.obbetia.vehicleservice.ui.destinationHolders;

public interface PwaHolderFragment_GeneratedInjector {
  void injectPwaHolderFragment(PwaHolderFragment pwaHolderFragment);
}
