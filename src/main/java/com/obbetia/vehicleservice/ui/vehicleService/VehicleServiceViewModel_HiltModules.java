/*
 * Registers VehicleServiceViewModel with Hilt through two Dagger modules that share one lazy class
 * key. KeyModule puts a true entry into the HiltViewModelMap key set. BindsModule binds the view
 * model as a ViewModel in the HiltViewModelMap under that key. Both keys must name the same class
 * for the view model to be found.
 */
package com.obbetia.vehicleservice.ui.vehicleService;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleServiceViewModel_HiltModules {
  private VehicleServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleServiceViewModel vm);
  }
}
