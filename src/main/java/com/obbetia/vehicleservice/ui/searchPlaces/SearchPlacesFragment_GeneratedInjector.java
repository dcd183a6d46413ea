/*
 * Declares one method for injecting dependencies into a SearchPlacesFragment.
 */
package com.obbetia.vehicleservice.ui.searchPlaces;

public interface SearchPlacesFragment_GeneratedInjector {
  void injectSearchPlacesFragment(SearchPlacesFragment searchPlacesFragment);
}
