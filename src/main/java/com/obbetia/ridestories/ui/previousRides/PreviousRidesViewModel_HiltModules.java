/*
 * Registers PreviousRidesViewModel with Hilt's view-model maps, keyed by LazyClassKey on its
 * class. BindsModule maps that key to the view model itself, typed as ViewModel. KeyModule maps
 * the same key to the constant true, so both maps carry an entry for this class.
 */
package com.obbetia.ridestories.ui.previousRides;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreviousRidesViewModel_HiltModules {
  private PreviousRidesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreviousRidesViewModel.class)
    public abstract ViewModel binds(PreviousRidesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreviousRidesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
