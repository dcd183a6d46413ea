/*
 * Builds BottomSheetViewModel objects for Dagger: the factory keeps a Provider of
 * AtherConfigManager, and each get() takes a config manager from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.obbetia.designsystem.components.bottomsheets.viewmodel;

import com.obbetia.common.datastore.AtherConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetViewModel_Factory implements Factory<BottomSheetViewModel> {
  private final Provider<AtherConfigManager> atherConfigManagerProvider;

  public BottomSheetViewModel_Factory(Provider<AtherConfigManager> atherConfigManagerProvider) {
    this.atherConfigManagerProvider = atherConfigManagerProvider;
  }

  @Override
  public BottomSheetViewModel get() {
    // Each call builds a new view model, and the provider is asked at call time, not when the
    // factory is constructed.
    return newInstance(atherConfigManagerProvider.get());
  }

  public static BottomSheetViewModel_Factory create(
      Provider<AtherConfigManager> atherConfigManagerProvider) {
    return new BottomSheetViewModel_Factory(atherConfigManagerProvider);
  }

  public static BottomSheetViewModel newInstance(AtherConfigManager atherConfigManager) {
    return new BottomSheetViewModel(atherConfigManager);
  }
}
