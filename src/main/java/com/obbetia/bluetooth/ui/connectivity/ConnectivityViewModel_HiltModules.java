/*
 * Registers ConnectivityViewModel under its class as a lazy map key in two Dagger maps:
 * BindsModule contributes the instance as a ViewModel, and KeyModule contributes a Boolean flag.
 */
package com.obbetia.bluetooth.ui.connectivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectivityViewModel_HiltModules {
  private ConnectivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConnectivityViewModel.class)
    public abstract ViewModel binds(ConnectivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConnectivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
