/*
 * Builds KmmApiHelper objects for Dagger from six Providers held in fields. The constructor and
 * create only store the providers without calling them. Each get() then pulls one value from every
 * provider and hands them to newInstance, which calls the KmmApiHelper constructor, so every get()
 * yields a new helper. newInstance can also be called directly by code that already holds all six
 * values.
 */
package com.obbetia.networkutils;

import android.content.Context;

import com.obbetia.common.datastore.SessionManager;
import com.obbetia.networkutils.interfaces.EventInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KmmApiHelper_Factory implements Factory<KmmApiHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  /**
   * Both this field and appVersionProvider are Provider<String>, so the compiler cannot catch them
   * being swapped. The constructor and create take the base URL before the app version, and
   * callers must pass them in that order.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<EventInterface> eventInterfaceProvider;

  public KmmApiHelper_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<String> baseUrlProvider,
      Provider<String> appVersionProvider, Provider<EventInterface> eventInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.appVersionProvider = appVersionProvider;
    this.eventInterfaceProvider = eventInterfaceProvider;
  }

  @Override
  public KmmApiHelper get() {
    // Each provider is asked once per call, in parameter order; whether it hands back a shared or
    // a fresh object is up to that provider.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), networkMonitorProvider.get(), baseUrlProvider.get(), appVersionProvider.get(), eventInterfaceProvider.get());
  }

  public static KmmApiHelper_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<String> baseUrlProvider,
      Provider<String> appVersionProvider, Provider<EventInterface> eventInterfaceProvider) {
    return new KmmApiHelper_Factory(contextProvider, sessionManagerProvider, networkMonitorProvider, baseUrlProvider, appVersionProvider, eventInterfaceProvider);
  }

  public static KmmApiHelper newInstance(Context context, SessionManager sessionManager,
      NetworkMonitor networkMonitor, String baseUrl, String appVersion,
      EventInterface eventInterface) {
    return new KmmApiHelper(context, sessionManager, networkMonitor, baseUrl, appVersion, eventInterface);
  }
}
