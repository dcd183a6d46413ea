/*
 * Builds FAQViewModel instances for Dagger from an Application provider and a ScooterRepo
 * provider. get() resolves both providers on each call and passes the values to newInstance(),
 * which calls the constructor directly. create() only wraps the two providers in a new factory.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq;

import android.app.Application;

import com.obbetia.repos.scooterrepo.ScooterRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQViewModel_Factory implements Factory<FAQViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<ScooterRepo> scooterRepoProvider;

  public FAQViewModel_Factory(Provider<Application> appProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    this.appProvider = appProvider;
    this.scooterRepoProvider = scooterRepoProvider;
  }

  @Override
  public FAQViewModel get() {
    // Each call yields a fresh view model; the argument order must match the constructor, app
    // first and repository second.
    return newInstance(appProvider.get(), scooterRepoProvider.get());
  }

  public static FAQViewModel_Factory create(Provider<Application> appProvider,
      Provider<ScooterRepo> scooterRepoProvider) {
    return new FAQViewModel_Factory(appProvider, scooterRepoProvider);
  }

  public static FAQViewModel newInstance(Application app, ScooterRepo scooterRepo) {
    return new FAQViewModel(app, scooterRepo);
  }
}
