/*
 * Supplies RemoteConfig to the dependency graph through FirebaseModule.INSTANCE, fed by a Context
 * and an AtherConfigManager taken from providers. get() resolves both and delegates to the static
 * provideRemoteConfig, which checks the result for null.
 */
package com.obbetia.firebase.di;

import android.content.Context;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public FirebaseModule_ProvideRemoteConfigFactory(Provider<Context> contextProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.contextProvider = contextProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public RemoteConfig get() {
    // Context is resolved before AtherConfigManager. Nothing is cached here, so each call reaches
    // the module again.
    return provideRemoteConfig(contextProvider.get(), atherConfigManagerProvider.get());
  }

  public static FirebaseModule_ProvideRemoteConfigFactory create(
      Provider<Context> contextProvider, Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new FirebaseModule_ProvideRemoteConfigFactory(contextProvider, atherConfigManagerProvider);
  }

  public static RemoteConfig provideRemoteConfig(Context context,
      AtherConfigManager atherConfigManager) {
    // A null from the module's method causes a NullPointerException here, rather than reaching
    // injected fields.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideRemoteConfig(context, atherConfigManager));
  }
}
