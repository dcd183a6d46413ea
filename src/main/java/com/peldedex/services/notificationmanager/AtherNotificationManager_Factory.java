/*
 * Creates AtherNotificationManager objects by calling the constructor with a Context that get()
 * takes from the held provider; no AppModule method is involved and nothing is cached, so each
 * get() on this factory constructs a new manager.
 */
package com.peldedex.services.notificationmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtherNotificationManager_Factory implements Factory<AtherNotificationManager> {
  private final Provider<Context> contextProvider;

  public AtherNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AtherNotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static AtherNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new AtherNotificationManager_Factory(contextProvider);
  }

  /**
   * Lets code that already has a Context build a manager without a provider.
   */
  public static AtherNotificationManager newInstance(Context context) {
    return new AtherNotificationManager(context);
  }
}
