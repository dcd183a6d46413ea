/*
 * Produces EmailLoginViewModel objects for Dagger from four stored Providers. get() draws one
 * value from each Provider and passes them to newInstance, which invokes the constructor, so every
 * get() returns a new view model. create() builds the factory around a component's Providers, and
 * newInstance serves callers that already hold the four dependencies.
 */
package com.obbetia.auth.ui.login.email;

import android.app.Application;

import com.obbetia.common.datastore.AtherConfigManager;
import com.obbetia.networkutils.NetworkMonitor;
import com.obbetia.repos.authrepo.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailLoginViewModel_Factory implements Factory<EmailLoginViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public EmailLoginViewModel_Factory(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.appProvider = appProvider;
    this.authRepoProvider = authRepoProvider;
    this.atherConfigManagerProvider = atherConfigManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public EmailLoginViewModel get() {
    // Dependencies are fetched only here, on each call, so building the factory does not force any
    // Provider; the Providers are queried in the constructor's parameter order.
    return newInstance(appProvider.get(), authRepoProvider.get(), atherConfigManagerProvider.get(), networkMonitorProvider.get());
  }

  public static EmailLoginViewModel_Factory create(Provider<Application> appProvider,
      Provider<AuthRepo> authRepoProvider, Provider<AtherConfigManager> atherConfigManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new EmailLoginViewModel_Factory(appProvider, authRepoProvider, atherConfigManagerProvider, networkMonitorProvider);
  }

  public static EmailLoginViewModel newInstance(Application app, AuthRepo authRepo,
      AtherConfigManager atherConfigManager, NetworkMonitor networkMonitor) {
    return new EmailLoginViewModel(app, authRepo, atherConfigManager, networkMonitor);
  }
}
