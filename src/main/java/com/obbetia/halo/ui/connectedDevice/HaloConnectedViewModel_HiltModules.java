/*
 * Registers HaloConnectedViewModel in two class-keyed maps. KeyModule puts true under its class
 * key, and BindsModule maps the same key to the view model exposed as a ViewModel.
 */
package com.obbetia.halo.ui.connectedDevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HaloConnectedViewModel_HiltModules {
  private HaloConnectedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HaloConnectedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same LazyClassKey as the KeyModule entry, so the two map entries line up for one
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HaloConnectedViewModel.class)
    public abstract ViewModel binds(HaloConnectedViewModel viewModel);
  }
}
