/*
 * Fills a SearchPlacesFragment's sessionManager and evtetroInstanceProvider fields from two
 * Providers. The constructor and create only store the providers. injectMembers then calls get()
 * on each, session manager first, and writes the results through the two static setters. Callers
 * that already hold the values can call those setters directly. Every injectMembers call asks the
 * providers again, so whether two fragments share an instance depends on how each provider is
 * scoped.
 */
package com.obbetia.vehicleservice.ui.searchPlaces;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.maps.EvtetroInstanceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPlacesFragment_MembersInjector implements MembersInjector<SearchPlacesFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EvtetroInstanceProvider> evtetroInstanceProvider;

  public SearchPlacesFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<EvtetroInstanceProvider> evtetroInstanceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.evtetroInstanceProvider = evtetroInstanceProvider;
  }

  public static MembersInjector<SearchPlacesFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EvtetroInstanceProvider> evtetroInstanceProvider) {
    return new SearchPlacesFragment_MembersInjector(sessionManagerProvider, evtetroInstanceProvider);
  }

  @Override
  public void injectMembers(SearchPlacesFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectEvtetroInstanceProvider(instance, evtetroInstanceProvider.get());
  }

  /**
   * Assigns the field directly, so sessionManager and evtetroInstanceProvider must not be private
   * in SearchPlacesFragment for this package-level access to compile.
   */
  public static void injectSessionManager(SearchPlacesFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectEvtetroInstanceProvider(SearchPlacesFragment instance,
      EvtetroInstanceProvider evtetroInstanceProvider) {
    instance.evtetroInstanceProvider = evtetroInstanceProvider;
  }
}
