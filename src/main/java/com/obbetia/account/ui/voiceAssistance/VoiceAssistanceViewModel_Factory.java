/*
 * Builds VoiceAssistanceViewModel instances for Dagger from four Providers stored in final fields.
 * Each get() asks every Provider for a value and hands them to newInstance, which calls the view
 * model constructor, so every get() returns a new view model; whether the dependencies themselves
 * are shared depends on how each Provider is scoped. create() is the static way a component wires
 * its Providers into the factory, and newInstance serves callers that already hold the four
 * dependencies.
 */
package com.obbetia.account.ui.voiceAssistance;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.firebase.remoteconfig.RemoteConfig;
import com.obbetia.repos.userrepo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceAssistanceViewModel_Factory implements Factory<VoiceAssistanceViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public VoiceAssistanceViewModel_Factory(Provider<Application> appProvider,
      Provider<UserRepo> userRepoProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.appProvider = appProvider;
    this.userRepoProvider = userRepoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public VoiceAssistanceViewModel get() {
    // Providers are queried here on each call, not in the constructor, so building the factory
    // never forces any dependency to be created.
    return newInstance(appProvider.get(), userRepoProvider.get(), remoteConfigProvider.get(), atherConfigManagerProvider.get());
  }

  public static VoiceAssistanceViewModel_Factory create(Provider<Application> appProvider,
      Provider<UserRepo> userRepoProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new VoiceAssistanceViewModel_Factory(appProvider, userRepoProvider, remoteConfigProvider, atherConfigManagerProvider);
  }

  public static VoiceAssistanceViewModel newInstance(Application app, UserRepo userRepo,
      RemoteConfig remoteConfig, AtherConfigManager atherConfigManager) {
    return new VoiceAssistanceViewModel(app, userRepo, remoteConfig, atherConfigManager);
  }
}
