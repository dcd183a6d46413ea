/*
 * Builds RemoteConfig by calling its constructor directly with a Context and an
 * AtherConfigManager. This differs from the module-based factory, which routes through
 * FirebaseModule and adds a null check.
 */
package com.obbetia.firebase.remoteconfig;

import android.content.Context;

import com.obbetia.common.datastore.AtherConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public RemoteConfig_Factory(Provider<Context> contextProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.contextProvider = contextProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public RemoteConfig get() {
    // Each call resolves both providers and constructs a new RemoteConfig, so any sharing has to
    // come from the scope of whatever uses this factory.
    return newInstance(contextProvider.get(), atherConfigManagerProvider.get());
  }

  public static RemoteConfig_Factory create(Provider<Context> contextProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new RemoteConfig_Factory(contextProvider, atherConfigManagerProvider);
  }

  public static RemoteConfig newInstance(Context context, AtherConfigManager atherConfigManager) {
    return new RemoteConfig(context, atherConfigManager);
  }
}
