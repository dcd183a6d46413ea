/*
 * Registers AddPlaceViewModel in two map bindings keyed by its class. BindsModule maps the key to
 * the view model itself as a ViewModel. KeyModule maps the same key to true in a separate map of
 * booleans.
 */
package com.midetia.scooternavigation.ui.savedplace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPlaceViewModel_HiltModules {
  private AddPlaceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPlaceViewModel.class)
    public abstract ViewModel binds(AddPlaceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPlaceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
