/*
 * Adds PairViewModel to two Dagger map multibindings keyed lazily by its class: BindsModule maps
 * it as a ViewModel, and KeyModule holds a true flag under the same key.
 */
package com.obbetia.bluetooth.ui.pair;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PairViewModel_HiltModules {
  private PairViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PairViewModel.class)
    public abstract ViewModel binds(PairViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PairViewModel.class)
    public static boolean provide() {
      // The value is fixed, so every PairViewModel entry maps to true.
      return true;
    }
  }
}
