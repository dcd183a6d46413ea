/*
 * Registers VehicleServiceCityViewModel through two Dagger modules keyed by the same lazy class
 * key. KeyModule contributes a true entry, and BindsModule contributes the view model as a
 * ViewModel. Neither provide nor binds carries a map qualifier, so both land in unqualified
 * multibinding maps keyed by class.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceCityList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VehicleServiceCityViewModel_HiltModules {
  private VehicleServiceCityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleServiceCityViewModel.class)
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
    @LazyClassKey(VehicleServiceCityViewModel.class)
    public abstract ViewModel binds(VehicleServiceCityViewModel vm);
  }
}
