/*
 * Registers VehicleScreenViewModel with Hilt through two Dagger modules keyed lazily by its class.
 * BindsModule adds the injected instance to a ViewModel map, and KeyModule adds a true flag under
 * the same key.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleScreenViewModel_HiltModules {
  private VehicleScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleScreenViewModel.class)
    public abstract ViewModel binds(VehicleScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
