/*
 * Registers WarrantyViewModel in two Dagger map multibindings keyed by its class. BindsModule adds
 * the view model itself as a ViewModel entry, and KeyModule adds a true flag under the same key.
 */
package com.obbetia.home.ui.vehicleScreen.warranty;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WarrantyViewModel_HiltModules {
  /**
   * Private so the holder is never instantiated; it only groups the two nested modules.
   */
  private WarrantyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WarrantyViewModel.class)
    public abstract ViewModel binds(WarrantyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WarrantyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
