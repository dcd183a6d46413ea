/*
 * Sets five fields on a MainActivity from Dagger providers. The constructor or create stores one
 * Provider per field. injectMembers then pulls a value from each provider and hands it to the
 * matching static setter, in this order: session manager, network monitor, remote config, in-app
 * review, map key. The static setters assign straight to the activity's fields, so those fields
 * must not be private and must keep these types.
 */
package com.peldedex.ui.main;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.common.inAppReview.InAppReview;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.networkutils.NetworkMonitor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<InAppReview> inAppReviewProvider;

  private final Provider<String> mapApiKeyProvider;

  public MainActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<InAppReview> inAppReviewProvider, Provider<String> mapApiKeyProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.inAppReviewProvider = inAppReviewProvider;
    this.mapApiKeyProvider = mapApiKeyProvider;
  }

  // Does the same as the constructor; both keep the providers unresolved, so nothing is fetched
  // until injectMembers runs.
  public static MembersInjector<MainActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<InAppReview> inAppReviewProvider, Provider<String> mapApiKeyProvider) {
    return new MainActivity_MembersInjector(sessionManagerProvider, networkMonitorProvider, remoteConfigProvider, inAppReviewProvider, mapApiKeyProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectInAppReview(instance, inAppReviewProvider.get());
    injectMapApiKey(instance, mapApiKeyProvider.get());
  }

  // Sets one field directly with a value the caller already holds, bypassing the providers.
  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectRemoteConfig(MainActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectInAppReview(MainActivity instance, InAppReview inAppReview) {
    instance.inAppReview = inAppReview;
  }

  // The qualifier picks which String binding feeds this field, keeping the key apart from any
  // other String in the graph.
  @Named("api-key-google-places")
  public static void injectMapApiKey(MainActivity instance, String mapApiKey) {
    instance.mapApiKey = mapApiKey;
  }
}
