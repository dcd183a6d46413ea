/*
 * Registers SavedPlaceViewModel in two map bindings keyed by its class. BindsModule maps the key
 * to the view model itself as a ViewModel. KeyModule maps the same key to true in a separate map
 * of booleans.
 */
package com.midetia.scooternavigation.ui.savedplace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SavedPlaceViewModel_HiltModules {
  private SavedPlaceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SavedPlaceViewModel.class)
    public abstract ViewModel binds(SavedPlaceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SavedPlaceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
